/*
 * Builds HomeActivity and checks its list of e-service rows: each label, where a tap leads, and
 * the login gate in front of some rows. It also checks the carousel images that switch pages, the
 * settings dialog, a restart that keeps the current page, and the surveyor path, which starts
 * MyLocationService. The open() helper idles the main looper for ten milliseconds after setup so
 * that briefly delayed work has run before views are read. Carousel taps and the restarted home
 * are idled the same way.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity;
import com.dalnovo.Sharka.Dev.calculate_service_fee.CalculateServiceFeesActivity;
import com.dalnovo.Sharka.Dev.investment.InvestmentActivity;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.MyLocationService;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerActivity;
import com.dalnovo.Sharka.Dev.landguide.LandGuideActivity;
import com.dalnovo.Sharka.Dev.location_interlock.LocationInterlockActivity;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningActivity;
import com.dalnovo.Sharka.Dev.plan.PlanWithUsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingActivity;
import com.dalnovo.Sharka.Dev.registration_new.RegistrationNewActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.carousel.Carousel;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.fragments.AboutUsFragment;
import com.dalnovo.Sharka.ui.fragments.ContactUsFragment;
import com.dalnovo.Sharka.ui.fragments.EServicesFragment;
import com.dalnovo.Sharka.ui.fragments.NewsFragment;
import com.dalnovo.Sharka.ui.fragments.OthersFragment;
import com.dalnovo.Sharka.ui.fragments.ServiceCatalogFragment;
import com.selbetor.utils.network.GsonUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The legacy carousel home ui.HomeActivity (nothing starts it), its pages and its older e-services list. */
public class HomeActivityTest extends LandTest {

    /** Per row of the older list: label, service, whether a logged-out user logs in first. */
    private static final Object[][] ROWS = {
            {R.string.eservice_registeration, RegistrationNewActivity.class, false},
            {R.string.eservice_myservices, MyRequestActivity.class, true},
            {R.string.eservice_tracktransactions, TrackTransactionActivity.class, false},
            {R.string.eservice_landguide, LandGuideActivity.class, false},
            {R.string.eservice_calculatefees, CalculateServiceFeesActivity.class, false},
            {R.string.aboutus_label_renewal_of_granted_maps, RenewalOfGrantedMapsActivity.class, true},
            {R.string.actionbar_title_plan_with_us, PlanWithUsActivity.class, false},
            {R.string.actionbar_title_application_payment, ApplicationPaymentActivity.class, false},
            {R.string.actionbar_title_appointments, AppointmentActivity.class, true},
            {R.string.title_property_numbering, PropertyNumberingActivity.class, true},
            {R.string.request_for_info_e_services_title, RequestForInfoActivity.class, true},
            {R.string.physical_planning_action_bar_title, PhysicalPlanningActivity.class, true},
            {R.string.title_pre_approved_designs, PADesignsActivity.class, true},
            {R.string.lbl_investment_service, InvestmentActivity.class, true},
            {R.string.heading_land_demarcation, LandDemarcationCustomerActivity.class, true},
            {R.string.heading_locating_interlock, LocationInterlockActivity.class, true},
            {R.string.issuing_certificate_of_granted_land, CertificateGrantedLandActivity.class, true},
    };

    /**
     * Setup runs the activity through to resumed. The short idle then lets delayed posts on the
     * main looper run.
     */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return home;
    }

    /** Taps the carousel's image of a position; answers the page shown. */
    private static Object page(HomeActivity home, int position) {
        ((Carousel) home.findViewById(R.id.carousel)).adapter.getImages()[(position + 4) % 6].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    private static String open(HomeActivity home, ListView list, int row) {
        // Returns the started class, plus " for " and the sender's class when the tap went through
        // the login gate, so one string covers both cases.
        clickRow(list, row);
        Intent opened = shadowOf(home).getNextStartedActivity();
        return opened.getComponent().getClassName() + (opened.hasExtra("sender") ? " for " + ((Class<?>) opened.getSerializableExtra("sender")).getName() : "");
    }

    @Test
    public void carouselPagesAndTheOlderServiceList() {
        HomeActivity home = open();
        ListView list = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView().findViewById(R.id.eservice_list);
        assertEquals(ROWS.length, list.getAdapter().getCount());
        for (int i = 0; i < ROWS.length; i++) {
            String service = ((Class<?>) ROWS[i][1]).getName();
            // Each row's label is read from a view built through the adapter, and it must match
            // the row's string resource.
            assertEquals(home.getString((int) ROWS[i][0]), ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.eservice_label)).getText().toString());
            // For a gated row while logged out, the expected text is for example
            // SingleLoginActivity's name, " for ", then MyRequestActivity's name.
            assertEquals((boolean) ROWS[i][2] ? SingleLoginActivity.class.getName() + " for " + service : service, open(home, list, i));
        }
        login("ahmed.ali", "7");
        // The same list opens MyRequestActivity directly once the user is logged in, so the gate
        // is decided at tap time.
        assertEquals(MyRequestActivity.class.getName(), open(home, list, 1));

        Class<?>[] pages = {ContactUsFragment.class, AboutUsFragment.class, EServicesFragment.class,
                ServiceCatalogFragment.class, NewsFragment.class, OthersFragment.class};
        // Each position p must show pages[p]. The visiting order ends on position 2, the
        // e-services page.
        for (int p : new int[]{0, 1, 3, 4, 5, 2}) {
            assertEquals(pages[p], page(home, p).getClass());
        }
    }

    @Test
    public void settingsKeepThePageAndTheStoredNotificationSetting() {
        // The stored setting is read first, so the test holds whatever the starting value is.
        boolean stored = SharkaNotificationManager.getInstance().getNotificationControlStatus();
        HomeActivity home = open();
        // Moving to the news page first gives the restarted home a page other than the one it
        // opens with.
        assertEquals(NewsFragment.class, page(home, 4).getClass());
        // A switch flipped in a dialog closed without OK is not saved by the next dialog's OK.
        home.findViewById(R.id.actionbar_settings).performClick();
        ToggleButton closed = ShadowDialog.getLatestDialog().findViewById(R.id.settings_notification_toggle);
        closed.setChecked(!closed.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_close).performClick();
        home.findViewById(R.id.actionbar_settings).performClick();
        // The second dialog is confirmed without any change, so the stored status must equal its
        // value from before the test.
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_ok).performClick();
        assertEquals(stored, SharkaNotificationManager.getInstance().getNotificationControlStatus());

        // The restarted home opens on the page it left.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(NewsFragment.class, restarted.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getClass());
    }

    @Test
    public void aSurveyorSeesDemarcationAndIsTracked() {
        login("surveyor.one", "31");
        // A profile with isSurveyor "1" makes the home start MyLocationService on creation and
        // list a single row, which opens LandDemarcationActivity.
        UserManager.getInstance().cacheUserProfileJSON(GsonUtil.getObjectFromString("{\"username\":\"surveyor.one\",\"isSurveyor\":\"1\"}", UserModel.class));
        HomeActivity home = open();
        assertEquals(MyLocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        ListView list = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView().findViewById(R.id.eservice_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(LandDemarcationActivity.class.getName(), open(home, list, 0));
    }
}
