/*
 * First step of a suggestion form: it collects city, area, address, landmark, description and
 * attached images, and fills the location fields from the device position or from a map screen. On
 * Next it copies the values into the shared AddSuggestionsActivity.suggestionBean and switches to
 * AddSuggestionForm2Fragment. onCreateView injects views, sets the location pin and listeners,
 * then starts a location lookup, and onResume repeats the lookup and rebuilds the gallery. Results
 * from the media screen (request 1) append to imageList, and map-screen results (request 2) wait
 * in the fetched fields until initLocationTracking copies them into the inputs.
 * SharkaController.userLocation is shared: the location callbacks write it and storeDataIntoModel
 * reads it.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.model.LatLng;
import com.dalnovo.Sharka.Dev.bean.planwithus.submitsuggestion.BaseSubmitSuggestionBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.LocatorUtil;
import com.dalnovo.utils.MyLog;
import com.dalnovo.utils.Tags;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class AddSuggestionForm1Fragment extends Fragment implements View.OnClickListener, LocatorUtil.Listener,
		JsonResponseListener {
	
	/**
	 * These nine fields are filled by ButterKnife.inject in initObjs from mainView, so they are
	 * usable only after onCreateView has called initObjs.
	 */
	@InjectView(R.id.add_suggestions_et_city)
	EditText etCity;
	@InjectView(R.id.add_suggestions_et_area)
	EditText etArea;
	@InjectView(R.id.add_suggestions_et_address)
	EditText etAddress;
	@InjectView(R.id.add_suggestions_et_land_mark)
	EditText etLandMark;
	@InjectView(R.id.add_suggestions_et_desc)
	EditText etDesc;
	@InjectView(R.id.add_suggestions_ib_add_media)
	ImageButton ibAddMedia;
	@InjectView(R.id.add_suggestions_ib_next)
	Button ibNext;
	@InjectView(R.id.add_suggestions_ib_edit)
	TextView tvChangeLocation;
	@InjectView(R.id.add_suggestion_gv_images)
	Gallery gImages;
	
	/**
	 * Root view inflated in onCreateView, and the source in which ButterKnife looks up the
	 * injected views.
	 */
	View mainView;
	Dialog addImageDialog;
	Uri selectedImage;
	GalleryAdapter gAdapter;
	/**
	 * Attachments returned by the media screen, in the order they were added; the gallery adapter
	 * displays this list and storeDataIntoModel hands it to the shared bean.
	 */
	ArrayList<Attachment> imageList = new ArrayList<Attachment>();
	BaseSubmitSuggestionBean bSubmitSuggestionBean;
	CommonActions ca;
	JsonServiceCaller jsonServiceCaller;
	/**
	 * Language code read in initObjs; "ar" places the location pin drawable on the right side of
	 * the text, and any other value places it on the left.
	 */
	String app_language;
	/**
	 * Created lazily, at most once per fragment instance, by initView or initLocationTracking, and
	 * set to use the network location method.
	 */
	LocatorUtil locator;
	
	
	public AddSuggestionForm1Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_add_suggestion_form1, null);
		// initObjs must run first, because initView and initLocationTracking use the injected
		// views, app_language and the helpers it creates.
		initObjs();
		initView();
		initLocationTracking();
		
		return mainView;
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		// Builds a new adapter so that images added before the view was recreated appear again; an
		// empty list leaves the gallery untouched.
		if (imageList != null && imageList.size() > 0) {
			gAdapter = new GalleryAdapter(getActivity(), 0, imageList);
			gImages.setAdapter(gAdapter);
			CommonActions.alignGalleryImage(getActivity(), gImages, imageList.size());
		}
		// Android delivers onActivityResult before onResume, so map-screen values stored there are
		// written into the inputs by this call.
		initLocationTracking();
	}
	
	
	
	private void initLocationTracking() {
		
		try {
			if (locator == null) {
				locator = new LocatorUtil(getActivity());
				locator.setLocationMethod(LocatorUtil.Method.NETWORK);
			}

			// Restore the location chosen on the map screen
			if(fetchedCity!=null && fetchedCity.length()>0){
				// Area and address are copied along with city even when they are empty. Only
				// fetchedCity is cleared, so the same map result is not applied again on a later
				// resume, because the guard tests city alone.
				etCity.setText(fetchedCity);
				etArea.setText(fetchedArea);
				etAddress.setText(fetchedAddress);
				fetchedCity = "";
			}
			
			// A fix is requested only while the city field is empty, so a map choice or typed text
			// is not overwritten by a network lookup. With detection off, the settings prompt
			// appears only while the address is blank.
			if (locator.isLocationDetectionEnable()) {
				if (etCity.getText() == null || etCity.getText().length() == 0) {
					locator.getLocation(LocatorUtil.Method.NETWORK, this);
				}
			} else {
				if (etAddress.getText().toString().length() == 0)
					locator.showSettingsAlert();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Stores the fix globally, shows the green pin, and reverse-geocodes the coordinates through
	 * CommonActions.getLocationFromLatLong. Only non-empty city, area and address values overwrite
	 * the inputs, so a partial geocode result keeps any existing text in the other fields.
	 */
	@Override
	public void onLocationFound(Location userLocation) {
		MyLog.e("onLocationFound", userLocation.toString());
		SharkaController.userLocation = userLocation;

        if (SharkaController.userLocation != null) {
			
			if (app_language.equals("ar")) {
				// The four arguments are the left, top, right and bottom drawables, so for "ar"
				// the pin sits at the right, where right-to-left text begins.
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.ic_add_suggestion_location_pin_green, 0);
			} else {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_add_suggestion_location_pin_green, 0, 0, 0);
			}

            ModelLocation modelLocation = CommonActions.getLocationFromLatLong(getActivity(),new LatLng(SharkaController.userLocation.getLatitude(), SharkaController.userLocation.getLongitude()));


            if (modelLocation.getCity() != null
                    && !(modelLocation.getCity().equals(""))) {
                etCity.setText(modelLocation.getCity());
            }
            if (modelLocation.getArea() != null
                    && !(modelLocation.getArea().equals(""))) {
                etArea.setText(modelLocation.getArea());
            }
            if (modelLocation.getAddress() != null
                    && !(modelLocation.getAddress().equals(""))) {
                etAddress.setText(modelLocation.getAddress());
            }
		} else {
			if (app_language.equals("ar")) {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.ic_add_suggestion_location_pin_red, 0);
			} else {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_add_suggestion_location_pin_red, 0, 0, 0);
			}
		}
	}
	
	/**
	 * Clears the shared fix and shows the red pin, so storeDataIntoModel will not copy coordinates
	 * until a later fix arrives.
	 */
	@Override
	public void onLocationNotFound() {
		MyLog.e("onLocationNotFound", " no data");
		SharkaController.userLocation = null;

        if (SharkaController.userLocation == null) {
			if (app_language.equals("ar")) {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.ic_add_suggestion_location_pin_red, 0);
			} else {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_add_suggestion_location_pin_red, 0, 0, 0);
			}
		}
	}
	
	
	/**
	 * Picks the starting pin colour: green only when an earlier fix exists in
	 * SharkaController.userLocation and location detection is enabled, red otherwise. Because &&
	 * is evaluated left to right, the locator is not queried when there is no fix.
	 */
	private void initView() {
        try {
            if (locator == null) {
                locator = new LocatorUtil(getActivity());
				locator.setLocationMethod(LocatorUtil.Method.NETWORK);

			}
        } catch (Exception e){
        }

        if (SharkaController.userLocation != null && locator.isLocationDetectionEnable()){
			if (app_language.equals("ar")) {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.ic_add_suggestion_location_pin_green, 0);
			} else {
				tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_add_suggestion_location_pin_green, 0, 0, 0);
			}
        } else{
            if (app_language.equals("ar")) {
                tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_add_suggestion_location_pin_red, 0);
            } else {
                tvChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_add_suggestion_location_pin_red, 0, 0, 0);
            }
        }
		
		// All three controls go to onClick below, which tells them apart by view id.
		tvChangeLocation.setOnClickListener(this);
		ibNext.setOnClickListener(this);
		ibAddMedia.setOnClickListener(this);
		gImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			}
		});
		
	}
	
	private void initObjs() {
		// Runs the generated ViewInjector, which fills every @InjectView field from mainView.
		ButterKnife.inject(this, mainView);
		jsonServiceCaller = new JsonServiceCaller(getActivity());
		ca = new CommonActions(getActivity());
		app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_suggestions_ib_add_media:
			
			// Either dialog option dismisses the dialog and opens AddMediaActivity with request
			// code 1 and a "type" extra of "camera" or "gallery"; the chosen attachment comes back
			// through onActivityResult.
			LayoutInflater layoutInflater = getActivity().getLayoutInflater();
			View customView = layoutInflater.inflate(R.layout.dialog_chooser, null);
			addImageDialog = new Dialog(getActivity());
			addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
			addImageDialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_chooser,
					null));
			addImageDialog.show();
			// The buttons are looked up on the dialog after setContentView, because they belong to
			// the dialog's own content view.
			ImageButton addCameraImage= (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
			ImageButton addGalleryImage =(ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);
			
			
			addCameraImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					addImageDialog.dismiss();
					
					Intent intent = new Intent(getActivity(),
							AddMediaActivity.class);
					intent.putExtra("type", "camera");
					startActivityForResult(intent, 1);
				}
			});
			
			addGalleryImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					addImageDialog.dismiss();
					
					Intent intent = new Intent(getActivity(),
							AddMediaActivity.class);
					intent.putExtra("type", "gallery");
					startActivityForResult(intent, 1);
					
				}
			});
			
			
			break;

		case R.id.add_suggestions_ib_edit:		
			
			// Opens the map screen with request code 2; the chosen city, area and address come
			// back through onActivityResult.
			Intent changeLocation = new Intent(getActivity(), NewSuggestionMapActivity.class);			
			changeLocation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(changeLocation,2);
			break;

		case R.id.add_suggestions_ib_next:
			
			// validateForm checks all five fields, so each empty one shows its error at once.
			// Values are stored and the second form is shown only when every field passes.
			if (validateForm()) {
				storeDataIntoModel();				
				AddSuggestionsActivity.switchContent(new AddSuggestionForm2Fragment(),getActivity());
			}
			break;
		default:
			break;
		}

	}
	/**
	 * Sends every field of the shared bean through callAddSuggestion, with longitude before
	 * latitude as strings and two trailing empty strings, then shows progress. The reply arrives
	 * in onResponseListener, which hides the progress. Without a connection only a toast is shown.
	 */
	private void addSuggestion() {
		
		if(ConnectivityUtils.isConnected(getActivity())){
			jsonServiceCaller.callAddSuggestion(this, AddSuggestionsActivity.suggestionBean.getSuggestionCategoryId(),
					AddSuggestionsActivity.suggestionBean.getCity(),
					AddSuggestionsActivity.suggestionBean.getArea(),
					AddSuggestionsActivity.suggestionBean.getAddress(),
					AddSuggestionsActivity.suggestionBean.getNearestLandMark(),
					AddSuggestionsActivity.suggestionBean.getDesc(),
					String.valueOf(AddSuggestionsActivity.suggestionBean.getLongitude()),
					String.valueOf(AddSuggestionsActivity.suggestionBean.getLatitude()),
					AddSuggestionsActivity.suggestionBean.getImagesList(),
					AddSuggestionsActivity.suggestionBean.getName(),
					AddSuggestionsActivity.suggestionBean.getEmail(),
					AddSuggestionsActivity.suggestionBean.getMobile(),
					AddSuggestionsActivity.suggestionBean.getUserId() 
					,"","");
			
			
				ca.showProgress();
		}else
		{
			Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Copies coordinates only when a fix exists, so without one the bean keeps whatever latitude
	 * and longitude it already held.
	 */
	private void storeDataIntoModel() {		
		AddSuggestionsActivity.suggestionBean.setCity(etCity.getText().toString());
		AddSuggestionsActivity.suggestionBean.setArea(etArea.getText().toString());
		AddSuggestionsActivity.suggestionBean.setAddress(etAddress.getText().toString());
		AddSuggestionsActivity.suggestionBean.setNearestLandMark(etLandMark.getText().toString());
		AddSuggestionsActivity.suggestionBean.setDesc(etDesc.getText().toString());
		if(SharkaController.userLocation!=null)
		{
			AddSuggestionsActivity.suggestionBean.setLatitude(SharkaController.userLocation.getLatitude());
			AddSuggestionsActivity.suggestionBean.setLongitude(SharkaController.userLocation.getLongitude());	
		}
		
		AddSuggestionsActivity.suggestionBean.setImagesList(imageList);
	}
	
	/**
	 * Builds a path in the DCIM folder of external storage named "image" plus the current time in
	 * milliseconds plus ".png", then keeps it in selectedImage. It creates no file.
	 */
	public Uri setImageUri() {
		// Store image in dcim
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/DCIM/", "image" + new Date().getTime() + ".png");
		Uri imgUri = Uri.fromFile(file);
		this.selectedImage = imgUri;
		return selectedImage;
	}
	
	/**
	 * Tests each field with CommonObjects.testEmpty and sets or clears its error, so errors from a
	 * previous attempt disappear. For example, with city and description empty both get errors,
	 * the other three are cleared, and the result is false.
	 */
	private boolean validateForm() {
		boolean flag = true;

		if (CommonObjects.testEmpty(etCity.getText().toString())) {
			etCity.setError(getResources().getString(
					R.string.validation_field_required));
			flag = false;
		} else
			etCity.setError(null);
		if (CommonObjects.testEmpty(etArea.getText().toString())) {
			etArea.setError(getResources().getString(
					R.string.validation_field_required));
			flag = false;
		} else
			etArea.setError(null);
		if (CommonObjects.testEmpty(etAddress.getText().toString())) {
			etAddress.setError(getResources().getString(
					R.string.validation_field_required));
			flag = false;
		} else
			etAddress.setError(null);
		if (CommonObjects.testEmpty(etLandMark.getText().toString())) {
			etLandMark.setError(getResources().getString(
					R.string.validation_field_required));
			flag = false;
		} else
			etLandMark.setError(null);
		if (CommonObjects.testEmpty(etDesc.getText().toString())) {
			etDesc.setError(getResources().getString(
					R.string.validation_field_required));
			flag = false;
		} else
			etDesc.setError(null);

		return flag;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		case 1:
						
			if (resultCode == getActivity().RESULT_OK) {

				// An empty list means no adapter has been set yet, so the first image creates and
				// attaches one; later images only notify the existing adapter. For example, the
				// first result builds the adapter and the second calls notifyDataSetChanged.
				if (imageList.size() > 0) {
					imageList.add((Attachment)data.getExtras().getParcelable("attachment_bean"));
					gAdapter.notifyDataSetChanged();
				} else {
					
					imageList.add((Attachment)data.getExtras().getParcelable("attachment_bean"));
					gAdapter = new GalleryAdapter(getActivity(), 0, imageList);
					gImages.setAdapter(gAdapter);
					// Called again whenever the item count changes from zero, so the gallery is
					// laid out for the current number of images.
					CommonActions.alignGalleryImage(getActivity(), gImages, imageList.size());
				}

			} else if (resultCode == getActivity().RESULT_CANCELED) {

				Log.d("Result Code", "Result Cancelled");
			}
			break;
			
		case 2:
			
			if (resultCode == getActivity().RESULT_OK) {

				// For each of city, area and address, a non-empty value is kept in its fetched
				// field and the stale error is cleared, while a missing or empty value stores "".
				// The inputs themselves are filled later by initLocationTracking.
				if(data.getExtras().getString("city")!=null&&!data.getExtras().getString("city").equalsIgnoreCase(""))
				{
					fetchedCity = data.getExtras().getString("city");
					etCity.setError(null);
				}
				else
					fetchedCity ="";
				
				if(data.getExtras().getString("area")!=null&&!data.getExtras().getString("area").equalsIgnoreCase(""))
				{
					fetchedArea = data.getExtras().getString("area");
					etArea.setError(null);
				}
				else
					fetchedArea ="";
				
				if(data.getExtras().getString("address")!=null&&!data.getExtras().getString("address").equalsIgnoreCase(""))
				{
					fetchedAddress = data.getExtras().getString("address");
					etAddress.setError(null);
				}
				else
					fetchedAddress ="";

				
			
			}
			break;
		default:
			break;
		}
		
		
	}
	
	/**
	 * Hold map-screen results between onActivityResult and the next initLocationTracking call; an
	 * empty fetchedCity means there is nothing to apply.
	 */
	String fetchedCity="";
	String fetchedArea="";
	String fetchedAddress="";
	
	/**
	 * Handles replies from jsonServiceCaller; the error argument is not read, and a null JSON
	 * object alone triggers the failure toast.
	 */
	@Override
	public void onResponseListener(int requestID, Exception error,
			JSONObject jsonObject) {
		{
			
			// Does nothing once the fragment is detached, since every later step needs the
			// activity.
			if(getActivity()!=null)
			{
				ca.hideProgress();
			
				if (jsonObject != null) {
					switch (requestID) {
					case Tags.RESPONSE_ADD_SUGGESTION:
						bSubmitSuggestionBean = new BaseSubmitSuggestionBean(jsonObject);
						
						// Saves the server's user id when it is positive; otherwise it saves the
						// stored preference, which Integer.parseInt requires to be a numeric
						// string.
						if(bSubmitSuggestionBean!=null&&bSubmitSuggestionBean.getUserId()>0)
							{
								ca.savePreferences("userId", (int)bSubmitSuggestionBean.getUserId());
							}else
							{
								ca.savePreferences("userId", Integer.parseInt(UserManager.getInstance().getUserIDPreference()));
							}
						Log.d("Response", jsonObject.toString());
						
						
						DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getActivity().finish();
							}
						};
						
						String msg ="";
						if(bSubmitSuggestionBean!=null)
						{
							
							// The message joins the submission text, the suggestion-id label and
							// the id cast to int, so any fractional part is dropped.
							msg = getActivity().getResources().getString(R.string.alert_suggestion_submission_msg)+getActivity().getResources().getString(R.string.suggestion_details_label_suggestion_id)+(int)bSubmitSuggestionBean.getSuggestionId();
						}
						// The dialog cannot be cancelled, so its button, which finishes the host
						// activity, is the only way to dismiss it.
						CommonActions.showAlertDialogWithNoCancelable(getActivity(), onClick, "", msg, true);
						
						break;

					}
				} else {
					Toast.makeText(getActivity(),
							getActivity().getResources().getString(R.string.toast_unable_to_submit_suggestion),
							Toast.LENGTH_SHORT).show();
				}
			}
		
		}		
		
	}

}
