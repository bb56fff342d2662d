/*
 * Starts the splash from a launcher intent with the permissions granted and package installs
 * allowed, renders its window into a 480x800 PNG and prints the visible views. print walks the
 * view tree depth first and skips every view that is not VISIBLE, together with its children. It
 * lists a view only when that view has a resource entry name or text.
 */
package com.ralviria.videoeditor.music;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app under Robolectric as the phone's launcher does,
 * with the permissions granted as a user grants them, saves target/splash.png and prints the views
 * shown. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Registers the media store under the "media" authority so the app's media queries resolve
        // during the run.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        TestSupport.grantPermissions();
        // With installs allowed, the splash does not open the unknown-sources settings screen,
        // which it does by default, as SplashAndHomeTest shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Lets posted startup work run before drawing.
        TestSupport.idle();

        View root = splash.getWindow().getDecorView();
        // Measured and laid out at exactly the bitmap's size so the draw fills the whole 480x800
        // image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must exist, or FileOutputStream
        // throws.
        File png = new File("target/splash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + splash.getClass().getName() + ", saved " + png.getAbsolutePath());
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of zero or below, such as View.NO_ID, have no entry name and are skipped.
        String id = view.getId() > 0 && view.getResources() != null ? entryName(view) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            System.out.println("  " + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + (view.isClickable() ? " (tappable)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * getResourceEntryName throws a RuntimeException for ids that are not resource ids, such as
     * ones set in code; those views count as having no id.
     */
    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
