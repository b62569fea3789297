/*
 * Walks the home screen's e-services grid tile by tile, following the rows of TILES, and checks
 * which activity each tap starts. Gated tiles tapped while logged out open SingleLoginActivity,
 * which carries the wanted service in its "sender" extra, and every tile passes on its
 * "selection_value" extra. The home(), eService(...), login(...) and waitFor(...) calls are
 * inherited from LandTest. One test runs the walk logged out, logs in at the gate, then runs it
 * again logged in. The other shows that a surveyor profile shrinks the grid to one tile and that a
 * non-production build adds one tile.
 */
package com.dalnovo.Sharka.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity;
import com.dalnovo.Sharka.Dev.calculate_service_fee.CalculateServiceFeesActivity;
import com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity;
import com.dalnovo.Sharka.Dev.investment.InvestmentActivity;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandActivity;
import com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationGISActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationActivity;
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
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.network.GsonUtil;

import org.junit.After;
import org.junit.Test;

/** The e-services grid of the home, each tile's service and the login gate in front of it. */
public class EServicesTest extends LandTest {

    /** Per tile, in grid order: label, service, whether it is gated, its selection_value (0: none). */
    private static final Object[][] TILES = {
            {R.string.eservice_registeration, RegistrationNewActivity.class, false, 0},
            {R.string.eservice_myservices, MyRequestActivity.class, true, 0},
            {R.string.eservice_tracktransactions, TrackTransactionActivity.class, false, 0},
            {R.string.aboutus_label_renewal_of_granted_maps, RenewalOfGrantedMapsActivity.class, true, 1},
            {R.string.issuing_and_renewing_of_ownership_map, RenewalOfGrantedMapsActivity.class, true, 2},
            {R.string.issuing_and_renewing_official_map, RenewalOfGrantedMapsActivity.class, true, 3},
            {R.string.identifying_angles_and_diameter, RenewalOfGrantedMapsActivity.class, true, 4},
            {R.string.eservice_calculatefees, CalculateServiceFeesActivity.class, false, 0},
            {R.string.eservice_landguide, LandGuideActivity.class, false, 0},
            {R.string.actionbar_title_appointments, AppointmentActivity.class, true, 0},
            {R.string.actionbar_title_application_payment, ApplicationPaymentActivity.class, false, 0},
            {R.string.actionbar_title_plan_with_us, PlanWithUsActivity.class, false, 0},
            {R.string.physical_planning_action_bar_title, PhysicalPlanningActivity.class, true, 0},
            {R.string.request_for_info_e_services_title, RequestForInfoActivity.class, true, 0},
            {R.string.title_property_numbering, PropertyNumberingActivity.class, true, 0},
            {R.string.heading_land_demarcation, LandDemarcationCustomerActivity.class, true, 0},
            {R.string.lbl_investment_service, InvestmentActivity.class, true, 0},
            {R.string.title_pre_approved_designs, PADesignsActivity.class, true, 0},
            {R.string.issuing_certificate_of_granted_land, CertificateGrantedLandActivity.class, true, 0},
            {R.string.heading_locating_interlock, LocationInterlockActivity.class, true, 0},
            {R.string.my_document, MyDocumentsActivity.class, true, 0},
            {R.string.dept_direct_line, ChairmanHotlineActivity.class, false, 0},
    };

    /**
     * Puts the static production flag back after every test. surveyorsAndTheTestBuildSeeTheirTiles
     * sets it to false, and a home built later with the flag still off would carry the extra land
     * allocation tile, so TILES.length would no longer match.
     */
    @After
    public void productionBuild() {
        NetworkRequestEnum.isProduction = true;
    }

    /**
     * Reads the count from the adapter, not from laid-out children, so tiles scrolled off screen
     * are counted too.
     */
    private static int tiles(HomeActivityNew home) {
        RecyclerView grid = home.findViewById(R.id.rv_eservice_list);
        return grid.getAdapter().getItemCount();
    }

    /** Taps every tile as a user who is or is not logged in; checks where each one leads. */
    private static void walk(HomeActivityNew home, boolean loggedIn) {
        // For each row, a gate applies only when the tile is gated and nobody is logged in.
        // Example: logged out, the ownership map row (gated, value 2) must open
        // SingleLoginActivity with sender RenewalOfGrantedMapsActivity and selection_value 2.
        // Logged in, the same row opens RenewalOfGrantedMapsActivity directly with 2.
        for (Object[] tile : TILES) {
            String service = ((Class<?>) tile[1]).getName();
            Intent opened = eService(home, (int) tile[0]);
            boolean gate = !loggedIn && (boolean) tile[2];
            // With no gate this compares the service with itself, so in practice it checks only
            // the gated case's sender extra.
            assertEquals(service, gate ? ((Class<?>) opened.getSerializableExtra("sender")).getName() : service);
            assertEquals(gate ? SingleLoginActivity.class.getName() : service, opened.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing extra passes for rows whose value is 0.
            // The four RenewalOfGrantedMapsActivity rows differ only by the values 1 to 4.
            assertEquals((int) tile[3], opened.getIntExtra("selection_value", 0));
        }
    }

    @Test
    public void everyTileOpensItsServiceBehindTheLoginGate() {
        HomeActivityNew home = home();
        walk(home, false);
        // The count is checked after the walk. A tile added to the grid without a row in TILES
        // fails here.
        assertEquals(TILES.length, tiles(home));

        // once logged in at the gate, the user goes on to the tile's service
        Intent gate = eService(home, R.string.issuing_and_renewing_of_ownership_map);
        // The gate intent from the tile is handed to the login screen. After a successful login,
        // that screen finishes and starts the original service.
        SingleLoginActivity login = LoginTest.login(gate, "mariam.saeed", "m1234567");
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The service started after login keeps the tile's selection_value of 2, carried from the
        // gate intent.
        assertEquals(RenewalOfGrantedMapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("selection_value", 0));
        // A fresh home is built for the logged-in walk, so every gated tile is now expected to
        // open its service with no login screen.
        walk(home(), true);
    }

    @Test
    public void surveyorsAndTheTestBuildSeeTheirTiles() {
        login("surveyor.one", "31");
        // A cached profile with isSurveyor "1" reduces the grid to a single tile. Under the land
        // demarcation label it opens LandDemarcationActivity, not the customer variant listed in
        // TILES.
        UserManager.getInstance().cacheUserProfileJSON(GsonUtil.getObjectFromString("{\"username\":\"surveyor.one\",\"isSurveyor\":\"1\"}", UserModel.class));
        HomeActivityNew home = home();
        assertEquals(LandDemarcationActivity.class.getName(), eService(home, R.string.heading_land_demarcation).getComponent().getClassName());
        assertEquals(1, tiles(home));

        // With isSurveyor "2", the single remaining tile is the investment service.
        UserManager.getInstance().cacheUserProfileJSON(GsonUtil.getObjectFromString("{\"username\":\"surveyor.two\",\"isSurveyor\":\"2\"}", UserModel.class));
        home = home();
        assertEquals(InvestmentActivity.class.getName(), eService(home, R.string.lbl_investment_service).getComponent().getClassName());
        assertEquals(1, tiles(home));

        // the test build adds the land allocation tile
        UserManager.getInstance().cacheUserProfileJSON(GsonUtil.getObjectFromString("{\"username\":\"ahmed.ali\"}", UserModel.class));
        // The flag is cleared before home() builds the grid. The grid then holds every TILES entry
        // plus the land allocation tile.
        NetworkRequestEnum.isProduction = false;
        home = home();
        assertEquals(LandAllocationGISActivity.class.getName(), eService(home, R.string.land_allocation_title).getComponent().getClassName());
        assertEquals(TILES.length + 1, tiles(home));
    }
}
