/*
 * Builds each activity named by the current intent with Robolectric and drains its main looper. It
 * then lays the screen out, prints the texts that are shown and draws it to a PNG. The next intent
 * is whatever that screen started, so the loop follows the chain. The loop stops at MainActivity,
 * after the one named activity, or when a screen starts nothing even after a tap on its splash
 * animation.
 */
package com.quick.simple.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quick.simple.calculator.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does, from its launcher activity, and follows the activities it starts
 * up to the main screen (tapping the first-launch animation on the way). -Dactivity=NAME (a class
 * name, or one relative to the app's package such as .main.SettingsPage) opens that activity
 * instead; -Dnight=true starts in dark mode. Each screen's visible texts are printed and its
 * picture written to target/screens/NAME.png (-Dscreens=DIR). Not a test: surefire's default
 * includes (*Test) skip it, so it runs only when named (README "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // -Dnight=true: the phone is in dark mode, which the app follows unless Settings picks a theme
        if (Boolean.getBoolean("night")) {
            // The qualifier has to be set before the first activity is built, so its resources are
            // resolved in night mode.
            RuntimeEnvironment.setQualifiers("+night");
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String named = System.getProperty("activity");
        // getLaunchIntentForPackage gives null when no launcher activity is declared, which ends
        // the loop at once.
        Intent intent = named == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, named.startsWith(".") ? pkg + named : named);
        while (intent != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs work posted during setup, so whatever it shows or starts is in place before the
            // screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
            if (named != null || activity instanceof MainActivity) {
                return;
            }
            // Takes the intent the screen started on its own. If there is none and the screen has
            // a splash animation, one tap is tried.
            intent = shadowOf(activity).getNextStartedActivity();
            View animation = activity.findViewById(R.id.splashAnimation);
            if (intent == null && animation != null) {
                System.out.println("(tap on the animation)");
                animation.performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Laid out twice: pages (pagers, lists) are added during the first layout.
        for (int pass = 0; pass < 2; pass++) {
            // EXACTLY with the display size makes the root fill the screen whatever its own layout
            // params say.
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            // Idles after each pass, so work posted during layout runs before the next pass and
            // before drawing.
            shadowOf(Looper.getMainLooper()).idle();
        }
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens property overrides the folder, mkdirs creates it if missing, and a PNG with
        // the same name is overwritten.
        File file = new File(System.getProperty("screens", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
