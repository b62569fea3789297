/*
 * Robolectric tests of the anonymous land guide flow, run against the stub server. pick fills a
 * spinner once it is ready and waits for the area list that the choice loads. fillIn chains those
 * picks, takes a plot from the plot picker activity through a result, types the property and
 * mobile numbers and presses Next. pay completes the gateway page and returns the result fragment.
 * The tests then check what the server recorded for unpaid and paid runs, the rating step before
 * My land info, the validation messages, and the case where a plot has no map coordinates.
 */
package com.dalnovo.Sharka.Dev.landguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.land_info.MyLandInfoActivity;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingPlotNumberActivity;
import com.dalnovo.Sharka.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** The land guide from its e-services tile: city, suburb, area, plot, record, pay, result. */
public class LandGuideTest extends LandTest {

    /** Picks a row once the list is there and waits for the lists it loads: the areas of the city or suburb. */
    private static void pick(LandGuideActivity guide, int spinner, int position, int areas) {
        Spinner s = guide.findViewById(spinner);
        Spinner area = guide.findViewById(R.id.sp_land_guide_select_area);
        // The count must exceed position so the index exists; for example, position 2 needs at
        // least 3 entries.
        waitFor(() -> s.isEnabled() && s.getCount() > position);
        s.setSelection(position);
        // Lets the selection listener run, which starts the request for the dependent lists.
        settle();
        // A negative areas ends the wait at once; fillIn passes -1 when the area itself is picked,
        // since nothing further loads into the area spinner.
        waitFor(() -> areas < 0 || area.isEnabled() && area.getCount() == areas);
    }

    /**
     * Runs the guide up to Next for a plot of Garden District (North Suburb of Central City) or, without a suburb,
     * of Harbour District (Coastal City, which has no suburbs); the activity when the payment page opens.
     */
    private static LandGuideActivity fillIn(boolean suburb, String plot, String mobile) {
        LandGuideActivity guide = start(LandGuideActivity.class, eService(home(), R.string.eservice_landguide));
        // With a suburb, the city at position 1 is expected to load 3 areas; without one, the city
        // at position 2 is expected to load 2.
        pick(guide, R.id.sp_land_guide_select_city, suburb ? 1 : 2, suburb ? 3 : 2);
        if (suburb) {
            // Choosing the suburb narrows the area spinner to 2 entries.
            pick(guide, R.id.sp_land_guide_select_suburb, 1, 2);
        }
        pick(guide, R.id.sp_land_guide_select_area, 1, -1);
        TextView plotField = guide.findViewById(R.id.et_land_info_area_of_plot);
        // The plot field enables only after an area is chosen.
        waitFor(plotField::isEnabled);
        plotField.performClick();
        // The tap starts the picker for a result; the intent it sent is captured so the picker can
        // be started from it and its result returned later.
        Intent pickPlot = startedForResult(guide, PropertyNumberingPlotNumberActivity.class);
        PropertyNumberingPlotNumberActivity picker = start(PropertyNumberingPlotNumberActivity.class, pickPlot);
        ListView plots = picker.findViewById(R.id.lv_plot_number);
        // Clicks every row whose government number equals plot; if none matches, nothing is
        // clicked and the guide gets no plot.
        for (int i = 0; i < plots.getCount(); i++) {
            if (plot.equals(((com.selbetor.networklayer.models.landguide.Gov_Number) plots.getItemAtPosition(i)).getGovNumber())) {
                clickRow(plots, i);
            }
        }
        // Hands the picker's result back to the guide, as the system would on return.
        returnResult(guide, pickPlot, picker);
        ((EditText) guide.findViewById(R.id.et_land_info_property_no)).setText("15");
        ((EditText) guide.findViewById(R.id.et_land_info_mobile_no)).setText(mobile);
        guide.findViewById(R.id.btn_land_guide_next).performClick();
        return guide;
    }

    /** Pays on the gateway page and hands the outcome back; the result screen. */
    private static LandGuideResultFragment pay(LandGuideActivity guide) throws Exception {
        // The gateway page is opened with a fee of 100.
        assertEquals(100, payOnGatewayPage(guide, WebviewActivity.class).getIntExtra("fees", 0));
        return (LandGuideResultFragment) guide.getSupportFragmentManager().findFragmentById(R.id.container_main_land_guide);
    }

    @Test
    public void guideIsRecordedPaidAndLeadsToMyLandInfo() throws Exception {
        // Billing defaults to unpaid, so this first run ends on the failure panel yet is still
        // recorded on the server.
        LandGuideResultFragment unpaid = pay(fillIn(false, "7", "0501234567"));
        assertEquals(View.VISIBLE, unpaid.llFailure.getVisibility());
        JsonObject first = server.store.table("land_records").find("MobileNo", "0501234567");
        assertEquals("false", Json.str(first, "Paid"));
        // There is no login in these tests, so the record carries the anonymous user and suburb
        // code 0 for a city without suburbs.
        assertEquals("anonymous", Json.str(first, "Username"));
        assertEquals("0", Json.str(first, "SuburbCode"));

        // Every billing reference now counts as paid.
        server.billing = ref -> true;
        LandGuideActivity guide = fillIn(true, "101", "0501234567");
        LandGuideResultFragment paid = pay(guide);
        assertEquals(View.VISIBLE, paid.llSuccess.getVisibility());
        JsonObject rec = server.store.table("land_records").find("GovNum", "101");
        assertEquals("true", Json.str(rec, "Paid"));
        assertEquals(Json.str(rec, "ReceiptNo"), paid.tvTransactionNo.getText().toString());
        // The suburb picked in fillIn is stored as its code.
        assertEquals("1007", Json.str(rec, "SuburbCode"));

        // The land info link goes through the rating first.
        paid.tvLandInfoRedirection.performClick();
        // The rating fragment replaces the result first, and only the happy tap finishes the guide
        // and starts My land info.
        waitFor(() -> guide.getSupportFragmentManager().findFragmentById(R.id.container_main_land_guide) instanceof HappinessFeedbackFragment);
        guide.findViewById(R.id.ib_hapinness_happy).performClick();
        waitFor(guide::isFinishing);
        assertNotNull(started(MyLandInfoActivity.class));
    }

    @Test
    public void requiredFieldsMobileNumberAndAPlotWithoutCoordinates() {
        LandGuideActivity empty = start(LandGuideActivity.class, eService(home(), R.string.eservice_landguide));
        // Waits for the cities so the toast comes from the empty form, not from a list still
        // loading.
        waitFor(() -> ((Spinner) empty.findViewById(R.id.sp_land_guide_select_city)).getCount() > 1);
        empty.findViewById(R.id.btn_land_guide_next).performClick();
        assertEquals(empty.getString(R.string.form_validation_error), ShadowToast.getTextOfLatestToast());

        // A 5-digit mobile fails validation and the error is set on the field itself.
        LandGuideActivity guide = fillIn(true, "102", "12345");
        EditText mobile = guide.findViewById(R.id.et_land_info_mobile_no);
        assertEquals(guide.getString(R.string.reg_mobile_validation), mobile.getError().toString());

        // Plot 102 has no coordinates on the map service: nothing is recorded.
        mobile.setText("0501234567");
        guide.findViewById(R.id.btn_land_guide_next).performClick();
        waitFor(() -> guide.getString(R.string.land_guide_no_land_found).equals(ShadowToast.getTextOfLatestToast()));
        // The search for plot 102 fails, so no record is written.
        assertEquals(null, server.store.table("land_records").find("GovNum", "102"));
    }
}
