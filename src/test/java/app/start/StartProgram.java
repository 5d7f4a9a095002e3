/*
 * Runs the program once under Robolectric, with native graphics on a 411 by 891 dp xhdpi screen.
 * It follows each activity's started intent until none arrives within five seconds, then prints
 * the last screen's view tree and writes it as a PNG. A LocalAiServer is opened first and its
 * address is put in the openai.baseUrl system property. The finally block clears that property
 * whether or not the run fails.
 */
package app.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.standin.LocalAiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host, Robolectric: the App, the launcher activity and each activity it
 * starts. Prints what the last screen shows and saves a picture of it to target/start-screen.png.
 * Not a test (the test run leaves it out); README: mvn -q test -Pstart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartProgram {

    @Test
    public void run() throws IOException {
        try (LocalAiServer server = new LocalAiServer()) {
            System.setProperty("openai.baseUrl", server.getBaseUrl());
            Activity screen = AppLaunch.launch();
            System.out.println("Started " + screen.getClass().getName());
            Activity next;
            // Each pass waits up to five seconds for the current screen to start another one. A
            // null ends the chain, so the screen that started nothing becomes the one printed and
            // saved.
            while ((next = followOrNull(screen)) != null) {
                screen = next;
                System.out.println("Started " + screen.getClass().getName());
            }
            AppLaunch.settle(1_000);

            // The decor view is the root of the whole window, so the print and the picture include
            // the bars as well as the content.
            View root = screen.getWindow().getDecorView();
            System.out.println("The screen of " + screen.getClass().getSimpleName() + " shows:");
            print(root, "  ");
            File picture = new File("target/start-screen.png");
            save(root, picture);
            System.out.println("Picture: " + picture.getAbsolutePath());
        } finally {
            System.clearProperty("openai.baseUrl");
        }
    }

    private static Activity followOrNull(Activity from) {
        android.content.Intent next = AppLaunch.awaitStarted(from, 5_000);
        return next == null ? null : AppLaunch.start(next);
    }

    /** Each shown view with its id, size and text. */
    private static void print(View view, String indent) {
        // Hidden views are skipped together with their children, since isShown is false unless the
        // view and every parent are visible.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            String name;
            try {
                // Views whose ids have no resource entry make the lookup throw, and their number
                // is printed instead.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(view.getId());
            }
            line.append(" #").append(name);
        }
        // Sizes are in pixels, as the last layout set them.
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        // The root is measured and laid out to the full display size in pixels, so the bitmap and
        // the drawn layout match the screen.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target when it is missing; its result is not checked, so a failure shows
        // up when the stream opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
