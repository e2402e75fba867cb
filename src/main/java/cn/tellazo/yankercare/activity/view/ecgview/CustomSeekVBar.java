package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.util.AttributeSet;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

/**
 * Vertical seek bar beside the ECG report waves, used when the waves run down the screen; its
 * progress is the index of the first sample shown.
 */
public class CustomSeekVBar extends VerticalSeekBar {

    /**
     * These constructors forward unchanged to VerticalSeekBar, so the bar can be inflated from
     * layout XML and takes a default style.
     */
    public CustomSeekVBar(Context context) {
        super(context);
    }

    public CustomSeekVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekVBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
