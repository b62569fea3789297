/*
 * Robolectric tests of the logged-in land maps screen, run against the stub server through the
 * LandTest helpers. Each test logs in, launches the screen from side menu entry 5, waits for the
 * asynchronous list and taps a row. It then checks the map fragment that appears, the PDF saved
 * under the app's attachments folder, the viewer's page count and that the loading dialog has
 * closed. The last test checks that, without a login, the same menu entry leads to the login
 * screen.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.LandTest;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.SingleLoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** My land maps from the side menu (logged in): the granted maps, one map's PDF in the viewer. */
public class MyLandMapTest extends LandTest {

    @Test
    public void grantedMapsAndOneMapsPdf() throws Exception {
        // Logs in first, because without a session the menu entry resolves to the login screen
        // instead, as loginComesFirst shows.
        login("ahmed.ali", "5");
        MyLandMapActivity maps = start(MyLandMapActivity.class, sideMenu(home(), 5));
        ListView list = maps.findViewById(R.id.land_list);
        // The rows load asynchronously, so this polls until both of this user's maps are listed
        // before touching them.
        waitFor(() -> list.getCount() == 2);
        clickRow(list, 0);
        assertEquals("1. Central City - Garden District - 100/A", ((TextView) list.getChildAt(0).findViewById(R.id.land_name_txt)).getText().toString());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.icon).getVisibility());

        // The map fragment is attached only after the tap's request answers, so the lookup waits
        // for it rather than reading the container at once.
        waitFor(() -> maps.getSupportFragmentManager().findFragmentById(R.id.container_main_my_land_info) instanceof LandMapUrlLoadFragment);
        LandMapUrlLoadFragment map = (LandMapUrlLoadFragment) maps.getSupportFragmentManager().findFragmentById(R.id.container_main_my_land_info);
        assertEquals("2023000000002001", ((TextView) map.getView().findViewById(R.id.tv_transaction_no)).getText().toString());
        // Exactly one file is expected in the attachments folder: the download for the tapped map.
        File[] saved = new File(maps.getFilesDir(), "attachments").listFiles();
        assertEquals(1, saved.length);
        // Ties the fragment's url argument to the saved file by name, so the page shown is the one
        // downloaded.
        assertTrue(map.getArguments().getString("url").endsWith(saved[0].getName()));
        // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without loss and its
        // text markers can be searched.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("Granted land map 2023000000002001"));
        // The viewer shows the map's two pages, and the loader closes.
        assertEquals(2, (int) ReflectionHelpers.getField(map.webView, "pageCount"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMapWhosePdfIsNotIssuedYetClosesTheLoader() {
        // A different user, whose second map has no PDF issued yet.
        login("sara.hassan", "9");
        MyLandMapActivity maps = start(MyLandMapActivity.class, sideMenu(home(), 5));
        ListView list = maps.findViewById(R.id.land_list);
        waitFor(() -> list.getCount() == 2);
        clickRow(list, 1);
        waitFor(() -> maps.getSupportFragmentManager().findFragmentById(R.id.container_main_my_land_info) instanceof LandMapUrlLoadFragment);
        // The loader must close even though there is nothing to show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginComesFirst() {
        // No login has happened in this test, so the intent the menu builds targets
        // SingleLoginActivity.
        assertEquals(SingleLoginActivity.class.getName(), sideMenu(home(), 5).getComponent().getClassName());
    }
}
