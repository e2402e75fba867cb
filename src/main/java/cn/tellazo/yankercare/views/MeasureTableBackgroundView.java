/*
 * Draws a grid background that is always 50 rows tall and as many columns as fit the width, with
 * every fifth line drawn darker. drawVerticalLine can also turn on a thick marker in column 5. It
 * runs from a start row picked by lineNum down to row 25. onDraw reads the measured size again
 * each time and gets its cell size from the height alone.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.tellazo.base.utils.LogUtils;

public class MeasureTableBackgroundView extends View {
    private Paint mPaint;
    private Paint mPaint1;
    private Paint mPaint2;
    private int mWidth;
    private int mHeith;

    private int gapSize = 0;
    private boolean displayFlag = false;
    /**
     * Each accepted lineNum equals the marker length in rows: 5 starts at row 20, 10 at row 15 and
     * 20 at row 5, all ending at row 25.
     */
    private final int VERTICALLINEFIVE = 5;
    private final int VERTICALLINETEN = 10;
    private final int VERTICALLINETWENTY = 20;
    private int lineNum=0;

    public MeasureTableBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    public MeasureTableBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeith = getMeasuredHeight();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getMeasuredWidth();
        mHeith = getMeasuredHeight();
        // Before layout the measured size is 0, so nothing is drawn.
        if ((mWidth <= 0) || (mHeith <= 0)) {
            return;
        }

        LogUtils.e("aaa","onDraw mWidth = "+mWidth+"  mHeith = "+mHeith);
        // The grid is always 50 rows tall; gapSize is the height split into 50, truncated. A view
        // shorter than 50 px gives gapSize 0 and draws nothing.
        gapSize = (int) (mHeith*1.0f / 50);
        LogUtils.e("aaa","onDraw gapSize = "+gapSize);
        if (gapSize <= 0) {
            return;
        }

        int countH = (mHeith - 1) / gapSize + 1;
        // Column count is the width divided by the gap, rounded up: width 1000 and gap 20 give 999
        // / 20 + 1 = 50 lines, at x 0 to 980.
        int countW = (mWidth - 1) / gapSize + 1;
        LogUtils.e("aaa","onDraw countH = "+countH+"  countW = "+countW);

        // 51 lines from y 0 to 50 * gapSize; truncation can leave a strip below, e.g. height 1020
        // gives gap 20 and the last line at 1000.
        for (int i = 0; i < 51; i++) {
            // Rows 0, 5, 10 and so on use the darker, thicker mPaint; the rest use mPaint1.
            canvas.drawLine(0, 0 + gapSize * i, 0 + (mWidth - 0), 0 + gapSize * i, (i % 5 == 0) ? mPaint: mPaint1);
        }
        for (int i = 0; i < countW; i++) {
            // Vertical lines stop at the bottom grid row, not at the view's full height.
            canvas.drawLine( gapSize * i + 0,0,gapSize*i + 0,gapSize * 50, (i % 5 == 0) ? mPaint: mPaint1);
        }

        if (displayFlag){
            // If lineNum is none of the three constants, no marker is drawn even when displayFlag
            // is true.
            if(lineNum==VERTICALLINEFIVE){  //20

                canvas.drawLine(  gapSize * 5 + 0,gapSize * 20 + 0, gapSize*5 + 0, gapSize*25 ,mPaint2);


            }else  if(lineNum==VERTICALLINETEN){  //15

                canvas.drawLine(  gapSize * 5 + 0,gapSize *15 + 0, gapSize*5 + 0, gapSize*25 ,mPaint2);

            }else  if(lineNum==VERTICALLINETWENTY){  //5

                canvas.drawLine(  gapSize * 5 + 0,gapSize *5 + 0, gapSize*5 + 0, gapSize*25 ,mPaint2);

            }

        }
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setStrokeWidth(0.7f);
        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setColor(Color.parseColor("#999999"));
        mPaint1.setStrokeWidth(0.5f);
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setColor(Color.parseColor("#3b3b3b"));
        mPaint2.setStrokeWidth(4f);

    }


    /**
     * flag false hides the marker; the redraw request applies the new state on the next onDraw.
     */
    public void drawVerticalLine(boolean flag, int line) {
        displayFlag = flag;
        lineNum=line;
        invalidate();
    }
}
