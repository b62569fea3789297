/*
 * Shows the details of a land allocation request before the map step. onCreate reads the
 * is_not_scanned flag and the Emirates ID from the arguments, and onCreateView inflates and binds
 * the layout, then fills it with that ID and fixed sample values. Tapping the terms text opens the
 * terms page in a WebView dialog, re-applying the locale first when the stored language is Arabic.
 * Tapping continue shows a loader and, after a delay, pushes LandAllocationMapViewFragment.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.selbetor.utils.network.NetworkUtil;

import java.util.Locale;

public class LandAllocationDetailsFragment extends BaseFragment {

	private View mView;
	private Context mContext;
	/**
	 * Emirates ID from the arguments, or null when none was passed; a null value shows as empty
	 * text.
	 */
	private String _emiratesId;
	
	private boolean isNotScanned = false;

	//--------------------------------------------------------------------------------
	//-------------------------------Text View Screen---------------------------------
	//--------------------------------------------------------------------------------

	@InjectView(R.id.transactionNo)
	TextView transactionNo; // text box
	@InjectView(R.id.transactionType)
	TextView transactionType; // text box
	@InjectView(R.id.name)
	TextView name; // text box
	@InjectView(R.id.mobileNo)
	TextView mobileNo; // text box
	@InjectView(R.id.email)
	TextView email; // text box
	@InjectView(R.id.emiratesId)
	TextView emiratesId; // text box

	//--------------------------------------------------------------------------------
	//-------------------------------Button----------------------------------------------
	//--------------------------------------------------------------------------------

	@InjectView(R.id.btnContinue)
	AppCompatButton btnContinue;

	@InjectView(R.id.acceptTerms)
	CheckBox acceptTerms;

	@InjectView(R.id.sms_view)
	CardView sms_view;

	@InjectView(R.id.termsText)
	TextView termsText;


	/**
	 * Called when a fragment is first attached to its context. onCreate(Bundle)
	 * will be called after this.
	 * 
	 * @param context
	 */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Kept for the loader, dialog, locale and preference calls, which all need a Context.
		this.mContext = context;
	}


	/**
	 * Reads the fragment arguments into local variables.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a true value is written, so a missing or false argument leaves isNotScanned false.
		if (getArguments() != null && getArguments().getBoolean("is_not_scanned")) {
			isNotScanned = getArguments().getBoolean("is_not_scanned");
		}

		if(getArguments() != null && getArguments().getString("emirates_id") != null){
			_emiratesId = getArguments().getString("emirates_id");
		}

	}

	/**
	 * Called to create the fragment's view hierarchy. This is called after
	 * onCreate(Bundle) and before onActivityCreated(Bundle).
	 *
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_land_allocation_details,
				container, false);
		// Must follow inflation, because the injector finds each view in mView and the bound
		// fields stay null until it runs.
		ButterKnife.inject(this, mView);

		emiratesId.setText(_emiratesId);

		termsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fixed terms address is passed through NetworkUtil.getServerURL before it is
				// loaded.
				String termsUrl = NetworkUtil.getServerURL("https://terms.example/ui/LandAllocationTC.html");
				showTerms(termsUrl);
			}
		});

		// Sample data shown on the screen
		sms_view.setVisibility(View.VISIBLE);
		// The name, transaction and contact fields get fixed values; only the Emirates ID comes
		// from the arguments.
		name.setText("سارة محمد عبدالله");
		transactionNo.setText("3082015001566371");
		mobileNo.setText("0500000000");
		email.setText("test_email@mail.example");
		transactionType.setText("إصدار خارطة منحة مؤقتة");
		return mView;
	}

	/**
	 * Builds a cancelable dialog around an inflated layout, turns on JavaScript in its WebView,
	 * loads termsUrl and shows the dialog. Whenever the stored language is Arabic, localeSettings
	 * re-applies the locale along the way.
	 */
	private void showTerms(String termsUrl) {
		if (LocaleSinglton.getInstance(mContext).getLanguage()
				.equalsIgnoreCase("ar")) {
			localeSettings();
		}
		WebSettings settings;
		// All cookies are removed before the page loads, so it opens without cookies left by
		// earlier WebView use.
		CookieManager.getInstance().removeAllCookie();
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(mContext).create();
		String title = null;
		alertDialog.setTitle(title);

		if (LocaleSinglton.getInstance(mContext).getLanguage()
				.equalsIgnoreCase("ar")) {
			localeSettings();
		}

		LayoutInflater inflater = LayoutInflater.from(mContext);
		RelativeLayout webViewLayput = (RelativeLayout) inflater.inflate(
				R.layout.uaepass_login, null);

		alertDialog.setView(webViewLayput);
		alertDialog.setCancelable(true);
		final WebView webView = (WebView) webViewLayput
				.findViewById(R.id.webView);
		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
			settings.setSafeBrowsingEnabled(false);
		}

		if (LocaleSinglton.getInstance(mContext).getLanguage()
				.equalsIgnoreCase("ar")) {
			localeSettings();
		}

		EditText editText = (EditText) webViewLayput
				.findViewById(R.id.editText);
		editText.setFocusable(true);
		editText.requestFocus();

		webView.loadUrl(termsUrl);
		alertDialog.show();

	}

	/**
	 * Maps SharkaController.getLang() to a locale and stores the choice in three places:
	 * SharkaController.lang, LocaleSinglton and the app_language preference. Only an exact "en"
	 * keeps English. A null, empty or any other value, such as "fr", falls back to "ar".
	 */
	private void localeSettings() {
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();

		if (SharkaController.getLang() != null
				&& !SharkaController.getLang().equals("")) {
			if (SharkaController.getLang().equals("en")) {
				conf.locale = new Locale("en");
				SharkaController.lang = "en";
				LocaleSinglton.getInstance(mContext).setLanguage("en");
				GlobalUtils.setPreferenceKey(mContext,
						"com.dalnovo.Sharka", "app_language", "en");
			} else {
				SharkaController.lang = "ar";
				LocaleSinglton.getInstance(mContext).setLanguage("ar");
				GlobalUtils.setPreferenceKey(mContext,
						"com.dalnovo.Sharka", "app_language", "ar");
				conf.locale = new Locale("ar");
			}
		} else {
			SharkaController.lang = "ar";
			LocaleSinglton.getInstance(mContext).setLanguage("ar");
			GlobalUtils.setPreferenceKey(mContext,
					"com.dalnovo.Sharka", "app_language", "ar");
			conf.locale = new Locale("ar");
		}
		// updateConfiguration pushes the new locale into this fragment's resources with the
		// current display metrics. updateLocalization then runs with the language fields already
		// set.
		res.updateConfiguration(conf, dm);

		SharkaController.updateLocalization();

	}

	/**
	 * Shows the loader for a fixed 2000 ms, then adds the map fragment to the back stack, unless
	 * the fragment has left its activity in the meantime.
	 */
	@OnClick(R.id.btnContinue)
	void actionContinue(){
		CommonActions.showProgressLoader(mContext);
		// The Handler is created on the click's thread, which is the main thread, and posts back
		// to it. Hiding the loader and adding the fragment therefore happen on the UI thread.
		new Handler().postDelayed(() -> {
			CommonActions.hideProgressLoader();
			if (!isAdded()) return;
			getBaseActivity().addFragmentWithStack(new LandAllocationMapViewFragment(), R.id.container_main_land_allocation);
		}, 2000);
	}

}
