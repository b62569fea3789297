package com.dalnovo.Sharka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.time.Duration;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs each test class against a fresh stand-in server. The port is chosen once per JVM and kept
 * in sharka.server, since some of the app's URL constants read it when their class loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        String url = System.getProperty("sharka.server");
        int port;
        if (url == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        } else {
            port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
        }
        server = new StubServer().start(port);
        System.setProperty("sharka.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app keeps its language in statics, which outlive a test: each test starts in English. */
    @Before
    public void startInEnglish() {
        Locale.setDefault(Locale.ENGLISH);
        SharkaController.lang = "en";
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    /** The launcher activity last started by launch(). */
    protected static SplashActivity splash;

    /** Starts the launcher activity and waits out the splash; answers the activity it opens, if any. */
    public static Intent launch() {
        splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the app from its launcher and opens the home screen it leads to. */
    public static HomeActivityNew home() {
        Intent intent = launch();
        assertEquals(HomeActivityNew.class.getName(), intent.getComponent().getClassName());
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Runs the main looper until the condition holds; background work runs on real threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
