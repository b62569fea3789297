package com.dalnovo.Sharka;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's run command (not part of the test suite): starts the stand-in server, the app from
 * its launcher activity with the remote-config values it gets in use, and prints what the home
 * screen shows once its requests are answered.
 */
public class AppRun extends AppTest {

    @Test
    public void run() {
        // The values the app gets in use, unless -Dsharka.remoteconfig names others.
        System.setProperty("sharka.remoteconfig", System.getProperty("sharka.remoteconfig", REMOTE_CONFIG));
        Activity home = home();
        waitForAnswers();
        System.out.println("Server: " + server.url());
        System.out.println("Screen: " + home.getClass().getName());
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!text.equals(" \"\"") || view.getId() != View.NO_ID) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                // an id made at run time has no name
            }
            System.out.println(indent + name + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
