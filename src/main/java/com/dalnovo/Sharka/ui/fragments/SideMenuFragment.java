/*
 * Builds and drives the app's side navigation drawer, with a standard ten-entry menu or a
 * seven-entry surveyor menu chosen from the stored user profile, and opens screens by list
 * position. onCreateView creates the views and helpers, and onResume rebuilds the menu against the
 * current login state. When logged in, onResume also loads the profile and requests the unread
 * notification count, whose reply in successWithData updates SharkaNotificationManager and redraws
 * the badge. A preferences listener redraws the list whenever "notification_count" changes. Logout
 * goes through a confirmation dialog: smart-pass sessions first load a remote logout page in a
 * WebView, and every path ends in endUserSession, which wipes stored user data and restarts the
 * activity.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity;
import com.dalnovo.Sharka.Dev.land_info.MyLandInfoActivity;
import com.dalnovo.Sharka.Dev.land_maps.MyLandMapActivity;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.notification.NotificationNewActivity;
import com.dalnovo.Sharka.Dev.technical_support.Technical_support;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.NavigationDrawerAdapter;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.DrawerItemModel;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.SmartPassUtil;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.SoapConnectivityTask;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.notification_new.GetUnreadNotificationCountRequestModel;
import com.selbetor.networklayer.models.notification_new.GetUnreadNotificationCountResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.notification_new.GetUnreadNotificationCountRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

public class SideMenuFragment extends Fragment implements IResponseProtocol, SmartPassUtil.SmartPassResponseListener {
	/**
	 * Each count must equal the length of both the icon array and the title string array used by
	 * the matching initializer, because the build loop indexes both by position from 0 to
	 * NAV_ITEMS - 1.
	 */
	private final int NAV_ITEMS_NUMBER = 10;
	private final int NAV_ITEMS_NUMBER_SURVEYOR = 7;
	private boolean loginFlag, feedbackExpand = false, contactUsExpand = false;
	/**
	 * Set just before initializeMenu or initializeMenuSurveyor runs, since both loops read it.
	 */
	private int NAV_ITEMS = 0;
	private TextView username;
	private ListView mList;
	private SharedPreferences notification_prefs;

	private String[] mNavigationDrawerItemTitles;
	private int[] mNavigationDrawerItemsIcons;

	private UserModel user;
	private SoapConnectivityTask userDetailsTask;
	/**
	 * Kept in a field so onDestroy can unregister the same instance, and so the listener stays
	 * strongly referenced, which SharedPreferences registration needs to keep firing.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
	private NavigationDrawerAdapter navDrawerAdapter;
	private ArrayList<DrawerItemModel> drawerItems;
	private ImageView profileImage;
	private TextView tvOpenDocuments;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the Fragment attaches the returned view to the container
		// itself.
		View view = inflater.inflate(R.layout.side_menu_fragment, container, false);
		username = view.findViewById(R.id.username_txt);
		profileImage = view.findViewById(R.id.profile_image);
		// commonActions and smartPassUtil are created only here, and the logout paths use them
		// later, so logout works only after this view has been created.
		commonActions = new CommonActions(getActivity());
		smartPassUtil = new SmartPassUtil(getContext(), this);
		mList = view.findViewById(R.id.drawer_list_view);
		tvOpenDocuments = view.findViewById(R.id.view_documents);
		// The surveyor menu is chosen when the profile's isSurveyor text contains "1". onResume
		// also accepts "2" and rebuilds the menu again, so the menu shown after resume follows the
		// onResume rule.
		if (UserManager.getInstance().getUserProfileJSON() != null
				&& UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
				&& UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
			// surveyor
			NAV_ITEMS = NAV_ITEMS_NUMBER_SURVEYOR;
			initializeMenuSurveyor();
		} else {
			NAV_ITEMS = NAV_ITEMS_NUMBER;
			initializeMenu();
		}
		notification_prefs = SharkaNotificationManager.getInstance().getNotificationPreferences();
		// Redraws the drawer whenever the "notification_count" key changes, so the badge follows
		// count updates made anywhere. It is unregistered in onDestroy.
		prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				if (key.equals("notification_count")) {
					navDrawerAdapter.notifyDataSetChanged();
				}
			}
		};
		notification_prefs.registerOnSharedPreferenceChangeListener(prefsListener);
		// The documents link is shown only when logged in. The click handler checks login again
		// because the state can change after the view is built.
		if (UserManager.getInstance().isUserLoggedIn()) {
			tvOpenDocuments.setVisibility(View.VISIBLE);
		} else tvOpenDocuments.setVisibility(View.GONE);
		tvOpenDocuments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserManager.getInstance().isUserLoggedIn()) {
					Intent intent = new Intent(getContext(), MyDocumentsActivity.class);
					startActivity(intent);
				}
			}
		});
		return view;
	}

	/**
	 * Pairs title i with icon i for all ten entries. Each call creates a fresh item list and
	 * adapter, so any expand state on the old items is dropped.
	 */
	private void initializeMenu() {
		mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);

		// The order must match the positions in selectItem: 0 notifications, 1 feedback, 2 rate, 3
		// my requests, 4 land info, 5 land map, 6 WhatsApp, 7 support, 8 accessibility, 9
		// login/logout.
		mNavigationDrawerItemsIcons = new int[]{
				R.drawable.notification,
				R.drawable.feedback,
				R.drawable.rate,
				R.drawable.myservices,
				R.drawable.landinfo,
				R.drawable.landinfo,
				R.drawable.ic_whatsapp,
				R.drawable.ic_technical_support,
				R.drawable.ic_accessibility_settings,
				R.drawable.logout
		};

		drawerItems = new ArrayList<>();
		for (int i = 0; i < NAV_ITEMS; i++) {
			DrawerItemModel drawerItem = new DrawerItemModel();
			// The drawable resource id is stored as its decimal text.
			drawerItem.setIcon(Integer.toString(mNavigationDrawerItemsIcons[i]));
			// The last slot reads LOGIN while logged out. For example, with loginFlag false, i = 9
			// gets the LOGIN string instead of the title from the array.
			if (i == NAV_ITEMS - 1 && !loginFlag)
				drawerItem.setLabel(getResources().getString(R.string.LOGIN));
			else drawerItem.setLabel(mNavigationDrawerItemTitles[i]);
			drawerItems.add(drawerItem);
		}

		navDrawerAdapter = new NavigationDrawerAdapter(getActivity(), drawerItems);
		mList.setAdapter(navDrawerAdapter);
		mList.setOnItemClickListener(new DrawerItemClickListener());
	}

	/**
	 * This variant has no requests or land entries, so its seven positions follow a different
	 * order, handled by selectItemSurveyor.
	 */
	private void initializeMenuSurveyor() {
		mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array_1);

		mNavigationDrawerItemsIcons = new int[]{
				R.drawable.notification,
				R.drawable.feedback,
				R.drawable.rate,
				R.drawable.ic_whatsapp,
				R.drawable.ic_technical_support,
				R.drawable.ic_accessibility_settings,
				R.drawable.logout
		};
		drawerItems = new ArrayList<>();
		for (int i = 0; i < NAV_ITEMS; i++) {
			DrawerItemModel drawerItem = new DrawerItemModel();
			drawerItem.setIcon(Integer.toString(mNavigationDrawerItemsIcons[i]));
			if (i == NAV_ITEMS - 1 && !loginFlag)
				drawerItem.setLabel(getResources().getString(R.string.LOGIN));
			else drawerItem.setLabel(mNavigationDrawerItemTitles[i]);
			drawerItems.add(drawerItem);
		}

		navDrawerAdapter = new NavigationDrawerAdapter(getActivity(), drawerItems);
		mList.setAdapter(navDrawerAdapter);
		// This listener routes to selectItemSurveyor, so taps are read with the seven-item layout.
		mList.setOnItemClickListener(new DrawerItemClickListener2());
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	private class DrawerItemClickListener2 implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			selectItemSurveyor(position);
		}
	}

	/**
	 * Dispatches by position in the order of the standard icon array.
	 */
	private void selectItem(int position) {
		switch (position) {
			case 0:// open the received notifications activity
				startActivity(new Intent(getActivity(), NotificationNewActivity.class));
				break;

			case 1:
				// show more options under Feedback
				feedbackExpand = !feedbackExpand;
				// The expand flag lives on the item model and takes effect on redraw. onResume
				// resets feedbackExpand and rebuilds the items, so the entry shows collapsed after
				// each resume.
				drawerItems.get(position).setExpand(feedbackExpand);
				navDrawerAdapter.notifyDataSetChanged();
				break;

			case 2:
				rateApp();
				break;
			case 3:
				// When logged out, the user is sent to the login screen with the target activity
				// class in the "sender" extra. A Class is Serializable, so putExtra accepts it.
				if (!UserManager.getInstance().isUserLoggedIn()) {
					Intent singleLogin = new Intent(getActivity(), SingleLoginActivity.class);
					singleLogin.putExtra("sender", MyRequestActivity.class);
					startActivity(singleLogin);
				} else
					startActivity(new Intent(getActivity(), MyRequestActivity.class));
				break;

			case 4:
				startActivity(new Intent(getActivity(), MyLandInfoActivity.class));
				break;
			case 5:
				if (!UserManager.getInstance().isUserLoggedIn()) {
					Intent singleLogin = new Intent(getActivity(), SingleLoginActivity.class);
					singleLogin.putExtra("sender", MyLandMapActivity.class);
					startActivity(singleLogin);
				} else
					startActivity(new Intent(getActivity(), MyLandMapActivity.class));
				break;

			case 6:
				// Opens the chat link through ACTION_VIEW in whatever app handles wa.me links.
				Intent i = new Intent(Intent.ACTION_VIEW);
				String url = "https://wa.me/10000000000";
				i.setData(Uri.parse(url));
				startActivity(i);
				break;

			case 7:
				startActivity(new Intent(getActivity(), Technical_support.class));
				break;
			case 8:
				Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
				// Opens the system accessibility settings with request code 0.
				startActivityForResult(intent, 0);
				break;
			case 9:
				// Logged in shows the logout confirmation, otherwise the login screen opens. There
				// is no break here, so control passes into default, which only breaks.
				if (loginFlag)
					showLogoutDialog();
				else startActivity(new Intent(getActivity(), SingleLoginActivity.class));
			default:
				break;
		}
	}

	/**
	 * Same actions as selectItem, but for the seven-item surveyor order, ending with login/logout
	 * at 6.
	 */
	private void selectItemSurveyor(int position) {
		switch (position) {
			case 0:// open the received notifications activity
				startActivity(new Intent(getActivity(), NotificationNewActivity.class));
				break;

			case 1:
				// show more options under Feedback
				feedbackExpand = !feedbackExpand;
				drawerItems.get(position).setExpand(feedbackExpand);
				navDrawerAdapter.notifyDataSetChanged();
				break;

			case 2:
				rateApp();
				break;

			case 3:
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String url = "https://wa.me/10000000000";
				intent.setData(Uri.parse(url));
				startActivity(intent);
				break;

			case 4:
				startActivity(new Intent(getActivity(), Technical_support.class));
				break;
			case 5:
				Intent intent2 = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
				startActivityForResult(intent2, 0);
				break;
			case 6:
				if (loginFlag)
					showLogoutDialog();
				else startActivity(new Intent(getActivity(), SingleLoginActivity.class));

				break;
			default:
				break;
		}
	}

	private void rateApp() {
		final String appPackageName = getActivity().getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			return;
		} catch (ActivityNotFoundException anfe) {
		}
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
	}

	/**
	 * Shows a custom untitled dialog with a transparent window background, so only the layout's
	 * own shape is visible. On confirm, the stored "is_smart_pass_login" flag decides between a
	 * remote smart-pass logout and an immediate local one.
	 */
	public void showLogoutDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.logout_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button btnLogout = dialog.findViewById(R.id.yes_logout);
		btnLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (commonActions.getValueBoolean("is_smart_pass_login", false)) {
					uaepassLogout(SingleLoginActivity.UAE_PASS_LOGOUT);
				} else {
					endUserSession();
				}
			}
		});

		Button btnCancel = dialog.findViewById(R.id.no_logout);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Flips loginFlag, which turns true into false when reached from logout. It then clears web
	 * cookies, persists login_flag, and removes the profile. Stored user fields are reset: userId
	 * to -1, plan id to "0", text fields to "", and the smart-pass flag to false.
	 */
	private void endUserSession() {
		loginFlag = !loginFlag;
		CookieManager.getInstance().removeAllCookie();
		GlobalUtils.setPreferenceKey(getActivity(), "com.dalnovo.Sharka", "login_flag", Boolean.toString(loginFlag));
		UserManager.getInstance().removeUserProfileJSON();
		commonActions.savePreferences("userId", -1);
		commonActions.saveUserPreferences("name", "");
		commonActions.saveUserPreferences("email", "");
		commonActions.saveUserPreferences("mobile_no", "");
		commonActions.saveUserPreferences("plan_with_us_id", "0");
		commonActions.saveUserPreferences("plan_with_us_username", "");
		commonActions.savePreferences("is_smart_pass_login", false);
		commonActions.saveUserPreferences("land_guide_mobile_number", "");
		((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		SharkaNotificationManager.getInstance().clearNotificationCount();
		SharkaController.setPendingNotificationsCount(0);
		// Runs last, so the restarted activity reads the cleared, logged-out state.
		GlobalUtils.restartActivity(getActivity(), R.anim.fade_in_animation, R.anim.fade_out_animation, 1);
	}


	/**
	 * The profile picture field holds Base64 image data, not a URL. It is decoded into a bitmap
	 * and scaled to a square of R.dimen.hundred on each side. If the bytes do not form an image,
	 * decodeByteArray returns null and the current image is left unchanged.
	 */
	private void setUpUserProfile() {
		user = UserManager.getInstance().getUserProfileJSON();

		if (user != null) {
			username.setVisibility(View.VISIBLE);
			username.setText(user.getUsername());

			String profilePicture = user.getProfilePictureUrl();

			if (profilePicture != null && !profilePicture.equals("")) {
				byte[] encodeByte = Base64.decode(profilePicture.getBytes(), Base64.DEFAULT);

				if (encodeByte != null) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
					if (bitmap == null)
						return;
					// The final false turns off filtering while scaling.
					profileImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
							(int) getResources().getDimension(R.dimen.hundred),
							(int) getResources().getDimension(R.dimen.hundred),
							false));
				}
			}
		}
	}

	/**
	 * Reads login state again, collapses feedback, and rebuilds the menu so the last entry's label
	 * matches the current session. Profile and unread-count work run only when logged in;
	 * otherwise the username is hidden but keeps its layout space.
	 */
	@Override
	public void onResume() {
		super.onResume();

		loginFlag = UserManager.getInstance().isUserLoggedIn();
		feedbackExpand = false;
		if (UserManager.getInstance().getUserProfileJSON() != null
				&& UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
				&& (UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")
						|| UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2"))) {

			// surveyor
			NAV_ITEMS = NAV_ITEMS_NUMBER_SURVEYOR;
			initializeMenuSurveyor();
		} else {
			NAV_ITEMS = NAV_ITEMS_NUMBER;
			initializeMenu();
		}
		if (loginFlag) {
			setUpUserProfile();

			fetchUnreadNotificationCount();
		} else username.setVisibility(View.INVISIBLE);
	}

	/**
	 * Builds the request from the stored user id, type "0" and the app language number. The reply
	 * comes back to successWithData or responseWithError tagged GET_UNREAD_NOTIFICATION_COUNT. An
	 * exception while submitting is logged, with its cause preferred when present.
	 */
	private void fetchUnreadNotificationCount() {
		GetUnreadNotificationCountRequestModel getUnreadNotificationCountRequestModel = new GetUnreadNotificationCountRequestModel();
		getUnreadNotificationCountRequestModel.setUserId(UserManager.getInstance()
				.getUserIDPreference());
		getUnreadNotificationCountRequestModel.setType("0");
		getUnreadNotificationCountRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
		Log4a.e("GetUnreadNotificationCountRequestModel", getUnreadNotificationCountRequestModel.toString() + "");

		GetUnreadNotificationCountRequest getUnreadNotificationCountRequest = new GetUnreadNotificationCountRequest(getUnreadNotificationCountRequestModel);
		try {
			NetworkManager.getInstance().executeRequest(getUnreadNotificationCountRequest, this, NetworkRequestEnum.GET_UNREAD_NOTIFICATION_COUNT);
		} catch (Exception e) {
			Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateView.
		notification_prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}

	@Override
	public void responseWithError(Exception exception, NetworkRequestEnum networkRequestEnum) {
		try {
			switch (networkRequestEnum) {
				case GET_UNREAD_NOTIFICATION_COUNT:
					break;
			}
		} catch (Exception e) {
			Log4a.printException(e);
		}

	}

	@Override
	public void successWithData(Object o, NetworkRequestEnum networkRequestEnum) {
		try {
			Log4a.e("GET_UNREAD_NOTIFICATION_COUNT response", o.toString() + "");
			switch (networkRequestEnum) {
				case GET_UNREAD_NOTIFICATION_COUNT:
					GetUnreadNotificationCountResponseModel unreadCountResponseModel = GsonUtil.getObjectFromJsonObject(o, GetUnreadNotificationCountResponseModel.class);
					if (unreadCountResponseModel.getStatus().equals("0")) {
						if (unreadCountResponseModel.getCount() != null && !CommonObjects.testEmpty(unreadCountResponseModel.getCount())) {
							SharkaNotificationManager.getInstance().updateNotificationCount(Integer.parseInt(unreadCountResponseModel.getCount()));
							navDrawerAdapter.notifyDataSetChanged();
						}
					}
					break;
			}
		} catch (Exception e) {
			Log4a.printException(e);
		}
	}

	@Override
	public void openConnectSuccess(int i, String s) {
		switch (i) {
			case 223:
				endUserSession();
				break;
			case 224:
				endUserSession();
				break;

		}
	}

	@Override
	public void openConnectFailure(int i, Exception e, String s) {
		switch (i) {
			case 223:
				endUserSession();
				break;
			case 224:
				endUserSession();
				break;

		}
	}
	/**
	 * Set in onCreateView and used by the logout paths.
	 */
	CommonActions commonActions;
	SmartPassUtil smartPassUtil;
	/**
	 * Shows progress and opens a dialog whose WebView loads the given logout URL. JavaScript is
	 * on, caching is off, and cache and history are cleared, so no earlier page state is reused.
	 * The WebViewClient watches each navigation and ends the local session once the logout
	 * callback address is reached. Cancelling the dialog only hides the progress, and the user
	 * stays logged in. When the app language is "ar", localeSettings is applied again at several
	 * steps while the dialog is built.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void uaepassLogout(String url) {
		/**
		 * Set Locale according to Application language
		 */
		if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar"))
			localeSettings();

		commonActions.showProgress();
		AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
		alertDialog.setTitle(null);
		/**
		 * Set Locale according to Application language
		 */
		if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar"))
			localeSettings();

		// Get the Layout Inflater Service.
		LayoutInflater inflater = LayoutInflater.from(getContext());

		RelativeLayout ll = (RelativeLayout) inflater.inflate(R.layout.uaepass_login, null);

		alertDialog.setView(ll);
		alertDialog.setCancelable(true);
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				commonActions.hideProgress();
			}
		});
		WebView webView = ll.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);  //enable javaScriptEnabled
		webSettings.setAppCacheEnabled(false);
		webView.clearCache(true);
		webView.clearHistory();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Safe browsing can only be set on API 26 and later, so the call is guarded by the
			// version check.
			webSettings.setSafeBrowsingEnabled(false);
		}
		/**
		 * Set Locale according to Application language
		 */
		if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar"))
			localeSettings();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url1) {
				// The dialog is dismissed only when the logout callback URL is reached.
				try {
					// Decoding lets the callback text match even when percent-encoded. If decoding
					// fails, the raw URL is checked instead.
					url1 = URLDecoder.decode(url1, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				/**
				 * Check if current URL is the logout callback
				 * if true -> end the user session
				 */
				if (url1.contains("sdtps://uaepass.logout")) {
					alertDialog.dismiss();
					commonActions.hideProgress();
					endUserSession();


					/**
					 * Return true to tell WebView not to load the newUrl
					 */
					return true;
				}
				/**
				 * Return false to tel WebView proceed to loading the url as normal
				 */
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}


		});
		// Makes the layout's text field focusable and gives it focus before the dialog opens.
		EditText editText = ((EditText) ll.findViewById(R.id.editText));
		editText.setFocusable(true);
		editText.requestFocus();

		/**
		 * load the logout URL
		 */
		webView.loadUrl(url);
		// Loading starts before the dialog is shown, so the page may already be loading when it
		// appears.
		alertDialog.show();
	}

	/**
	 * Only "en" selects English. Any other value, including null or empty, selects Arabic; for
	 * example, "fr" becomes Arabic. The choice is written to SharkaController.lang, LocaleSinglton
	 * and the "app_language" preference, and applied to this fragment's resources before
	 * SharkaController.updateLocalization runs.
	 */
	private void localeSettings() {
		Resources resources = this.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		final Configuration config = resources.getConfiguration();
		if (SharkaController.getLang() != null && !SharkaController.getLang().equals("")) {
			if (SharkaController.getLang().equals("en")) {
				config.locale = new Locale("en");
				SharkaController.lang = "en";
				LocaleSinglton.getInstance(getContext()).setLanguage("en");
				GlobalUtils.setPreferenceKey(getContext(), "com.dalnovo.Sharka", "app_language", "en");
			} else {
				SharkaController.lang = "ar";
				LocaleSinglton.getInstance(getContext()).setLanguage("ar");
				GlobalUtils.setPreferenceKey(getContext(), "com.dalnovo.Sharka", "app_language", "ar");
				config.locale = new Locale("ar");
			}
		} else {
			SharkaController.lang = "ar";
			LocaleSinglton.getInstance(getContext()).setLanguage("ar");
			GlobalUtils.setPreferenceKey(getContext(), "com.dalnovo.Sharka", "app_language", "ar");
			config.locale = new Locale("ar");
		}
		resources.updateConfiguration(config, dm);

		SharkaController.updateLocalization();
	}
}
