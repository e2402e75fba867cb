package cn.tellazo.base.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base activity with the status bar helpers, which other activities also call statically.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * dark true gives dark status bar icons for a light background, false light icons.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so every other system UI flag on the decor view is kept;
        // only the light status bar bit changes.
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The color is ignored while the translucent status flag is set, and it is only painted
        // when the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a color resource id, resolved here to the color value.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
