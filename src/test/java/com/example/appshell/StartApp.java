/*
 * Runs the app from the manifest's launcher activity to MainActivity the way a user would. It taps
 * "同意" if that text is shown and "跳过" on GuideActivity. After each screen, record writes a PNG and
 * a text file under target/screens. NATIVE graphics mode lets draw produce real pixels. The shot
 * counter gives the files a numbered prefix in visit order.
 */
package com.example.appshell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command (README): the app from the manifest's launcher against stubs/backend, on to MainActivity as a user goes,
 * each screen written under target/screens as a PNG and its visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    private final File dir = new File("target/screens");
    /**
     * Incremented once per record call, so file names start 01, 02 and so on, in visit order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Activity screen = launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        record(screen);
        if (AppTestBase.findText(screen, "同意") != null) {
            clickText(screen, "同意");
            record(screen);
        }
        // At most four hops, each after a 6 s wait; when follow returns null nothing new has
        // started, and the loop tries again on the same screen.
        for (int i = 0; i < 4 && !screen.getClass().getSimpleName().equals("MainActivity"); i++) {
            later(6000);
            Activity next = follow();
            if (next == null) continue;
            screen = next;
            record(screen);
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                clickText(screen, "跳过");
            }
        }
        // A final wait lets the last screen settle before its closing shot.
        later(2000);
        record(screen);
    }

    private void record(Activity activity) throws Exception {
        // e.g. the third shot taken on MainActivity is named "03-MainActivity".
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // The decor is laid out at a fixed 1080 by 1920 px whatever the configured screen, so
        // every PNG has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> roots = roots(activity);
        // Roots after the first are drawn as dialogs, each centred over its own dimming layer, so
        // two open dialogs give two layers of dimming.
        for (View dialog : roots.subList(1, roots.size())) {
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            // Semi-transparent black laid over everything drawn so far.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog, e.g. a 900 px wide dialog is moved 90 px to the right.
            canvas.translate((1080 - dialog.getMeasuredWidth()) / 2f, (1920 - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Visible texts, one per line, in UTF-8, next to the PNG of the same name.
        Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts(activity)).getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + name + ": " + texts(activity));
    }
}
