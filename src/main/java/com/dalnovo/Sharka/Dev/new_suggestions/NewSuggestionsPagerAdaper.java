/*
 * Supplies the three suggestion fragments to a ViewPager, with tab titles taken from the given
 * string array. The fragments are built once in the constructor. Their order depends on the app
 * language: for "en" it is service, road, planning; for any other language the same three come in
 * reverse order.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnovo.Sharka.SharkaController;

public class NewSuggestionsPagerAdaper extends FragmentPagerAdapter {

	String[] pagerMenu;
	Fragment[] fragList = null;

	public NewSuggestionsPagerAdaper(FragmentManager fm,
			String[] pagerMenu) {
		super(fm);
		this.pagerMenu = pagerMenu;
		if (SharkaController.getLang().equalsIgnoreCase("en")) {
			fragList = new Fragment[] {new ServiceSuggestionFragment(),
					new RoadSuggestionFragment(),new PlanningRelatedSuggestionFragment()};

		} else {
			fragList = new Fragment[] { new PlanningRelatedSuggestionFragment(),
					new RoadSuggestionFragment(),new ServiceSuggestionFragment()};
		}

	}

	@Override
	public Fragment getItem(int position) {

		return fragList[position];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pagerMenu[position];
	}

	@Override
	public int getCount() {
		// The page count follows the title array, so that array must hold at most three entries
		// for getItem to stay in range.
		return pagerMenu.length;
	}
}
