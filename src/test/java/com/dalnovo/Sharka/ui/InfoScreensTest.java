/*
 * Robolectric tests that launch the app with a remote-config file, move through the home screen's
 * tabs and lists by clicking, and check the intents those clicks start, along with the loaded
 * text, web pages and files. Each test begins with home(String), which puts the file path in a
 * JVM-wide system property before AppTest.home() runs, and forgetRemoteConfig removes it after
 * every test. next() takes the intents the clicks start, oldest first, and open() turns each one
 * into a running activity, so next() calls must follow the order of the clicks. Loads that finish
 * later are awaited with waitFor, and content is compared with what the stub server serves.
 */
package com.dalnovo.Sharka.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.widget.CustomViewpager;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.models.InstagramResponse;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.Sharka.models.ServiceCatalogContent;
import com.dalnovo.Sharka.services.DownloadService;
import com.dalnovo.Sharka.ui.fragments.ContactUsFragment;
import com.dalnovo.Sharka.ui.fragments.ServiceCatalogFragment;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home's information screens, run from the launcher: home, news, catalogue, about us, contact us. */
public class InfoScreensTest extends AppTest {

    @After
    public void forgetRemoteConfig() {
        // System properties live for the whole JVM, so without this the path set by home(String)
        // would still be set in the next test of the run.
        System.clearProperty("sharka.remoteconfig");
    }

    /** Starts the app from its launcher, with the remote-config values of the file, and opens home. */
    static HomeActivityNew home(String remoteConfig) {
        // Set before AppTest.home() starts the app and left set until forgetRemoteConfig runs
        // after the test.
        System.setProperty("sharka.remoteconfig", remoteConfig);
        return AppTest.home();
    }

    /** Opens a tab of the home menu; answers the fragment it shows. */
    static Fragment tab(HomeActivityNew home, int menuId) {
        // The click commits a fragment change on the main looper; idling runs it, otherwise the
        // lookup below could still return the fragment shown before.
        home.findViewById(menuId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /**
     * Collects the text of every visible TextView with the given id under view, view itself
     * included, depth first and in child order. GONE or INVISIBLE views are skipped, so a hidden
     * field shows as an empty list, and a tree with no match also gives an empty list.
     */
    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Removes and returns the oldest activity intent not yet taken from the application's shadow,
     * or null if none is left, so each click's intent must be taken before the next one's.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A click that started the wrong screen fails here with both class names; setup() then runs
     * the activity through create, start and resume with that intent.
     */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Robolectric's WebView renders nothing, so the shadow's record of the last loaded URL is what
     * a test can check; read() fetches that URL to check its content.
     */
    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Opens a real connection to the URL, reads all bytes and decodes them as UTF-8; the stream is
     * closed even when reading fails.
     */
    static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void homeDashboardShowsNewsShortcutsAndCatalogue() throws Exception {
        HomeActivityNew home = home(REMOTE_CONFIG);
        View view = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        SliderLayout slider = view.findViewById(R.id.imageViewSlider);
        InfinitePagerAdapter slides = (InfinitePagerAdapter) ((ViewPagerEx) slider.findViewById(
                com.daimajia.slider.library.R.id.daimajia_slider_viewpager)).getAdapter();
        // The slider adapter repeats its pages endlessly, so getRealCount gives the number of news
        // slides, four here, which arrive after the screen starts.
        waitFor(() -> slides.getRealCount() == 4);
        BaseSliderView newest = slides.getRealAdapter().getSliderView(0);
        assertEquals(server.url() + "/media/news1.png", newest.getUrl());
        // Together with the next assertion, this requires the description to begin with the news
        // text and to be exactly 100 characters long.
        assertTrue(newest.getDescription().startsWith("The new customer service hall opens on Sunday."));
        assertEquals(100, newest.getDescription().length());
        // A video shows its thumbnail.
        assertEquals(server.url() + "/media/news2.png", slides.getRealAdapter().getSliderView(1).getUrl());
        // Clicking the first slide starts the news details screen with that item as a JSON string
        // in the "selected_news" extra, which Gson turns back into an InstagramResponse to check
        // its id.
        newest.getView().performClick();
        Intent news = next();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("17900000000000001", new Gson().fromJson(news.getStringExtra("selected_news"), InstagramResponse.class).getId());

        RecyclerView eservices = view.findViewById(R.id.rv_eservice_list);
        RecyclerView catalogue = view.findViewById(R.id.service_catalog_list);
        // Only the catalogue is awaited; its three items come from a load that ends after the
        // screen appears.
        waitFor(() -> catalogue.getChildCount() == 3);
        assertEquals(asList("Track transactions", "My services", "Registration"), texts(eservices, R.id.tv_grid_item));
        assertEquals(asList("Consultants", "Government entities", "Individuals"), texts(catalogue, R.id.tv_grid_item));
        // Grid children follow the order of the texts above, so child 0 is track transactions and
        // child 1 is my services.
        eservices.getChildAt(0).performClick();
        assertEquals(TrackTransactionActivity.class.getName(), next().getComponent().getClassName());
        // My services needs a login first.
        eservices.getChildAt(1).performClick();
        Intent login = next();
        assertEquals(SingleLoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra holds the class MyRequestActivity itself, read back as a serializable, not its
        // name.
        assertEquals(MyRequestActivity.class, login.getSerializableExtra("sender"));
        // The third catalogue item passes its section id and name as string extras to the section
        // contents screen.
        catalogue.getChildAt(2).performClick();
        Intent section = next();
        assertEquals(ServiceContentActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("3", section.getStringExtra("sectionId"));
        assertEquals("Individuals", section.getStringExtra("sectionName"));

        view.findViewById(R.id.viewAllServiceCatalog).performClick();
        // idleFor moves the main looper's clock 500 ms ahead and runs tasks posted with a delay up
        // to then, where idle() would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof ServiceCatalogFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_button).getVisibility());
    }

    @Test
    public void newsListThenOneItemWithItsMediaAndShare() throws Exception {
        ListView list = tab(home(REMOTE_CONFIG), R.id.menu_news).getView().findViewById(R.id.news_list);
        // The adapter is set only once the news arrive, so it is null until then.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Workshop on the new planning guides", ((NewsModel) list.getAdapter().getItem(2)).getTitle());

        // Position and id 2 pick the third row, the same item 2 checked above.
        list.performItemClick(null, 2, 2);
        NewsDetailsActivity details = open(NewsDetailsActivity.class, next());
        assertEquals("Workshop on the new planning guides", ((TextView) details.findViewById(R.id.news_content)).getText().toString());
        assertEquals("21 Apr 2024", ((TextView) details.findViewById(R.id.news_date)).getText().toString());
        // The album's two items: an image and a video.
        CustomViewpager pager = details.findViewById(R.id.news_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // getItem(1) builds the second page's fragment; its "type" argument marks the album's
        // second item as a video.
        assertEquals("video", ((NewsDetailsActivity.NewsPagerFragmentAdapter) pager.getAdapter()).getItem(1).getArguments().getString("type"));

        // The share choices appear in a popup window, which exists only after the main looper has
        // run the click's work.
        details.shareBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.mail_share_btn).performClick();
        Intent chooser = next();
        // The mail button wraps its send intent in a chooser, so the mail intent itself is read
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The body must be exactly a newline followed by the title.
        assertEquals("\nWorkshop on the new planning guides", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void serviceCatalogueSectionItemDownloadAndMail() throws Exception {
        RecyclerView grid = tab(home(REMOTE_CONFIG), R.id.menu_service_catalog).getView().findViewById(R.id.service_catalog_list);
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        ServiceContentActivity contents = open(ServiceContentActivity.class, next());
        ListView list = contents.findViewById(R.id.service_catalog_content_list);
        waitFor(() -> list.getAdapter() != null);
        // Section 1 holds one content item; clicking it opens the details screen with that item as
        // the serializable "content" extra.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, next());
        ServiceCatalogContent item = (ServiceCatalogContent) details.getIntent().getSerializableExtra("content");
        assertEquals("Registering a consultancy office", item.getNameEn());
        WebView page = details.findViewById(R.id.service_details_webview);
        // The page comes from the stub server's English HTML for this item, and read() checks its
        // content.
        assertEquals(server.url() + "/WebAPI/Content/ServiceCatalog/consultant_registration_en.html", lastUrl(page));
        assertTrue(read(lastUrl(page)).contains("a valid trade licence"));

        // The download button starts DownloadService, so its intent is taken from the started
        // services, not the started activities.
        details.findViewById(R.id.download_btn).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run the service by itself; buildIntentService and handleIntent run
        // its work on the test thread with that intent, so the file exists once the call returns.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        // The file is saved in the public downloads folder under a name other than the stub
        // file's, and its bytes must equal the stub PDF's.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "consultant_registration.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/content/ServiceCatalog/consultant_guide.pdf")),
                Files.readAllBytes(saved.toPath()));
        NotificationManager notifications = (NotificationManager) details.getSystemService(Context.NOTIFICATION_SERVICE);
        String complete = details.getString(R.string.download_complete);
        // Waits until exactly one notification is posted and its text is the download_complete
        // string.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1
                && complete.equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText()));

        // tapping the finished download opens the saved file in a viewer
        android.content.ComponentName viewer = new android.content.ComponentName("org.viewer", "org.viewer.Pdf");
        // A made-up viewer is registered in the shadow package manager with an ACTION_VIEW filter
        // for application/pdf in the default category, so a view intent for the PDF resolves to an
        // activity.
        android.content.IntentFilter pdf = new android.content.IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        // Sending the notification's pending intent and idling the looper makes the resulting view
        // intent available to next().
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = next();
        // The viewer must get the saved file through a readable content URI carrying the same
        // bytes.
        assertReadable(details, view, view.getData(), Files.readAllBytes(saved.toPath()));

        details.shareBtn.performClick();
        // next() returns a chooser; the mail intent is its EXTRA_INTENT, with the item's name as
        // subject.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Registering a consultancy office", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The attached stream must carry the bytes of the bundled English HTML asset for section
        // 1.
        try (InputStream asset = details.getAssets().open("serviceCatalog/en/1/consultant_registration.html")) {
            assertReadable(details, mail, mail.getParcelableExtra(Intent.EXTRA_STREAM), asset.readAllBytes());
        }
    }

    /** The other app gets the file as a content URI that it is allowed to read. */
    static void assertReadable(Context context, Intent intent, Uri file, byte[] bytes) throws Exception {
        // Only the content scheme passes, and the read-grant bit is tested with a mask, so other
        // flags on the intent do not matter.
        assertEquals("content", file.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the context's content resolver shows the URI is served and yields the
        // expected bytes; the stream is closed afterwards.
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void aboutUsPagesSocialMediaAndObjectives() throws Exception {
        RecyclerView grid = tab(home(REMOTE_CONFIG), R.id.menu_about_us).getView().findViewById(R.id.about_list);
        // Each poll advances the main looper's clock 100 ms, so tasks posted with a delay run
        // before the five items are counted.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getChildCount() == 5;
        });
        // Every page has its title, those between the third and the last too.
        assertEquals(asList("Vision and mission", "Organisation chart", "Objectives and tasks", "Customer charter", "Social media"),
                texts(grid, R.id.tv_grid_item));
        // Child 3 is the customer charter, shown in the details screen's WebView from the stub
        // server.
        grid.getChildAt(3).performClick();
        AboutUsDetailsActivity page = open(AboutUsDetailsActivity.class, next());
        String url = lastUrl(page.findViewById(R.id.about_directorate_webview));
        assertEquals(server.url() + "/WebAPI/Content/AboutUs/charter_en.html", url);
        assertTrue(read(url).contains("<h2>Customer charter</h2>"));

        // Child 4 opens the social media screen, whose YouTube row starts a plain ACTION_VIEW
        // intent for the channel address.
        grid.getChildAt(4).performClick();
        SocialMediaActivity social = open(SocialMediaActivity.class, next());
        social.findViewById(R.id.youtube_layout).performClick();
        Intent youtube = next();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/user/exampleorg", youtube.getDataString());

        // The objectives screen is built directly, not through the grid; its WebView loads a
        // bundled asset whose file name has spaces, and the asset's text is checked by opening it
        // from the assets.
        ObjectivesActivity objectives = Robolectric.buildActivity(ObjectivesActivity.class).setup().get();
        assertEquals("file:///android_asset/Objectives and Tasks_en.html", lastUrl(objectives.findViewById(R.id.objtectives_webview)));
        try (InputStream asset = objectives.getAssets().open("Objectives and Tasks_en.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Allocate, survey and demarcate land."));
        }
    }

    @Test
    public void contactUsBranchOnTheMapOpensInAMapsApp() throws Exception {
        ContactUsFragment contact = (ContactUsFragment) tab(home(REMOTE_CONFIG), R.id.menu_contact_us);
        // The map is a child fragment of the contact tab, so it is looked up in the tab's child
        // fragment manager.
        SupportMapFragment map = (SupportMapFragment) contact.getChildFragmentManager().findFragmentById(R.id.contact_us_map);
        // The camera rests on the last branch added; a tap at the centre hits its marker.
        waitFor(() -> {
            // The click is repeated on every poll until a visible branch name text appears under
            // the map view.
            map.getView().performClick();
            return !texts(map.getView(), R.id.branch_name_txt).isEmpty();
        });
        assertEquals(asList("Call center Sharjah"), texts(map.getView(), R.id.branch_name_txt));
        assertEquals(asList("800 55500"), texts(map.getView(), R.id.branch_tel_txt));
        // texts() gives an empty list here, so no fax text is visible for this branch.
        assertEquals(asList(), texts(map.getView(), R.id.branch_fax_txt));

        // The name text's grandparent is taken as the info window; clicking it starts a view
        // intent whose query holds zoom level 10 and the branch's coordinates.
        View window = (View) map.getView().findViewById(R.id.branch_name_txt).getParent().getParent();
        window.performClick();
        Intent maps = next();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?&z=10&q=25.3102136,56.3459637", maps.getDataString());
    }

    /**
     * Waits until no dialog other than an AlertDialog is still showing; alert dialogs are left out
     * so an error message does not keep the wait going.
     */
    static void waitForLoaders() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && !(d instanceof AlertDialog)));
    }

    @Test
    public void refusedFeedEmptySectionAndServerDown() throws Exception {
        // The feed refuses a URL without an access token: no slides and no news rows, the no-data text instead.
        File noToken = File.createTempFile("remote-config", ".properties");
        // The regex drops "&access_token=" and everything after it to the end of that line,
        // because the dot does not match a line break, and other lines stay as they are; a line
        // ending "?fields=id&access_token=abc" becomes "?fields=id".
        Files.writeString(noToken.toPath(), Files.readString(Paths.get(REMOTE_CONFIG)).replaceAll("&access_token=.*", ""));
        HomeActivityNew home = home(noToken.getPath());
        ListView news = tab(home, R.id.menu_news).getView().findViewById(R.id.news_list);
        // the home's own loaders may close before the feed answers the news tab
        waitFor(() -> ((View) news.getParent()).findViewById(R.id.tv_no_data_found).getVisibility() == View.VISIBLE);
        // With the feed refused, no adapter is ever set.
        assertNull(news.getAdapter());
        // A section with no contents leaves its list empty, with no error.
        ServiceContentActivity empty = open(ServiceContentActivity.class, new Intent(home, ServiceContentActivity.class)
                .putExtra("sectionId", "7").putExtra("sectionName", "Empty"));
        // Section 7 is a hand-made intent for a section with no contents; waiting for loaders
        // first means a null adapter shows an empty result, not a load still running.
        waitForLoaders();
        assertNull(((ListView) empty.findViewById(R.id.service_catalog_content_list)).getAdapter());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The port is the text after the last colon of the server URL, for example 8080 for a URL
        // ending ":8080", kept so the server can be started again on it.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        try {
            open(ServiceContentActivity.class, new Intent(home, ServiceContentActivity.class).putExtra("sectionId", "1"));
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(home.getString(R.string.err_service_down), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Clearing the recorded alert dialogs makes the next wait see only a dialog raised by
            // the about-us tab, not the one just checked.
            ShadowAlertDialog.reset();
            tab(home, R.id.menu_about_us);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(home.getString(R.string.err_service_down), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            // In finally, so the server comes back on the same port even when an assertion above
            // fails.
            server.start(port);
        }
    }
}
