/*
 * Replaces the chart library's x-axis label drawing so that a label containing "<br/>" appears as
 * two stacked lines. Both lines use grey 10 dp text, and the library's drawXAxisValue still
 * handles the anchor and the rotation angle.
 */
package cn.tellazo.yankercare.custommpchart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // The second line's offset uses the axis's configured text size plus 5 px, not the 10 dp
        // size of the paints below.
        float fontHeight = mXAxis.getTextSize();
        // Only the first two pieces are drawn. For example, "Mon<br/>12" puts "Mon" at y and "12"
        // one line lower, and any third piece is ignored.
        String[] strings= formattedLabel.split("<br/>");
        // These paints are rebuilt on every call, so the text colour and size come from here
        // rather than from the axis settings. Only the axis typeface is carried over.
        Paint mSearchTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSearchTextPaint.setColor( 0xff9b9b9b);
        mSearchTextPaint.setTextAlign(Paint.Align.LEFT);
        mSearchTextPaint.setTextSize(Utils.convertDpToPixel(10f));
        mSearchTextPaint.setTypeface(mXAxis.getTypeface());

        Paint mSearchTextPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSearchTextPaint2.setColor(0xff9b9b9b);
        mSearchTextPaint2.setTextAlign(Paint.Align.LEFT);
        mSearchTextPaint2.setTextSize(Utils.convertDpToPixel(10f));
        mSearchTextPaint2.setTypeface(mXAxis.getTypeface());

        if (strings.length > 1) {
            Utils.drawXAxisValue(c, strings[0], x, y, mSearchTextPaint, anchor, angleDegrees);
            Utils.drawXAxisValue(c, strings[1], x, y + fontHeight+5, mSearchTextPaint2, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(c, formattedLabel, x, y , mSearchTextPaint, anchor, angleDegrees);
        }
    }
}
