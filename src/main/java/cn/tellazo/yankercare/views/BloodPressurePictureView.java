/*
 * Draws a blood-pressure chart: two axis captions, tick numbers, seven coloured zones that
 * together fill an 8-by-8 grid, zone captions and a wrapped note. onMeasure stores the view size.
 * onDraw derives the margins and the cell sizes from that size and the text metrics, builds the
 * zone polygons on its first run only, and reuses them after that. Zones are all filled first, and
 * selected zones are outlined in a second pass. setFocusIndex marks zones as selected and requests
 * a redraw, but it needs the zones to exist, so it only works after the first draw.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.yankercare.R;

import java.util.ArrayList;

public class BloodPressurePictureView extends View {


    /**
     * Measured size stored by onMeasure; every coordinate in onDraw and preparePoints is derived
     * from these two values.
     */
    private int mWidth;
    private int mHeith;
    private Paint mPaint;
    private float leftGap;
    private float rightGap;
    private float topGap;
    /**
     * A y coordinate rather than a margin: the chart's bottom edge, just above the bottom row of
     * numbers; zone polygons are built upward from it.
     */
    private float picBottomGap;
    /**
     * Width of one of the eight grid columns between leftGap and rightGap; yValueDefaultGap below
     * is the height of one of the eight rows.
     */
    private float xValueDefaultGap;
    private float yValueDefaultGap;
    /**
     * The seven zone polygons, null until the first onDraw; a zone's list position is the index
     * that setFocusIndex takes.
     */
    private ArrayList<AreaParams> areas;
    private float wordHeight;

    public BloodPressurePictureView(Context context) {
        super(context);
        initPaint();
    }

    public BloodPressurePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    /**
     * Pass -1 to clear every selection, or 0 to 6 to select that zone. Selecting a zone does not
     * clear the others, so selections accumulate until -1 is passed. Any other negative value
     * matches no zone and only triggers a redraw. Throws if the index is above 6 or if the zones
     * have not been built by a first onDraw.
     */
    public void setFocusIndex(int index) throws Exception {
        if (index > 6) {
            throw new Exception("index 不能大于6");
        }

        if (areas == null) {
            throw new Exception("视图绘制前不能设置选中index值");
        }

        if (index == -1) {//清空选中
            for (AreaParams area : areas) {
                area.isSelected = false;
            }
        } else {
            for (int i = 0; i < areas.size(); i++) {
                if (i == index) {
                    areas.get(i).isSelected = true;
                }
            }
        }
        LogUtils.e("aaa", "setFocusIndex = " + index);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeith = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.e("aaa", " ");
        //1.绘制上面文案
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();

        String diastolicPressure = getResources().getString(R.string.diastolicPressure);
        // Caption at the left edge, with its baseline at |top| minus bottom, about one line down
        // from the top.
        canvas.drawText(diastolicPressure, 0, Math.abs(fontMetrics.top) - fontMetrics.bottom, mPaint);

        // 绘制右侧竖向汉字
        String systolicPressure = getResources().getString(R.string.systolicPressure);//收缩压


        String language = getResources().getConfiguration().locale.getLanguage();

        // Height of one text line, used as the unit for the vertical margins below.
        wordHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);
        rightGap = 0f;
        // For Chinese the label is stacked one character per line along the right edge; for other
        // languages the whole string is drawn rotated.
        if (language.equals("zh")) {
            int total = systolicPressure.length();
            int length = total;
            for (; length > 0; length--) {
                String item = systolicPressure.substring(length - 1, length);
                float x = mWidth - mPaint.measureText(systolicPressure.substring(length - 1, length));
                // Characters are drawn from the last one upward. The last has its baseline at
                // mHeith - 2 and each earlier one sits wordHeight + 2 higher; with wordHeight 20
                // the last two baselines are mHeith - 2 and mHeith - 24.
                float y = mHeith - wordHeight * (total - length) - (total - length + 1) * 2;
                canvas.drawText(item, x, y, mPaint);
                // Overwritten on each pass, so rightGap ends as the width of the first character,
                // which is drawn last.
                rightGap = mPaint.measureText(systolicPressure.substring(length - 1, length));
            }
        } else {
            // Rotating 90 degrees about the centre turns the x axis downward. The chosen x ends
            // the text at the bottom edge, and the y puts its baseline wordHeight in from the
            // right edge, so the label reads top to bottom along that edge.
            canvas.rotate(90, mWidth / 2, mHeith / 2);
            canvas.drawText(systolicPressure, mHeith + (mWidth - mHeith) / 2 - mPaint.measureText(systolicPressure), -(mWidth - mHeith) / 2 + wordHeight, mPaint);
            // Undoes the rotation so the rest of the chart is drawn upright.
            canvas.rotate(-90, mWidth / 2, mHeith / 2);
            rightGap = wordHeight + 2;
        }

        //2.绘制左侧数字

        leftGap = mPaint.measureText("100") + 0;
        // leftGap, set just above, is the width of "100" and is the room kept for the left
        // numbers; topGap is one line plus 10px.
        topGap = wordHeight + 10f;
        // Eight rows fit between topGap and an equal bottom margin; mHeith 500 with wordHeight 20
        // gives topGap 30 and rows of (500 - 60) / 8 = 55.
        yValueDefaultGap = (mHeith - topGap - topGap) / 8f;
        // Eight columns fit between the side margins; mWidth 600, leftGap 30 and rightGap 20 give
        // columns of 550 / 8 = 68.75.
        xValueDefaultGap = (mWidth - leftGap - rightGap) / 8f;

        // Left numbers are right-aligned to leftGap on grid rows 1 to 4 and 6, shifted down half a
        // line. The bottom numbers that follow are centred on columns 2 and 4 to 7, with their
        // baselines 5px above the view's bottom.
        canvas.drawText("110", leftGap - mPaint.measureText("110"), topGap + (yValueDefaultGap * 1 + wordHeight / 2), mPaint);
        canvas.drawText("100", leftGap - mPaint.measureText("100"), topGap + (yValueDefaultGap * 2 + wordHeight / 2), mPaint);
        canvas.drawText("90", leftGap - mPaint.measureText("90"), topGap + (yValueDefaultGap * 3 + wordHeight / 2), mPaint);
        canvas.drawText("80", leftGap - mPaint.measureText("80"), topGap + (yValueDefaultGap * 4 + wordHeight / 2), mPaint);
        canvas.drawText("60", leftGap - mPaint.measureText("60"), topGap + (yValueDefaultGap * 6 + wordHeight / 2), mPaint);

        //3.绘制底部数字

        canvas.drawText("90", leftGap + xValueDefaultGap * 2 - mPaint.measureText("90") / 2, mHeith - 5, mPaint);
        canvas.drawText("120", leftGap + xValueDefaultGap * 4 - mPaint.measureText("120") / 2, mHeith - 5, mPaint);
        canvas.drawText("140", leftGap + xValueDefaultGap * 5 - mPaint.measureText("140") / 2, mHeith - 5, mPaint);
        canvas.drawText("160", leftGap + xValueDefaultGap * 6 - mPaint.measureText("160") / 2, mHeith - 5, mPaint);
        canvas.drawText("180", leftGap + xValueDefaultGap * 7 - mPaint.measureText("180") / 2, mHeith - 5, mPaint);

        // The chart bottom sits one text line plus 5px above the view's bottom, which keeps it
        // clear of the bottom numbers.
        picBottomGap = mHeith - 5 - wordHeight;

        // Zones are built once from the sizes of this first draw and then reused, so later size
        // changes do not move them. Their existence is also what allows setFocusIndex to run.
        if (areas == null) {
            preparePoints();
        }

        // All fills are drawn before any outline, so a selected zone's border is not painted over
        // by a neighbour that is filled later.
        for (AreaParams area : areas) {
            drawArea(canvas, area);
        }

        for (AreaParams area : areas) {
            drawBorder(canvas, area);
        }

        //4.绘制盲区提示
        canvas.drawLine(leftGap + xValueDefaultGap * 6, mHeith - 5 - wordHeight, leftGap + xValueDefaultGap * 6, mHeith - 5 - wordHeight - 20, mPaint);
        // Together with the line above, draws 20px ticks rising from the chart bottom at columns 6
        // and 7.
        canvas.drawLine(leftGap + xValueDefaultGap * 7, mHeith - 5 - wordHeight, leftGap + xValueDefaultGap * 7, mHeith - 5 - wordHeight - 20, mPaint);

        //5.绘制分区文案

        String hbp3 = getResources().getString(R.string.hbp3);
        // Each zone caption is centred in a width that shrinks by one column per step, while its
        // baseline moves down one row per step, roughly following the stepped zones; gbp reuses
        // nhbp's width and lbp drops two rows.
        canvas.drawText(hbp3, (int) ((mWidth - mPaint.measureText(hbp3)) / 2), (int) (topGap + wordHeight), mPaint);

        String hbp2 = getResources().getString(R.string.hbp2);
        canvas.drawText(hbp2, (int) ((mWidth - xValueDefaultGap - mPaint.measureText(hbp2)) / 2), (int) (topGap + wordHeight) + yValueDefaultGap, mPaint);

        String hbp1 = getResources().getString(R.string.hbp1);
        canvas.drawText(hbp1, (int) ((mWidth - xValueDefaultGap * 2 - mPaint.measureText(hbp1)) / 2), (int) (topGap + wordHeight) + yValueDefaultGap * 2, mPaint);

        String nhbp = getResources().getString(R.string.nhbp);
        canvas.drawText(nhbp, (int) ((mWidth - xValueDefaultGap * 3 - mPaint.measureText(nhbp)) / 2), (int) (topGap + wordHeight) + yValueDefaultGap * 3, mPaint);

        String gbp = getResources().getString(R.string.gbp);
        canvas.drawText(gbp, (int) ((mWidth - xValueDefaultGap * 3 - mPaint.measureText(gbp)) / 2), (int) (topGap + wordHeight) + yValueDefaultGap * 4, mPaint);

        String lbp = getResources().getString(R.string.lbp);
        canvas.drawText(lbp, (int) ((mWidth - xValueDefaultGap * 4 - mPaint.measureText(lbp)) / 2), (int) (topGap + wordHeight) + yValueDefaultGap * 6, mPaint);

        //5.绘制区域textView
        TextPaint textPaint = new TextPaint();
        // A separate TextPaint, in the same colour and size as mPaint, because StaticLayout takes
        // a TextPaint.
        textPaint.setColor(Color.parseColor("#212145"));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp14));

        String justDiastolicHbp = getResources().getString(R.string.justDiastolicHbp);
        // Wraps the note into a centred block 2.5 columns wide, which is 171.875px for 68.75px
        // columns.
        StaticLayout layout = new StaticLayout(justDiastolicHbp, textPaint, (int) (xValueDefaultGap * 3 - xValueDefaultGap / 2f), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        // Moves the origin so the block starts 2.5 columns left of rightGap and 4 rows above the
        // chart bottom. This is the last drawing step, so no other drawing here is shifted.
        canvas.translate(mWidth - rightGap - xValueDefaultGap * 3 + xValueDefaultGap / 2f, picBottomGap - yValueDefaultGap * 4);
        layout.draw(canvas);

    }

    /**
     * Builds the seven zones in the order that setFocusIndex indexes them, using columns and rows
     * counted up from picBottomGap. Zones 0 to 2 are nested shapes in the bottom-left corner
     * reaching columns 2, 4 and 5 and rows 2, 4 and 5, and zone 3 fills columns 5 to 8 up to row
     * 5. Zone 4 is the band between rows 5 and 6 up to column 6, and zones 5 and 6 are L shapes
     * wrapping it out to column 7 and row 7, then to column 8 and row 8.
     */
    private void preparePoints() {
        areas = new ArrayList<AreaParams>();

        // 1.第一部分
        ArrayList<Point> cs1 = new ArrayList<>();
        // Points run around each outline in order; drawArea and drawBorder join them and close
        // back to the first point.
        cs1.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 2)));
        cs1.add(new Point((int) leftGap, (int) picBottomGap));
        cs1.add(new Point((int) (leftGap + xValueDefaultGap * 2), (int) picBottomGap));
        cs1.add(new Point((int) (leftGap + xValueDefaultGap * 2), (int) (picBottomGap - yValueDefaultGap * 2)));
        areas.add(new AreaParams(cs1, Color.parseColor("#91FCC5"), false));

        // 2.第二部分
        ArrayList<Point> cs2 = new ArrayList<>();
        // Zone 1's outline traces its inner corner around zone 0, so the two share edges without
        // overlapping.
        cs2.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 4)));
        cs2.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 2)));
        cs2.add(new Point((int) (leftGap + xValueDefaultGap * 2), (int) (picBottomGap - yValueDefaultGap * 2)));
        cs2.add(new Point((int) (leftGap + xValueDefaultGap * 2), (int) (picBottomGap)));
        cs2.add(new Point((int) (leftGap + xValueDefaultGap * 4), (int) (picBottomGap)));
        cs2.add(new Point((int) (leftGap + xValueDefaultGap * 4), (int) (picBottomGap - yValueDefaultGap * 4)));
        areas.add(new AreaParams(cs2, Color.parseColor("#5CEBA2"), false));

        //3.第三部分
        ArrayList<Point> cs3 = new ArrayList<>();
        cs3.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 5)));
        cs3.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 4)));
        cs3.add(new Point((int) (leftGap + xValueDefaultGap * 4), (int) (picBottomGap - yValueDefaultGap * 4)));
        cs3.add(new Point((int) (leftGap + xValueDefaultGap * 4), (int) picBottomGap));
        cs3.add(new Point((int) (leftGap + xValueDefaultGap * 5), (int) picBottomGap));
        cs3.add(new Point((int) (leftGap + xValueDefaultGap * 5), (int) (picBottomGap - yValueDefaultGap * 5)));
        areas.add(new AreaParams(cs3, Color.parseColor("#56CB8F"), false));

        //4.第四部分
        ArrayList<Point> cs4 = new ArrayList<>();
        cs4.add(new Point((int) (leftGap + xValueDefaultGap * 5), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs4.add(new Point((int) (leftGap + xValueDefaultGap * 5), (int) picBottomGap));
        cs4.add(new Point((int) (leftGap + xValueDefaultGap * 8), (int) picBottomGap));
        cs4.add(new Point((int) (leftGap + xValueDefaultGap * 8), (int) (picBottomGap - yValueDefaultGap * 5)));
        areas.add(new AreaParams(cs4, Color.parseColor("#B5E6CD"), false));

        //5.第五部分
        ArrayList<Point> cs5 = new ArrayList<>();
        cs5.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 6)));
        cs5.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 5)));
        cs5.add(new Point((int) (leftGap + xValueDefaultGap * 6), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs5.add(new Point((int) (leftGap + xValueDefaultGap * 6), (int) (picBottomGap - yValueDefaultGap * 6)));
        areas.add(new AreaParams(cs5, Color.parseColor("#FF7A7A"), false));

        //6.第六部分
        ArrayList<Point> cs6 = new ArrayList<>();
        cs6.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 7)));
        cs6.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 6)));
        cs6.add(new Point((int) (leftGap + xValueDefaultGap * 6), (int) (picBottomGap - yValueDefaultGap * 6)));
        cs6.add(new Point((int) (leftGap + xValueDefaultGap * 6), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs6.add(new Point((int) (leftGap + xValueDefaultGap * 7), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs6.add(new Point((int) (leftGap + xValueDefaultGap * 7), (int) (picBottomGap - yValueDefaultGap * 7)));
        areas.add(new AreaParams(cs6, Color.parseColor("#E85B5B"), false));

        //7.第七部分
        ArrayList<Point> cs7 = new ArrayList<>();
        // Zone 6 reaches row 8 and column 8, the top-right corner of the grid.
        cs7.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 8)));
        cs7.add(new Point((int) leftGap, (int) (picBottomGap - yValueDefaultGap * 7)));
        cs7.add(new Point((int) (leftGap + xValueDefaultGap * 7), (int) (picBottomGap - yValueDefaultGap * 7)));
        cs7.add(new Point((int) (leftGap + xValueDefaultGap * 7), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs7.add(new Point((int) (leftGap + xValueDefaultGap * 8), (int) (picBottomGap - yValueDefaultGap * 5)));
        cs7.add(new Point((int) (leftGap + xValueDefaultGap * 8), (int) (picBottomGap - yValueDefaultGap * 8)));
        areas.add(new AreaParams(cs7, Color.parseColor("#C14D4D"), false));
    }

    private void initPaint() {
        // Shared paint for every label and tick line, with its text size taken from the sp14
        // dimension resource.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#212145"));
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp14));
    }

    /**
     * Fills one zone with its colour; a selected zone also gets a grey blur of radius 10, with no
     * offset, around its edges.
     */
    private void drawArea(Canvas canvas, AreaParams area) {
        Path mPath = new Path();
        Paint mPath_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (area.isSelected) {
            mPath_paint.setShadowLayer(10f, 0, 0, Color.parseColor("#999999"));
        }
        mPath_paint.setColor(area.color);
        mPath_paint.setStyle(Paint.Style.FILL);//充满

        for (int i = 0; i < area.points.size(); i++) {
            if (i == 0) {
                mPath.moveTo(area.points.get(i).x, area.points.get(i).y);
            } else {
                mPath.lineTo(area.points.get(i).x, area.points.get(i).y);
            }
        }

        mPath.close(); //使这些点构成封闭的多边形
        canvas.drawPath(mPath, mPath_paint);
    }

    private void drawBorder(Canvas canvas, AreaParams area) {
        // Only selected zones get an outline, drawn as a 5px white stroke with a black shadow
        // offset 6px right and down.
        if (!area.isSelected) {
            return;
        }
        Path mPath = new Path();
        Paint mPath_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath_paint.setStrokeWidth(5f);
        mPath_paint.setColor(Color.WHITE);
        mPath_paint.setStyle(Paint.Style.STROKE);

        mPath_paint.setShadowLayer(10f, 6, 6, Color.BLACK);


        for (int i = 0; i < area.points.size(); i++) {
            if (i == 0) {
                mPath.moveTo(area.points.get(i).x, area.points.get(i).y);
            } else {
                mPath.lineTo(area.points.get(i).x, area.points.get(i).y);
            }
        }

        // Needed for the stroke to draw the last edge back to the first point; a fill closes the
        // shape implicitly anyway.
        mPath.close();
        canvas.drawPath(mPath, mPath_paint);
    }


    /**
     * One zone: its outline points, its fill colour and whether it is selected. As an inner class,
     * each instance belongs to a view instance.
     */
    class AreaParams {
        public boolean isSelected;
        public int color;
        public ArrayList<Point> points;

        /**
         * colorString takes a packed colour int, the value that Color.parseColor returns.
         */
        public AreaParams(ArrayList<Point> points, int colorString, boolean isSelected) {
            this.isSelected = isSelected;
            this.points = points;
            this.color = colorString;
        }

    }
}
