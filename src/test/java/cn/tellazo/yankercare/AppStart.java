/*
 * Launches the app under Robolectric with native graphics on a 360 by 640 dp xhdpi screen and
 * prints the texts a user would see. It then draws the decor view into a PNG and asserts that the
 * launch ends on MainActivity, with its drawer layout and a visible tab frame.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.tellazo.yankercare.activity.MainActivity;

/**
 * The README's start command: launches the manifest's launcher activity, prints the visible texts of the
 * screen it reaches and saves a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void launcherReachesMainActivity() throws Exception {
        Activity activity = TestSupport.launch();
        TestSupport.idleUntil(() -> true, 1000);

        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(decor, texts);
        System.out.println("Started " + activity.getClass().getName() + "; visible texts: " + texts);
        // The qualifiers give a 720 by 1280 pixel screen (360 and 640 dp at xhdpi's factor of 2);
        // createBitmap throws if the decor view has not been laid out and either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // The path is relative to the working directory; mkdirs returns false when the folder
        // already exists, which is why its result is not checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when
            // writing fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // The assertions run only after the screenshot is saved, so a failing launch still leaves
        // its picture behind.
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.drawerLayout) instanceof DrawerLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabFrame).getVisibility());
    }

    private static void visibleTexts(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!v.isShown()) return;
        // Empty texts are left out, and so are views that getGlobalVisibleRect reports as lying
        // wholly outside the visible area.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visibleTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
