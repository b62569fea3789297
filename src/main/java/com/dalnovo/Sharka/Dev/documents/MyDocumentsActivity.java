/*
 * Shows the signed-in user's profile header and a list of that user's documents, fetched from the
 * server by identity number. onCreate builds the views, reads the stored profile and starts the
 * load. The parsed response is kept in getDocumentsResponse, which feeds the adapter and is
 * serialized to JSON for MyDocumentFormActivity when a document is added, viewed or edited. Adding
 * and editing start the form with request code 9010, and a RESULT_OK return under that code
 * reloads the list; viewing does not.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.documents.model.GetDocumentsResponse;
import com.dalnovo.Sharka.Dev.documents.model.GetUserDocModel;
import com.dalnovo.Sharka.Dev.documents.model.RecordDocumentRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.RecyclerViewClickActions;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.network.GsonUtil;

public class MyDocumentsActivity extends CustomActionBarActivity implements RecyclerViewClickActions {

    @InjectView(R.id.profile_image)
    ImageView profileImage;
    @InjectView(R.id.username)
    TextView userName;
    @InjectView(R.id.email)
    TextView email;
    @InjectView(R.id.mobile_no)
    TextView mobileNo;
    @InjectView(R.id.btn_add_doc)
    Button btnAddDocument;
    @InjectView(R.id.no_data_found)
    TextView noDataFound;
    @InjectView(R.id.rvDocuments)
    RecyclerView rvDOcuments;
    CommonActions commonActions;
    UserModel user=null;
    RecordDocumentRequest documentRequest=null;
    GetDocumentsResponse getDocumentsResponse=null;
    DocumentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because the toolbar lookup and the ButterKnife
        // injection below both search this layout.
        setContentView(R.layout.activity_my_document);

        setupCustomActionBar();
        initViews();
        initObj();
        commonActions=new CommonActions(MyDocumentsActivity.this);
        rvDOcuments.setLayoutManager(new LinearLayoutManager(MyDocumentsActivity.this));
        // When no profile is stored, user stays null and callGetDocumentsService returns without
        // sending a request.
        user= (UserManager.getInstance().getUserProfileJSON());
        // The header is filled only when a stored profile exists. First and father names are
        // joined with a space.
        if (user!=null){
            userName.setText(user.getFirstName()+" "+user.getFatherName());
            // The view bound as email shows the identity number.
            email.setText(""+user.getIdentityNumber());
            mobileNo.setText(""+user.getMobileNumber());
        }
        callGetDocumentsService();
    }

    @OnClick(R.id.btn_add_doc)
    void gotoForm(){
        Intent intent=new Intent(MyDocumentsActivity.this,MyDocumentFormActivity.class);
        // Before the first response arrives the form opens with no extras. Otherwise it gets the
        // whole response, the literal string "null" in place of a position, and edit set to false.
        if (getDocumentsResponse!=null){
            intent.putExtra("get_doc_object",new Gson().toJson(getDocumentsResponse));
            intent.putExtra("my_document_position","null");
            intent.putExtra("my_document_edit",false);
        }
        // onEditClick uses the same code 9010, and onActivityResult reloads only for this code
        // with RESULT_OK.
        startActivityForResult(intent,9010);
    }

    private void initViews(){
        ButterKnife.inject(this);
    }

    @Override
    public void initObj(){
        super.initObj();
        documentRequest=new RecordDocumentRequest();
    }

    // ---------- Actionbar back button and title are set up here --------------------
    protected void setupCustomActionBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        // ibActionbarBack and tvActionbarTitle are parent-class fields assigned here; the title
        // font is loaded from the app assets each time this runs.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(tf);
        // setActionbarTitle is inherited; setActionBarTitle below, with a capital B, sets the
        // title view directly.
        setActionbarTitle(getResources().getString(R.string.my_document));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title){
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners(){
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Joins the base URL, the documents path and an emiratesId query, so an identity number of 123
     * gives a URL ending in ?emiratesId=123. user must be non-null.
     */
    private String getURL(){
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_USER_DOCUMENTS.getRelativeUrl()+"?emiratesId="
                +user.getIdentityNumber();
    }

    private void callGetDocumentsService(){
        if (user==null){
            return;
        }
        // The identity number is sent both in the query string and in the JSON body.
        GetUserDocModel userDocModel=new GetUserDocModel();
        userDocModel.setIdNumber(user.getIdentityNumber());
        CommonActions.showProgressLoader(MyDocumentsActivity.this);
        // The request times out after 30000 ms. The loader shown above is hidden on both branches
        // of the callback.
        Ion.with(MyDocumentsActivity.this)
                .load(getURL())
                .setTimeout(30000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(userDocModel))
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject object) {
                        // A null object, from a failure or a timeout, only hides the loader; the
                        // exception is not examined and the list stays as it was.
                        if (object != null) {
                            CommonActions.hideProgressLoader();
                            Log.e("response", object.toString());
                            // The stored response is replaced even when the status check below
                            // fails, but only a status of 0 changes what the list shows.
                            getDocumentsResponse = new Gson().fromJson(object.toString(), GetDocumentsResponse.class);
                            if(getDocumentsResponse != null && getDocumentsResponse.getStatus()==0){
                                if (getDocumentsResponse.getUserDocuments()!=null && getDocumentsResponse.getUserDocuments().size()>0) {
                                    // A fresh adapter replaces the old one on each non-empty load.
                                    // An empty load shows the label and detaches any earlier
                                    // adapter.
                                    setDocumentsListAdapter(getDocumentsResponse);
                                    noDataFound.setVisibility(View.GONE);
                                }else {
                                    adapter=null;
                                    rvDOcuments.setAdapter(null);
                                    noDataFound.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            CommonActions.hideProgressLoader();
                        }
                    }
                });

    }

    /**
     * The adapter holds the response's own list, so the positions it reports index the same list
     * that the click handlers serialize.
     */
    private void setDocumentsListAdapter(GetDocumentsResponse response){
        adapter=new DocumentsAdapter(MyDocumentsActivity.this,response.getUserDocuments(),MyDocumentsActivity.this);
        rvDOcuments.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // These checks ignore clicks when no documents are stored. The position travels as a
        // string with edit set to false, and the form is started without waiting for a result, so
        // no reload follows.
        if (getDocumentsResponse!=null && getDocumentsResponse.getUserDocuments()!=null && getDocumentsResponse.getUserDocuments().size()>0) {
            Intent intent = new Intent(MyDocumentsActivity.this, MyDocumentFormActivity.class);
            intent.putExtra("get_doc_object", new Gson().toJson(getDocumentsResponse));
            intent.putExtra("my_document_position", "" + position);
            intent.putExtra("my_document_edit", false);
            startActivity(intent);
        }
    }

    @Override
    public void onEditClick(int position) {
        // Sends the same extras as onItemClick but with edit set to true, and starts the form for
        // a result under 9010, so a RESULT_OK return refreshes the list.
        if (getDocumentsResponse!=null && getDocumentsResponse.getUserDocuments()!=null && getDocumentsResponse.getUserDocuments().size()>0) {
            Intent intent = new Intent(MyDocumentsActivity.this, MyDocumentFormActivity.class);
            intent.putExtra("get_doc_object", new Gson().toJson(getDocumentsResponse));
            intent.putExtra("my_document_position", "" + position);
            intent.putExtra("my_document_edit", true);
            startActivityForResult(intent, 9010);
        }
    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled results, leave the list as it is.
        if (resultCode==RESULT_OK && requestCode==9010){
            callGetDocumentsService();
        }
    }
}
