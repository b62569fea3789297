/*
 * Screen that collects an identity number, either typed or scanned from a card, and then opens the
 * land allocation details screen with that number. Typed input goes through actionSearch, which
 * validates the text and then calls actionSubmit. Scanning is a two-step chain through
 * ScannerActivity. A tap on either card tile requests the front and back images (request 499);
 * once they return, onActivityResult shows them and immediately starts an MRZ scan (request 500),
 * whose result fills the user detail card and reveals the submit button. actionSubmit picks the
 * typed or the scanned number depending on whether search_view is visible.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendadex.mrzscannerlib.MRZResultModel;
import com.rendadex.mrzscannerlib.ScannerType;
import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LandAllocationGISFragment extends BaseFragment {
    @InjectView(R.id.cvLoginUserDetails)
    CardView cvLoginUserDetails;
    @InjectView(R.id.btn_submit)
    Button btn_submit;

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.emiratesId)
    TextView emiratesId;


    @InjectView(R.id.expiryDate)
    TextView expiryDate;

    @InjectView(R.id.scanFront)
    ImageView scanFront;

    @InjectView(R.id.scanBack)
    ImageView scanBack;


    @InjectView(R.id.scanFrontImage)
    ImageView scanFrontImage;
    @InjectView(R.id.scanBackImage)
    ImageView scanBackImage;
    @InjectView(R.id.search_view)
    CardView search_view;
    @InjectView(R.id.scan_attachment_view)
    CardView scan_attachment_view;
    @InjectView(R.id.tilEmiratesId)
    TextInputLayout tilEmiratesId;


    /**
     * Captured in onAttach, which runs before onCreateView, so onCreateView can build
     * CommonActions with it.
     */
    private Context mContext;
    private View mView;

    /**
     * Last MRZ result from request 500; it stays null until a scan returns a decodable result.
     */
    private MRZResultModel mrzModel = null;
    /**
     * Absolute paths of the saved front and back image files, in that order, decoded from the
     * image_id extra.
     */
    private ArrayList<String> arrImageFromScan;
    /**
     * Shows and hides the progress indicator around the delayed navigation in actionSubmit.
     */
    private CommonActions ca;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_land_allocation_gis, container, false);
        // Injection has to happen before the visibility calls below, because they dereference the
        // injected fields.
        ButterKnife.inject(this, mView);
        ca = new CommonActions(mContext);

        // The scan card is hidden only when the search card is visible as inflated; otherwise both
        // cards keep their layout visibility.
        if (search_view.getVisibility() == View.VISIBLE) {
            scan_attachment_view.setVisibility(View.GONE);
        }
        // The detail card and the submit button stay hidden until onActivityResult receives an MRZ
        // result that has a document number.
        cvLoginUserDetails.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);


        return mView;
    }

    @OnClick(R.id.btnSearch)
    void actionSearch(){
        // The checks run in order: empty input gives the required-field error, and any length
        // other than 15 characters gives the invalid-number error. For example, a 14-character
        // entry stops at the second check. The length counts every character typed, separators
        // included.
        if (CommonObjects.testEmpty(tilEmiratesId.getEditText().getText().toString())) {
            tilEmiratesId.setError(getString(R.string.validation_field_required));
        } else if (tilEmiratesId.getEditText().getText().toString().length() != 15) {
            tilEmiratesId.setError(getString(R.string.reg_valid_id_number));
        } else {
            // Clears the message left by an earlier failed attempt before moving on.
            tilEmiratesId.setError(null);
            tilEmiratesId.setErrorEnabled(false);

            actionSubmit();
        }
    }

    /**
     * Both the search button and the submit button land here. The progress indicator shows for a
     * fixed 2000 ms before the details screen is pushed, unless the fragment has left its activity
     * in the meantime.
     */
    @OnClick(R.id.btn_submit)
    void actionSubmit() {
        ca.showProgress();
        // The no-argument Handler binds to the calling thread's looper; clicks arrive on the main
        // thread, so the lambda runs there after 2000 ms.
        new Handler().postDelayed(() -> {
            ca.hideProgress();
            // hideProgress runs before this check, so the indicator is dismissed even when
            // navigation is skipped.
            if (!isAdded()) return;
            LandAllocationDetailsFragment fragment = new LandAllocationDetailsFragment();
            Bundle bundle = new Bundle();
            // When search_view is visible, the number comes from the text field and is_not_scanned
            // is true. Otherwise the text in emiratesId, filled from the MRZ result, is sent with
            // false.
            if (search_view.getVisibility() == View.VISIBLE)
            {
                bundle.putString("emirates_id",tilEmiratesId.getEditText().getText().toString());
                bundle.putBoolean("is_not_scanned",true);
            }
            else {
                bundle.putString("emirates_id",emiratesId.getText().toString());
                bundle.putBoolean("is_not_scanned",false);
            }
            fragment.setArguments(bundle);
            getBaseActivity().addFragmentWithStack(fragment, R.id.container_main_land_allocation);
        },2000);
    }

    @OnClick(R.id.scanBack)
    void scanID2() {
        // Identical to scanID1. Either tile opens one scanner session that captures both card
        // sides and returns them together under request 499.
        Intent intent = new Intent(mContext, ScannerActivity.class);
        intent.putExtra("TYPE_EXTRA", ScannerType.SCANNER_TYPE_DOC_IMAGE_ID);
        startActivityForResult(intent, 499);

    }

    @OnClick(R.id.scanFront)
    void scanID1() {
        Intent intent = new Intent(mContext, ScannerActivity.class);
        intent.putExtra("TYPE_EXTRA", ScannerType.SCANNER_TYPE_DOC_IMAGE_ID);
        startActivityForResult(intent, 499);

    }


    /**
     * Called only from onActivityResult after both images have arrived; its result comes back as
     * request 500.
     */
    private void scanMRZ() {
        Intent intent = new Intent(mContext, ScannerActivity.class);
        intent.putExtra("TYPE_EXTRA", ScannerType.SCANNER_TYPE_MRZ);
        startActivityForResult(intent, 500);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires RESULT_OK and non-null data, so a cancelled scanner leaves the tiles and images
        // unchanged.
        if (requestCode == 499 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("image_id")) {
                // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, so
                // Gson decodes the JSON array into a list of path strings.
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                arrImageFromScan = new Gson().fromJson(data.getStringExtra("image_id"), listType);

                // Index 0 is the front file and index 1 the back, matching the order in which
                // ScannerActivity adds them.
                File imgFile1 = new File(arrImageFromScan.get(0));
                File imgFile2 = new File(arrImageFromScan.get(1));
                Picasso.with(mContext).load(imgFile1).fit().centerCrop().into(scanFrontImage);
                // Each tile becomes GONE once its image is shown, and a GONE view receives no
                // clicks, so the tile no longer starts a new scan.
                scanFront.setVisibility(View.GONE);
                Picasso.with(mContext).load(imgFile2).fit().centerCrop().into(scanBackImage);
                scanBack.setVisibility(View.GONE);
                // The MRZ scan follows the image scan automatically, so one tap yields both the
                // images and the text data.
                scanMRZ();
            }
        }
        if (requestCode == 500 && resultCode == Activity.RESULT_OK && data != null) {
            // mrz_data holds the whole result model as JSON, written by ScannerActivity with Gson.
            mrzModel = new Gson().fromJson(data.getStringExtra("mrz_data"), MRZResultModel.class);
            if(mrzModel != null)
            {
                // A result without a document number is dropped, and the detail card and submit
                // button stay hidden.
                if(mrzModel.documentNumber != null)
                {
                    cvLoginUserDetails.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    name.setText(getString(R.string.name) + " : " +  mrzModel.getFullName());
                    // The number shown is the first optional MRZ field, not documentNumber;
                    // actionSubmit later sends this text.
                    emiratesId.setText(mrzModel.optionals[0]);

                    // Dots are replaced by slashes so that a day.month.year value matches the
                    // dd/MM/yyyy pattern. If parsing still fails, the exception is only printed
                    // and the expiry line keeps its previous text.
                    String chekDate = mrzModel.expirationDateReadable.replace(".","/");
                    Date d;
                    try {
                        // SimpleDateFormat is lenient by default, so an out-of-range day rolls
                        // into the next month instead of failing, and formatting with the same
                        // pattern prints the rolled-over date.
                        d = new SimpleDateFormat("dd/MM/yyyy" , Locale.ENGLISH).parse(chekDate);
                        expiryDate.setText(getString(R.string._expiry_date) + " : " + new SimpleDateFormat("dd/MM/yyyy" , Locale.ENGLISH).format(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
