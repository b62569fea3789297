/*
 * Drives the land allocation screen, which the tests start directly. A typed ID is checked, and a
 * valid one opens its details, followed by the terms dialog, the map page and the done step.
 * Screens switch after a delay, so the screen helper advances the main looper two seconds before
 * reading the container, and one test leaves within that wait. Web pages are fetched from the stub
 * server as the WebView would load them, and the map page's link is followed through the web view
 * client. The scanner tests stop at the scanner screen and the frame it draws.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.Dev.investment.Investor;
import com.dalnovo.Sharka.R;
import com.google.android.material.textfield.TextInputLayout;
import com.rendadex.mrzscannerlib.MRZScanner;
import com.rendadex.mrzscannerlib.ScannerType;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Land allocation by a typed Emirates ID, its details, terms and map; scanning the ID stops at the scanner's licence. */
public class LandAllocationTest extends LandTest {

    /** Nothing in the app leads here: it is started by intent. */
    private static LandAllocationGISActivity open() {
        // setup runs create, start and resume, so the search screen is ready on return.
        return Robolectric.buildActivity(LandAllocationGISActivity.class).setup().get();
    }

    private static Fragment screen(LandAllocationGISActivity a) {
        // Two seconds of main looper time run the delayed screen switches before the current
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a.getSupportFragmentManager().findFragmentById(R.id.container_main_land_allocation);
    }

    private static void search(LandAllocationGISActivity a, TextInputLayout id, String number) {
        id.getEditText().setText(number);
        a.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void emiratesIdDetailsTermsMapAndDone() throws Exception {
        LandAllocationGISActivity a = open();
        TextInputLayout id = a.findViewById(R.id.tilEmiratesId);
        // An empty search sets the required-field error on the input layout.
        search(a, id, "");
        assertEquals(a.getString(R.string.validation_field_required), id.getError());
        // Fourteen digits, one short of fifteen, set the valid-ID error instead.
        search(a, id, "78419801234567");
        assertEquals(a.getString(R.string.reg_valid_id_number), id.getError());
        search(a, id, Investor.ID_NUMBER);
        assertTrue(screen(a) instanceof LandAllocationDetailsFragment);
        assertEquals(Investor.ID_NUMBER, ((TextView) screen(a).getView().findViewById(R.id.emiratesId)).getText().toString());

        // the terms, from the department's page; Continue goes on to the map
        a.findViewById(R.id.termsText).performClick();
        WebView terms = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        String url = shadowOf(terms).getLastLoadedUrl();
        // The terms dialog loads a page under the stub server's address, and fetching that page
        // checks its content.
        assertEquals(server.url() + "/ui/LandAllocationTC.html", url);
        assertTrue(Investor.page(url).contains("Land allocation terms and conditions"));
        ShadowDialog.getLatestDialog().dismiss();
        a.findViewById(R.id.btnContinue).performClick();
        assertTrue(screen(a) instanceof LandAllocationMapViewFragment);

        // the GIS viewer shows the granted plot; confirming its location ends the flow
        WebView map = a.findViewById(R.id.mapView);
        String page = Investor.page(shadowOf(map).getLastLoadedUrl());
        assertTrue(page, page.contains("Harbour District, plot 7"));
        // Following the map page's first link through the WebView client does what a tap on it
        // would, and moves the flow to the done step.
        shadowOf(map).getWebViewClient().shouldOverrideUrlLoading(map, Investor.link(page));
        assertTrue(screen(a) instanceof LandAllocationDoneFragment);
        a.findViewById(R.id.ib_ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingWithinTheWaitOpensNothing() {
        ActivityController<LandAllocationGISActivity> screen = Robolectric.buildActivity(LandAllocationGISActivity.class).setup();
        LandAllocationGISActivity a = screen.get();
        TextInputLayout id = a.findViewById(R.id.tilEmiratesId);
        search(a, id, Investor.ID_NUMBER);
        assertTrue(screen(a) instanceof LandAllocationDetailsFragment);
        // back from the details before the map opens: the search stays
        a.findViewById(R.id.btnContinue).performClick();
        // Back is pressed before the two-second switch to the map has run; the next screen() call
        // advances that time and finds the search fragment, not the map.
        a.onBackPressed();
        assertTrue(screen(a) instanceof LandAllocationGISFragment);
        // the screen closed before the details open
        search(a, id, Investor.ID_NUMBER);
        // The screen is left straight after a search and destroyed, and only then does the looper
        // run the delayed switch; the test passes only if that late work raises nothing.
        a.onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isDestroyed());
    }

    @Test
    public void scanningTheIdStopsAtTheScannersLicence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LandAllocationGISActivity a = open();
        a.findViewById(R.id.scanFront).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        // The scan tap asks the scanner for an ID document image.
        assertEquals(ScannerType.SCANNER_TYPE_DOC_IMAGE_ID, scan.getSerializableExtra("TYPE_EXTRA"));
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner screen hosts the library's MRZ fragment.
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.scannerFragment) instanceof MRZScanner);
        // unlicensed, the scanner reads nothing; the user gives up and no ID comes back
        assertTrue(!scanner.isFinishing());
        scanner.onBackPressed();
        // Back leaves RESULT_CANCELED, so no ID returns: the user details card stays hidden and
        // the scan button remains.
        returnResult(a, scan, scanner);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertEquals(View.GONE, a.findViewById(R.id.cvLoginUserDetails).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scanFront).getVisibility());
    }

    @Test
    public void theScannerDrawsTheCornersOfItsFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LandAllocationGISActivity a = open();
        a.findViewById(R.id.scanFront).performClick();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = scanner.findViewById(R.id.mrz_overlay);
        // The bitmap is sized to the overlay and drawn through its parent. Robolectric's shadow
        // bitmap records as text what was drawn, so counting the drawable's name counts its
        // drawings. Splitting with limit -1 keeps trailing empty parts, so the number of parts
        // minus one is the count even when the name ends the text; a text holding the name once
        // splits into 2 parts, giving 1.
        Bitmap shown = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        ((View) overlay.getParent()).draw(new Canvas(shown));
        // one bracket on each corner of the frame the ID is held in
        assertEquals(4, shadowOf(shown).getDescription().split("amrz_ic_scan_border", -1).length - 1);
    }
}
