/*
 * Collects the second step of a multi-screen registration: personal names, an identity number and
 * type, an ID image picked from the gallery, and gender, country and citizen classification chosen
 * from lists fetched over SOAP. Every click goes through onClick, which first copies the text
 * fields into instance strings. Lookup rows start a SoapConnectivityTask whose callback parses the
 * reply via RegistrationManager and opens a picker dialog in viewGeneralDetails, whose numeric
 * flag decides which field the choice fills. Choosing an identity type also sets the ID field's
 * maximum length and stores that limit as a string tag on the remaining-count view, which the text
 * watcher and validateFields both parse. The next button validates, merges these values into the
 * RegisterationModel received in the intent extras and hands the result to goNext with
 * Registration3.
 */
package com.dalnovo.Sharka.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.RegistrationManager;
import com.dalnovo.Sharka.models.CitizenClassificationModel;
import com.dalnovo.Sharka.models.CountriesModel;
import com.dalnovo.Sharka.models.GenderModel;
import com.dalnovo.Sharka.models.IdentityTypeListModel;
import com.dalnovo.Sharka.models.ImageModel;
import com.dalnovo.Sharka.models.RegisterationModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Registers itself as the click listener for the next button and the five selectable rows set up
 * in init, so one onClick handles them all.
 */
public class Registration2 extends Registration implements View.OnClickListener {
	private Button nextBtn;
	private EditText nameTxt, fatherNameTxt, grandFatherNameTxt, idNumberTxt;
	private TextView attachedIdTxt, idTypeTxt, idTypeValueTxt,
			citizenClassficationTxt, countriesTxt, genderTypeTxt,tvRegIdRemaining;
	private RelativeLayout idLayout, citizenClassificationLayout,
			countriesLayout, genderTypeLayout, attachedIdLayout;
	/**
	 * The code values start as "M" and "1" and change only when the user picks from a list dialog,
	 * so these defaults go into the model if no choice is made.
	 */
	private String name, attachedId, fatherName, idNumber, gender = "M",
			grandFatherName, country = "1", idValue = "1", citizenClassification = "1";
	private ScrollView scrollViewLayout;
	/**
	 * Request code used for the gallery pick and checked again in onActivityResult to recognise
	 * its answer.
	 */
	private static final int RESULT_LOAD_IMAGE = 0;
	private TransparentProgressDialog progressDialog;
	/**
	 * Starts as an empty ImageModel, so the next button can call getSelectedImage even before any
	 * image is picked; a successful pick replaces it.
	 */
	private ImageModel imageObject = new ImageModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_2);
		
		// One progress dialog is created here and reused by all four lookup requests, which show
		// it before a request and dismiss it in their callbacks or when building the task throws.
		progressDialog = TransparentProgressDialog.show(this, null, null, true,
				true, new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
					}
				});

		// init must run after setContentView because it looks up every view in the registration_2
		// layout.
		init();
	}

	private void init() {
		nextBtn = (Button) findViewById(R.id.reg_next_2_btn);
		tvRegIdRemaining=(TextView)findViewById(R.id.tv_reg_id_remaining);
		nameTxt = (EditText) findViewById(R.id.reg_name_txt);
		fatherNameTxt = (EditText) findViewById(R.id.reg_fathername_txt);
		grandFatherNameTxt = (EditText) findViewById(R.id.reg_grandfathername_txt);
		idNumberTxt = (EditText) findViewById(R.id.reg_id_number);
		attachedIdTxt = (TextView) findViewById(R.id.reg_attached_id);
		genderTypeLayout = (RelativeLayout) findViewById(R.id.gender_type_layout);
		genderTypeTxt = (TextView) findViewById(R.id.gender_type_value);
		countriesLayout = (RelativeLayout) findViewById(R.id.countries_layout);
		countriesTxt = (TextView) findViewById(R.id.countries_value);
		citizenClassificationLayout = (RelativeLayout) findViewById(R.id.citizen_classification_layout);
		citizenClassficationTxt = (TextView) findViewById(R.id.citizen_classification_value);
		attachedIdLayout = (RelativeLayout) findViewById(R.id.reg_attached_id_layout);
		idLayout = (RelativeLayout) findViewById(R.id.reg_id_type_layout);
		idTypeTxt = (TextView) findViewById(R.id.reg_id_type_txt);
		idTypeValueTxt = (TextView) findViewById(R.id.reg_id_type_value);
		nextBtn.setOnClickListener(this);
		idLayout.setOnClickListener(this);
		attachedIdLayout.setOnClickListener(this);
		genderTypeLayout.setOnClickListener(this);
		citizenClassificationLayout.setOnClickListener(this);
		countriesLayout.setOnClickListener(this);
		scrollViewLayout = (ScrollView) findViewById(R.id.scrollView);
		// Returning false lets the ScrollView still handle the touch and scroll after the keyboard
		// is hidden.
		scrollViewLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				GlobalUtils.hideSoftKeyboard(Registration2.this, v);
				return false;
			}
		});
		
		idNumberTxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// The limit comes from the tag on the remaining-count view, which must therefore
				// hold an integer string; viewGeneralDetails rewrites it to "15" or "25" whenever
				// an identity type is chosen.
				int limit=Integer.parseInt(tvRegIdRemaining.getTag().toString());
				int count1=idNumberTxt.getText().length();				
				// Shows how many characters are left, e.g. limit 25 with 10 typed shows "15"; the
				// counter disappears once the length equals the limit.
				if(count1==limit){
					tvRegIdRemaining.setVisibility(View.GONE);
				}else{
					tvRegIdRemaining.setVisibility(View.VISIBLE);
					tvRegIdRemaining.setText((limit-count1)+"");
				}
					
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful gallery pick is used; a cancelled pick leaves the previous image and
		// label as they were.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
			// getValues reads attachedId from this label, so the label text is what validateFields
			// treats as the attached image.
			imageObject = GlobalUtils.getImageDescription(data, this);
			attachedIdTxt.setText(imageObject.getImageName());
		}
	}

	/**
	 * Checks the instance strings, so getValues must have run first, which onClick ensures. Shows
	 * one toast for the first failed rule and returns false.
	 */
	private boolean validateFields() {

		// Example: after an identity type sets the limit to 15, a 12 character number is rejected;
		// with a limit of 25 the same number passes, because only the 15 limit demands the full
		// length.
		int limit=Integer.parseInt(tvRegIdRemaining.getTag().toString());		
		if (CommonObjects.testEmpty(name) || CommonObjects.testEmpty(fatherName)
				|| CommonObjects.testEmpty(grandFatherName)
				|| CommonObjects.testEmpty(idNumber)
				|| CommonObjects.testEmpty(attachedId) ) {
				GlobalUtils.showToast(Registration2.this,
					getString(R.string.reg_missing_data));
			return false;
		} else if(limit==15 && idNumberTxt.getText().toString().length()<limit)
		{
			GlobalUtils.showToast(Registration2.this,
					getString(R.string.reg_valid_id_number));
			return false;
		}else if(idNumberTxt.getText().length()<1)
		{
			GlobalUtils.showToast(Registration2.this,
					getString(R.string.reg_valid_id_number));
			return false;
		}
		return true;
	}

	/**
	 * Called at the start of every click so validation and the model built for the next screen see
	 * the latest input.
	 */
	private void getValues() {
		name = nameTxt.getText().toString();
		fatherName = fatherNameTxt.getText().toString();
		grandFatherName = grandFatherNameTxt.getText().toString();
		idNumber = idNumberTxt.getText().toString();
		attachedId = attachedIdTxt.getText().toString();
	}

	@Override
	public void onClick(View view) {
		getValues();
		// Computed for every click, though only the four lookup rows use it; when offline those
		// rows do nothing.
		boolean isConnected = GlobalUtils.isConnected(this, false);
		switch (view.getId()) {
		case R.id.reg_next_2_btn:

			if (validateFields()) {

				// The launching intent must carry the previous step's model under
				// "registration_model"; the new model wraps it together with this screen's values
				// and the selected image.
				Bundle extras = getIntent().getExtras();
				RegisterationModel registerationModel = (RegisterationModel) extras
						.getSerializable("registration_model");
				RegisterationModel aRegModelNext2 = new RegisterationModel(
						registerationModel, imageObject.getSelectedImage(), attachedId, fatherName,
						name, idValue, idNumber, gender, grandFatherName,
						country, citizenClassification);
				System.out.println(imageObject.getSelectedImage()+"R2 image");
				goNext(Registration3.class, aRegModelNext2);
			}
			break;

		case R.id.reg_attached_id_layout:
			// Opens the gallery picker; the answer arrives in onActivityResult with the same
			// request code.
			Intent i = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(i, RESULT_LOAD_IMAGE);
			break;
		case R.id.reg_id_type_layout:
			if (isConnected)
				getIdentityTypeListAsynctask();
			break;
		case R.id.gender_type_layout:
			if (isConnected)
				getGenderListAsynctask();
			break;
		case R.id.countries_layout:
			if (isConnected)
				getCountriesListAsynctask();
			break;
		case R.id.citizen_classification_layout:
			if (isConnected)
				getCitizenClassificationListAsynctask();
			break;
		default:
			break;
		}

	}

	/**
	 * Each of the four lookup methods follows the same path: show the progress dialog, build a
	 * SoapConnectivityTask for the named method, then in the callback dismiss the dialog and
	 * either parse the reply into models and open the picker or show a no-data toast.
	 */
	private void getIdentityTypeListAsynctask() {
		progressDialog.show();
		SoapConnectivityTask identityTypeListAsynctask = null;

		try {
			identityTypeListAsynctask = new SoapConnectivityTask(this,
					"getIdentityTypesList", null, null,
					new SoapConnectivityTask.OnPostExecuteListener() {

						@Override
						public void onPostExecute(SoapObject response) {
							if (progressDialog != null)
								progressDialog.dismiss();
							List<IdentityTypeListModel> identityTypesListModelList = new ArrayList<IdentityTypeListModel>();

							if (response != null) {
								identityTypesListModelList = RegistrationManager
										.parseIdentityType(response);
								// Flag 4 tells viewGeneralDetails that a choice sets the identity
								// type and the ID length limit.
								viewGeneralDetails(identityTypesListModelList,
										4, getString(R.string.reg_select_id_type));
							} else {
								GlobalUtils
										.showToast(Registration2.this,
												getString(R.string.no_data_found));
							}
						}
					});
		} catch (Exception e) {
			if (progressDialog != null)
				progressDialog.dismiss();
			e.printStackTrace();
		}
		// The task runs after the try block; its callback fires when the request finishes.
		identityTypeListAsynctask.execute();
	}

	private void getGenderListAsynctask() {
		progressDialog.show();
		SoapConnectivityTask genderListAsynctask = null;

		try {
			genderListAsynctask = new SoapConnectivityTask(this,
					"getGenderList", null, null, new SoapConnectivityTask.OnPostExecuteListener() {
						
						@Override
						public void onPostExecute(SoapObject response) {
							if (progressDialog != null)
								progressDialog.dismiss();
							List<GenderModel> genderListModelList = new ArrayList<GenderModel>();
							if (response != null) {

								genderListModelList = RegistrationManager
										.parseGender(response);
								// Flag 1 routes the choice to the gender label and gender code.
								viewGeneralDetails(genderListModelList, 1,
										getString(R.string.reg_select_gender_type));
							} else {
								GlobalUtils
										.showToast(Registration2.this,
												getString(R.string.no_data_found));
							}

						}
					});
		} catch (Exception e) {
			if (progressDialog != null)
				progressDialog.dismiss();
			e.printStackTrace();
		}
		genderListAsynctask.execute();
	}

	private void getCountriesListAsynctask() {
		progressDialog.show();
		SoapConnectivityTask countriesListAsynctask = null;

		try {
			countriesListAsynctask = new SoapConnectivityTask(this,
					"getCountriesList", null, null,
					new SoapConnectivityTask.OnPostExecuteListener() {

						@Override
						public void onPostExecute(SoapObject response) {
							if (progressDialog != null)
								progressDialog.dismiss();
							List<CountriesModel> countriesModelList = new ArrayList<CountriesModel>();
							if (response != null) {

								countriesModelList = RegistrationManager
										.parseCountries(response);
								// Flag 2 routes the choice to the country label and country id.
								viewGeneralDetails(countriesModelList, 2,
										getString(R.string.reg_select_country_type));
							} else {
								GlobalUtils
										.showToast(Registration2.this,
												getString(R.string.no_data_found));
							}
						}

					});
		} catch (Exception e) {
			if (progressDialog != null)
				progressDialog.dismiss();

			e.printStackTrace();
		}
		countriesListAsynctask.execute();
	}

	/**
	 * Like the other three lists, this request shows and dismisses the progress dialog.
	 */
	private void getCitizenClassificationListAsynctask() {
		progressDialog.show();
		SoapConnectivityTask citizenClassificationListAsynctask = null;

		try {
			citizenClassificationListAsynctask = new SoapConnectivityTask(this,
					"getCitizenClassificationList", null, null,
					new SoapConnectivityTask.OnPostExecuteListener() {

						@Override
						public void onPostExecute(SoapObject response) {
							if (progressDialog != null)
								progressDialog.dismiss();
							List<CitizenClassificationModel> citizenClassificationModelList = new ArrayList<CitizenClassificationModel>();
							if (response != null) {

								citizenClassificationModelList = RegistrationManager
										.parseCitizenClassification(response);
								// Flag 3 routes the choice to the citizen classification label and
								// id.
								viewGeneralDetails(
										citizenClassificationModelList, 3,
										getString(R.string.reg_select_citizen_classification_type));
							} else {
								GlobalUtils
										.showToast(Registration2.this,
												getString(R.string.no_data_found));
							}
						}
					});
		} catch (Exception e) {
			if (progressDialog != null)
				progressDialog.dismiss();
			e.printStackTrace();
		}
		citizenClassificationListAsynctask.execute();
	}

	/**
	 * 
	 * @param list
	 *            required list
	 * @param flag
	 *            (indicator)
	 * @param title
	 *            (dialog title)
	 */
	private void viewGeneralDetails(final List<?> list, final int flag,
			final String title) {
		// The list is turned into display strings for the current language; the click handler
		// indexes both the ListView and the original list with the same position, so this array
		// must keep the list's order and length.
		String[] element = RegistrationManager.parseList(
				list,
				LocaleSinglton.getInstance(this).getLanguage() != null ? LocaleSinglton
						.getInstance(this).getLanguage() : null);
		// A new dialog is built on each call, so every lookup click shows a fresh picker with
		// freshly fetched data.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.identity_type_list_dialog);
		final ListView listView = (ListView) dialog
				.findViewById(R.id.identity_type_list);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, element);
		listView.setAdapter(arrayAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Flag values match the callers: 1 gender, 2 country, 3 citizen classification, 4
				// identity type; any other flag only closes the dialog.
				if (flag == 1) {
					genderTypeTxt.setText(listView.getItemAtPosition(position)
							.toString());
					gender = ((GenderModel) list.get(position)).getGenderCode();
					System.out.println(gender+" code of gender");
				} else if (flag == 2) {
					countriesTxt.setText(listView.getItemAtPosition(position)
							.toString());
					country = ((CountriesModel) list.get(position))
							.getCountryId();
					System.out.println(country+" country");
				} else if (flag == 3) {
					citizenClassficationTxt.setText(listView
							.getItemAtPosition(position).toString());
					citizenClassification = ((CitizenClassificationModel) list
							.get(position)).getCitizenTypeId();
					System.out.println(citizenClassification+" citizen");
				} else if (flag == 4) {
					idTypeValueTxt.setText(listView
							.getItemAtPosition(position).toString());
					
					// Example: choosing a type with id "2" gives a 15 character filter and tag
					// "15", while "1", "3" and "4" give 25.
					idValue = ((IdentityTypeListModel) list
							.get(position)).getIdentityTypeId();
					// unknown id types keep a 15 character limit
					InputFilter[] FilterArray = new InputFilter[] { new InputFilter.LengthFilter(15) };
					switch (idValue) {
					case "1":
						FilterArray[0] = new InputFilter.LengthFilter(25);
						tvRegIdRemaining.setTag("25");
						break;
					case "2":
						FilterArray[0] = new InputFilter.LengthFilter(15);
						tvRegIdRemaining.setTag("15");
						break;
					case "3":
						FilterArray[0] = new InputFilter.LengthFilter(25);
						tvRegIdRemaining.setTag("25");
						break;
					case "4":
						FilterArray[0] = new InputFilter.LengthFilter(25);
						tvRegIdRemaining.setTag("25");
						break;

					default:
						tvRegIdRemaining.setTag("15");
						break;
					}
					// Clearing the text after the filter change removes an old number that may be
					// longer than the new limit; the clear fires the text watcher, which already
					// reads the new tag.
					idNumberTxt.setFilters(FilterArray);
					idNumberTxt.setText("");
					tvRegIdRemaining.setVisibility(View.VISIBLE);
					// Shows the full limit as the remaining count because the field was just
					// emptied.
					tvRegIdRemaining.setText(""+tvRegIdRemaining.getTag().toString());
					System.out.println(idValue+" val");
					Log.e("current Limit", ""+tvRegIdRemaining.getTag().toString());
				}

				// Any selection closes the dialog; cancelling it instead leaves all values
				// unchanged.
				dialog.dismiss();
			}
		});

		dialog.setCancelable(true);
		dialog.setTitle(title);
		dialog.show();

	}
}
