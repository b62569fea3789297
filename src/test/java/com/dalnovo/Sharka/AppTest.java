package com.dalnovo.Sharka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.koushikdutta.ion.Ion;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selbetor.networklayer.manager.NetworkManager;

import java.time.Duration;

import java.util.Locale;

import org.junit.After;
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

    /** The remote-config values the app gets in use (the splash reads them through -Dsharka.remoteconfig). */
    public static final String REMOTE_CONFIG = "stubs/remote-config.properties";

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

    /** A fresh device data folder per test, with the app's files folder where screens save downloads. */
    @Before
    public void deviceDataFolder() throws IOException {
        File data = java.nio.file.Files.createTempDirectory("device-data").toFile();
        new File(data, "data/com.dalnovo.Sharka/files").mkdirs();
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Environment.class, "DIR_ANDROID_DATA", data);
    }

    /** The app keeps its language in statics, which outlive a test: each test starts in English. */
    @Before
    public void startInEnglish() {
        Locale.setDefault(Locale.ENGLISH);
        SharkaController.lang = "en";
        LocaleSinglton.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    /**
     * Robolectric clears the main looper between tests, but not the app's background threads: an
     * answer still on its way would land in the next test, on a screen of the last one. So each
     * test ends once its requests are answered on its own screens. Animations of the
     * nineoldandroids library, kept in its statics, end with the test too.
     */
    @After
    public void settleBackgroundWork() {
        waitForAnswers();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    /**
     * Runs the main looper until every request sent so far (network layer, AsyncTasks, Ion, image
     * loader) is answered and its answer handled.
     */
    public static void waitForAnswers() {
        waitFor(() -> backgroundDone() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static boolean backgroundDone() {
        Object loader = field(ImageLoader.getInstance(), ImageLoader.class, "engine");
        if (loader != null && !(done(field(loader, "taskDistributor")) && done(field(loader, "taskExecutor"))
                && done(field(loader, "taskExecutorForCachedImages")))) {
            return false;
        }
        Map<?, ?> ions = (Map<?, ?>) field(null, Ion.class, "instances");
        for (Object ion : ions.values()) {
            List<Object> groups;
            synchronized (ion) {
                groups = new ArrayList<>(((Map<?, ?>) field(ion, "inFlight")).keySet());
            }
            for (Object group : groups) {
                if (((Ion) ion).getPendingRequestCount(group) > 0) {
                    return false;
                }
            }
        }
        return done(field(NetworkManager.getInstance(), "executor")) && done(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Whether a thread pool ran all it was given. */
    private static boolean done(Object executor) {
        if (!(executor instanceof ThreadPoolExecutor)) {
            return true;
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getTaskCount() == pool.getCompletedTaskCount();
    }

    private static Object field(Object owner, String name) {
        return field(owner, owner.getClass(), name);
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
