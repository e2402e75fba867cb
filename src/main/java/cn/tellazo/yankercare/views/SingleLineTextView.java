/*
 * Shrinks the view's text size during drawing so the current text fits on one line inside the
 * padding.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SingleLineTextView extends AppCompatTextView {

    private float mTextSize;
    private Paint mTextPaint;

    public SingleLineTextView(Context context) {
        super(context);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = getText().toString();
        int textAreaWidth = getWidth();

        // setTextSize prompts another draw. That draw measures again and, once the text fits,
        // keeps the same size.
        refitText(text, textAreaWidth);
    }

    /**
     * Re size the font so the specified text fits in the text box
     * assuming the text box is the specified width.
     */
    private void refitText(String text, int textWidth) {
        if ((text == null) || (textWidth <= 0)) {
            return;
        }

        mTextPaint = getPaint();
        mTextSize = getTextSize();
        int targetWidth = textWidth - getPaddingLeft() - getPaddingRight();
        float textWidth2 = mTextPaint.measureText(text);
        // Scales the size in proportion and only ever shrinks it. Example: size 40, measured 250,
        // target 200 gives 40 × 0.8 = 32.
        if (textWidth2 > targetWidth) {
            mTextSize *= (targetWidth / textWidth2);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }
}
