/*
 * Shows new-suggestion categories split across three tabs. onCreate wires the toolbar and views,
 * then fetches all categories from the web service when online. onResponseListener parses the
 * reply, sorts the entries by type into three static lists and builds the pager. The fragments
 * read those static lists when they create their views, so the lists must be filled before
 * setViewPager runs. When offline, or when the reply is null, the pager is built at once from
 * whatever the lists already hold, and a fragment with a null or empty list shows its banner.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovo.Sharka.Dev.bean.planwithus.newsuggestioncategory.BaseSuggestionsCategoryBean;
import com.dalnovo.Sharka.Dev.bean.planwithus.newsuggestioncategory.SuggestionCategory;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewSuggestionsTabsActivity extends CustomActionBarActivity implements JsonResponseListener{
	JsonServiceCaller jsonServiceCaller;
	CommonActions ca;
	JsonResponseListener responseListener;
	BaseSuggestionsCategoryBean bSuggestionCategory;
    /**
     * Static so the tab fragments can read them. They outlive this activity and keep the last
     * fetched values.
     */
    public static ArrayList<SuggestionCategory> serviceSuggestionList, roadSuggestionList, planningRelatedSuggestion;

	private NewSuggestionsPagerAdaper adapter;

    private ViewPager pager;
    
    private TabLayout tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_suggestions_pager_tabs_strips);

		setupActionbarViews();
		initObjs();
        
        tabs = (TabLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        // Must run after tabs and pager are found, because the offline path calls setViewPager
        // straight away.
        callWebService();
    }

	private void initObjs() {
		ca = new CommonActions(this);
	}
	
	private void callWebService() {
		jsonServiceCaller = new JsonServiceCaller(this);
		if (ConnectivityUtils.isConnected(this)) {
			// The reply comes back through onResponseListener with this activity as the listener;
			// the progress indicator shown next is hidden there.
			jsonServiceCaller.callGetAllSuggestioncategory(this);
			ca.showProgress();
		} else {
			Toast.makeText(this, getString(R.string.internetconnectionerror),
					Toast.LENGTH_SHORT).show();
	        setViewPager();
		}
	}

	private void setupActionbarViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupCustomActionbar(toolbar);

		setActionbarTitle(getResources().getString(  R.string.actionbar_title_new_suggestions));
	}

	@Override
	public void onResponseListener(int callingApi, Exception ex,
			JSONObject obj) {
		ca.hideProgress();

		// A null object still builds the pager, so the tabs appear showing their empty banners. A
		// non-null reply carrying any other API tag is ignored.
		if (obj != null) {
			switch (callingApi) {
			case Tags.RESPONSE_GET_ALL_SUGGESTION_CATEGORY:
				bSuggestionCategory = new BaseSuggestionsCategoryBean(obj);
				// The lists must be filled before setViewPager creates the fragments that read
				// them.
				seperateBySuggestionId(bSuggestionCategory);
				setViewPager();
				Log.d("Response", obj.toString());

				break;
			}
		}else{
	        setViewPager();
		}

	}

	/**
	 * Builds a new adapter on each call and links the tab bar to the pager. It then styles the
	 * tabs: a thin white divider between tabs, and a bundled font at text size 11 on every
	 * TextView inside each tab view.
	 */
	private void setViewPager() {
		adapter = new NewSuggestionsPagerAdaper(
                getSupportFragmentManager(),
                this.getResources().getStringArray(R.array.new_suggestions_menu_tabs));
		
		// Assigning ViewPager View and setting the adapter

		pager.setAdapter(adapter);
		
		// With three pages, a limit of 3 keeps every tab's fragment alive, so no list is rebuilt
		// when switching tabs.
		pager.setOffscreenPageLimit(3);

		// Setting the ViewPager for the TabLayout
		
		if (SharkaController.lang.equalsIgnoreCase("ar")) {
			// Opens on the last page for Arabic, which in the non-English order is the service
			// tab.
			pager.setCurrentItem(2);
		}
		tabs.setupWithViewPager(pager);
        // Relies on the TabLayout's first child being the LinearLayout that holds the tab views.
        LinearLayout tabStrip = ((LinearLayout)tabs.getChildAt(0));
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The divider is 2 by 1 pixels and is drawn only between tabs, in the strip's middle
        // positions.
        drawable.setSize(2, 1);
        tabStrip.setDividerPadding(5);
        tabStrip.setDividerDrawable(drawable);
        
        if(tabs!=null)
        {
            ViewGroup vg = (ViewGroup)tabs.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for(int j=0; j<tabsCount; j++) {
              ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
              int tabChildsCount = vgTab.getChildCount();
              for(int i=0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if(tabViewChild instanceof TextView) {
                  // The font asset is loaded again for each TextView found.
                  Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
                  ((TextView)tabViewChild).setTypeface(typeface);
                  ((TextView)tabViewChild).setTextSize(11); 
                }
              }
            }           
        }
	}

	/**
	 * Rebuilds the three lists from scratch, routing each category by its type cast to int: 1 goes
	 * to service, 2 to road, 3 to planning, and any other type is dropped. For types [1, 3, 2, 1,
	 * 5], service gets two entries, road one and planning one, and the 5 is discarded.
	 */
	private void seperateBySuggestionId(BaseSuggestionsCategoryBean BaseSuggestion) {
		
		serviceSuggestionList = new ArrayList<SuggestionCategory>();
		roadSuggestionList = new ArrayList<SuggestionCategory>();
		planningRelatedSuggestion  = new ArrayList<SuggestionCategory>();
		
		for (int i = 0; i < BaseSuggestion.getSuggestionCategory().size(); i++) {
			if ((int)BaseSuggestion.getSuggestionCategory().get(i).getSuggestionType() == 1) {
				serviceSuggestionList.add(BaseSuggestion.getSuggestionCategory().get(i));
			}
			else if ((int)BaseSuggestion.getSuggestionCategory().get(i).getSuggestionType() == 2) {
				roadSuggestionList.add(BaseSuggestion.getSuggestionCategory().get(i));
			}
			else if ((int)BaseSuggestion.getSuggestionCategory().get(i).getSuggestionType() == 3) {
				planningRelatedSuggestion.add(BaseSuggestion.getSuggestionCategory().get(i));
			}
		}		
	}

}
