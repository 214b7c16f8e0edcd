/*
 * Runs under Robolectric with native graphics, so views are really drawn. It starts the local
 * server and prints its base, then builds SplashActivity through its lifecycle. It advances the
 * main looper four seconds so the splash's delayed routing runs, then builds whatever activity the
 * splash started, with that same intent. Once the new screen has settled, it prints every visible
 * text in tree order and renders the decor view into a PNG file.
 */
package com.sytatro.fengxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytatro.fengxin.ui.main.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the stand-in server, runs the launcher
 * activity as the device would, lets the splash end, prints the screen it lands on and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Backend.start().base());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the test clock by four seconds and runs the tasks that fall due in it,
        // which covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by name from the started intent, and the intent itself is passed on,
        // so the new screen sees its extras.
        Activity landed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Runs the posted work of the new screen before it is read or drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = landed.getWindow().getDecorView();
        System.out.println("landed on: " + landed.getClass().getName());
        print(root, "  ");
        // The decor view has a size only after setup laid it out. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins. With empty text the hint shows in parentheses, and a view with neither
            // prints nothing. Buttons and edit texts are TextViews, so they print too.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The same indent is passed down, so the output is a flat list in tree order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
