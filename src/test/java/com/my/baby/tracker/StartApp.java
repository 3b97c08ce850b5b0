/*
 * Runs in a fixed 360 by 720 dp xhdpi configuration with native graphics, so the last screen has
 * real dimensions and can be drawn. No database reset or registration happens first, so the screen
 * reached reflects whatever state the test environment starts with. The visible view tree is
 * written as indented text. Drawing to a PNG is attempted separately, so a drawing failure still
 * leaves the text.
 */
package com.my.baby.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (README): runs LaunchActivity as the launcher does, follows the activities it
 * starts and writes what the last one shows to target/start-screen.txt and target/start-screen.png.
 * Kept out of the normal test run by name (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Firebase must exist before any activity is built; Robolectric creates no content
        // providers to do it.
        RegisteredStart.startFirebase();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // Each intent an activity starts becomes the next activity built with that intent, and the
        // loop ends at the first activity that starts none. The two seconds of looper time after
        // each build let delayed starts fire before the next check.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // asSubclass throws if the intent names a class that is not an Activity.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(next, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder dump = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(root, "", dump);
        System.out.print(dump);
        // The path is relative to the working directory, and the target directory must already
        // exist or the write throws.
        Files.write(new File("target/start-screen.txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        try {
            // A root with zero width or height makes createBitmap throw; the Throwable handler
            // below catches this and prints it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("No PNG: " + e);
        }
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // Views that are not visible are skipped along with their whole subtree, so the dump lists
        // only what can be seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0xffffff) { // a resource id, not NO_ID or one made at run time
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Only non-empty texts are quoted, which keeps empty labels and inputs short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (!view.isEnabled()) {
            out.append(" (disabled)");
        }
        out.append('\n');
        // Each child is listed two spaces deeper than its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
