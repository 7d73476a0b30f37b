/*
 * Runs as a JUnit test that asserts nothing: its results are the console lines and the PNG file.
 * After the loader closes, it reads the settings the activity holds, the pager position and the
 * visible buttons. It then draws the whole decor view into a bitmap.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the Android host's part. It starts the server stand-in, points the app at it,
 * installs the keyboard stand-in, launches MainActivity, prints what it got and what the screen
 * shows, and saves the window as target/start.png. Run: mvn -q test -Dtest=StartExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        installKeyboard(KEYBOARD, true, false);
        final MainActivity activity = launchMain(null);
        // Waits for the loading dialog to close, so the printed state and the picture show the
        // page after loading.
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        ServerResponse settings = activity.getServerResponse();
        BaseMainFragment main = mainFragment(activity);
        System.out.println("Server:            " + server.url());
        System.out.println("Apply to package:  " + settings.apply_to_package);
        System.out.println("Promoted themes:   " + settings.promoted.size());
        System.out.println("Wallpapers:        " + settings.wallpapers.size());
        System.out.println("Title:             " + activity.getTitle());
        // getCurrentItem is 0-based and is printed 1-based. For example, item 0 of 5 pages prints
        // "1 of 5", followed by that page's class name.
        System.out.println("Current page:      " + (main.viewPager.getCurrentItem() + 1) + " of " + main.pages.size()
                + " (" + main.pages.get(main.viewPager.getCurrentItem()).getClass().getSimpleName() + ")");
        StringBuilder buttons = new StringBuilder();
        listButtons(activity.getWindow().getDecorView(), buttons);
        System.out.println("Visible buttons:   " + buttons);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. NATIVE graphics mode on the class
        // makes Robolectric draw real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory. If target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved:      " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and appends each visible Button's text, as in "[Apply Now]
     * ". A hidden or clipped group is skipped together with all its children. A Button's own
     * children are not visited.
     */
    private static void listButtons(View view, StringBuilder out) {
        // getGlobalVisibleRect is false when no part of the view is on screen, which drops, for
        // example, pager pages that are not currently shown.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof Button) {
            out.append('[').append(((Button) view).getText()).append("] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
