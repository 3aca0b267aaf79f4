/*
 * Runs the launcher activity under Robolectric through its full start-up. It then walks the decor
 * view tree to print each visible text view that has an id, and renders the same tree into a PNG
 * file. The main looper is drained before the screen is read, so that posted work has run.
 * Rendering relies on the width and height the tree got from layout.
 */
package com.briberel.francia2016euro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberel.francia2016euro.launcher.ExampleLauncher;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android launches it (mvn test -Dtest=LaunchApp): ExampleLauncher through
 * create, start and resume, prints what its screen shows and saves it as target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        ExampleLauncher launcher = Robolectric.buildActivity(ExampleLauncher.class)
                .create().start().resume().visible().get();
        // Runs every task queued on the main looper, so layout and posted updates are finished
        // before the tree is read and drawn.
        shadowOf(getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();
        print(root);
        // The size comes from the decor view after layout; Bitmap.createBitmap throws if either
        // dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children, so only what the user
        // can see gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are skipped because getResourceEntryName needs a real resource id;
        // the children of such a view are still walked below.
        if (view.getId() != View.NO_ID && view instanceof TextView) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
