package com.dalnovo.Sharka.Dev.land_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My land info from the side menu: the lands bought with the stored mobile number, one on the map. */
public class MyLandInfoTest extends LandTest {

    /** Stores the number as the land guide does (CommonActions' "sdtps_preferences"). */
    private static void saveMobile(String mobile) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE).edit()
                .putString("land_guide_mobile_number", mobile).commit();
    }

    private static MyLandInfoActivity open() {
        MyLandInfoActivity info = start(MyLandInfoActivity.class, sideMenu(home(), 4));
        ListView lands = info.findViewById(R.id.land_list);
        waitFor(() -> lands.getCount() > 0 || lands.getEmptyView() != null);
        return info;
    }

    @Test
    public void landsOfTheGuideMobileNumberAndOneOnTheMap() {
        // The land guide keeps the mobile number it was given.
        saveMobile("0501112222");
        MyLandInfoActivity info = open();
        ListView lands = info.findViewById(R.id.land_list);
        assertEquals(1, lands.getCount());
        clickRow(lands, 0);
        assertEquals("1. Coastal City - Harbour District - 7",
                ((TextView) lands.getChildAt(0).findViewById(R.id.land_name_txt)).getText().toString());

        LandInfoMapFragment map = (LandInfoMapFragment) info.getSupportFragmentManager().findFragmentById(R.id.container_main_my_land_info);
        shadowOf(Looper.getMainLooper()).idle();
        View surface = map.getChildFragmentManager().findFragmentById(R.id.map_container).getView();
        surface.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView window = surface.findViewById(R.id.branch_name_txt);
        assertEquals("Coastal City - Harbour District - 7", window.getText().toString());
    }

    @Test
    public void unpaidOrUnknownLandsAreNotListed() {
        // 0509998888 recorded a land guide request but never paid for it.
        saveMobile("0509998888");
        ListView lands = open().findViewById(R.id.land_list);
        assertEquals(0, lands.getCount());
        assertTrue(lands.getEmptyView().getVisibility() == View.VISIBLE);
    }
}
