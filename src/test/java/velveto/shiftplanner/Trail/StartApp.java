package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the program as a person does (README: mvn -B -q test -Dtest=StartApp): main on a fresh install, then each
 * screen that the start opened, top first. Prints the visible texts and writes target/screens/NN-name.png per screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = Host.startMain();
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        while (true) {
            Activity a = host.top();
            String name = String.format("%02d-%s", ++n, a.getClass().getSimpleName());
            System.out.println("=== " + name + " ===");
            for (String t : host.texts())
                System.out.println("  " + t.replace('\n', ' '));
            View root = a.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (a instanceof main)
                break;
            a.finish();
            host.settle();
        }
    }
}
