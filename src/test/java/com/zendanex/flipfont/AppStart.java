/*
 * Drives the app screen by screen. run starts the stub and launches each activity from the intent
 * the previous screen started. It waits for that screen to settle, then dumps it through show,
 * which prints the visible view tree via print and saves a PNG.
 */
package com.zendanex.flipfont;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.zendanex.flipfont.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command: runs the app the way Android would, on Robolectric. It starts the stub
 * server where flipfont.server points, launches the manifest's launcher activity under the
 * manifest's application, lets each screen settle (the splash timer runs out), follows each
 * started activity, and prints what each screen shows with a screenshot in target/. Its name
 * keeps it out of the default test run: mvn -B verify -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        String server = System.getProperty("flipfont.server");
        // The port is the text after the first colon of flipfont.server, so 'host:8080' gives
        // 8080. An unset property makes substring throw NullPointerException before the try.
        StubServer stub = StubServer.start(Integer.parseInt(server.substring(server.indexOf(':') + 1)));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // n numbers the screens for the output names. The loop ends once a screen starts no
            // further activity within its wait.
            for (int n = 1; intent != null; n++) {
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Cleared so the wait below can tell whether this screen starts a new activity.
                intent = null;
                // Polls every 100 ms for at most 6 s and runs the main looper's pending work on
                // each pass.
                for (long end = System.currentTimeMillis() + 6000; intent == null && System.currentTimeMillis() < end;
                        Thread.sleep(100)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    // The started-activity queue is read only from 2 s on, so every screen gets at
                    // least that long to settle. The first intent found ends the wait.
                    if (System.currentTimeMillis() > end - 4000) {
                        intent = shadowOf(screen).getNextStartedActivity();
                    }
                }
                String name = n + "-" + screen.getClass().getSimpleName();
                System.out.println("== screen " + name);
                show(screen.getWindow().getDecorView(), "target/screen-" + name + ".png");
                // getLatestDialog is not tied to this screen, so the dialog is dumped only while
                // it is still showing.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog over it");
                    show(dialog.getWindow().getDecorView(), "target/screen-" + name + "-dialog.png");
                }
                System.out.println(intent == null ? "== no further screen" : "== opens " + intent.getComponent());
            }
        } finally {
            // Stops the stub even when a screen throws.
            stub.stop();
        }
    }

    private static void show(View root, String file) throws Exception {
        print(root);
        // Draws at the view's laid-out size; a zero width or height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    private static void print(View view) {
        // Hidden or fully off-screen views are skipped together with all their children, because
        // the return comes before the recursion.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // An id whose top byte is 0x7f belongs to the app's own resources and is printed by its
        // entry name. Framework ids and views with no id fall back to the class's simple name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        // Only nonempty text and images with a drawable are printed. Other views print nothing but
        // still have their children walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("   " + id + ": image " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
