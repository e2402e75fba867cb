package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Horizontal seek bar under the ECG report waves; its progress is the index of the first sample
 * shown.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    /**
     * All three constructors pass straight through, so the bar inflates from layout XML with or
     * without a default style.
     */
    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
