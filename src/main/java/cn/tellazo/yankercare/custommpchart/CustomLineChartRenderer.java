/*
 * Renders MPAndroidChart line data with two changes. Circles come from a per-data-set cache of
 * prebuilt bitmaps whose holes can be switched per circle color through CustomLineDataSet. Value
 * labels are nudged when they would land within 20 px of a label already drawn in the same pass.
 * drawCircles looks up or creates each data set's DataSetImageCache, fills it only when init
 * resized it, then stamps one bitmap centered on each visible entry. drawValues records drawn
 * label positions in mListPoints, cleared at the first data set, so labels avoid each other across
 * all data sets.
 */
package cn.tellazo.yankercare.custommpchart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.tellazo.base.utils.LogUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomLineChartRenderer extends LineChartRenderer {
    public static final String TAG = "CustomLineChartRenderer";
    /**
     * One cache per data-set object, created on first use and never removed here.
     */
    private HashMap<IDataSet, DataSetImageCache> mImageCaches = new HashMap<>();
    /**
     * Reused x/y pair, converted to pixels in place for each circle.
     */
    private float[] mCirclesBuffer = new float[2];
    /**
     * Pixel positions of labels already drawn in the current drawValues pass.
     */
    private List<Point> mListPoints = new ArrayList<>();

    public CustomLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected boolean shouldDrawValues(IDataSet dataSet) {
        // Also skips data sets with no entries.
        return super.shouldDrawValues(dataSet) && dataSet.getEntryCount() > 0;
    }

    @Override
    protected void drawCircles(Canvas c) {
        // Must precede fill, which draws the outer circle with mRenderPaint.
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        mCirclesBuffer[0] = 0;
        mCirclesBuffer[1] = 0;
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0)
                continue;

            // Set before fill so the opaque hole painted into the bitmaps gets this data set's
            // hole color.
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            boolean isDrawHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0f;

            // 0x00112233 marks a hole color of "none", i.e. a transparent hole
            boolean isDrawTransparentHole = isDrawHole && dataSet.getCircleHoleColor() == 0x00112233;

            DataSetImageCache imageCache;
            if (mImageCaches.containsKey(dataSet)) {
                imageCache = mImageCaches.get(dataSet);
            } else {
                imageCache = new DataSetImageCache();
                mImageCaches.put(dataSet, imageCache);
            }

            // only fill the cache with new bitmaps if a new data-set
            if (imageCache.init(dataSet))
                imageCache.fill(dataSet, isDrawHole, isDrawTransparentHole);

            // The visible range is inclusive at both ends: min 10 with range 5 visits indices 10
            // to 15.
            int boundsRangeCount = mXBounds.range + mXBounds.min;
            for (int j = mXBounds.min; j <= boundsRangeCount; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null) break;
                // get the screen position
                mCirclesBuffer[0] = e.getX();
                mCirclesBuffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(mCirclesBuffer);

                // Passing the right edge ends the loop, which relies on entries ordered by x;
                // points left of or above or below the viewport are only skipped.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break;
                // skip circles outside the bounds
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0])
                        || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1]))
                    continue;
                // Bitmaps are chosen by index modulo the color count, so with 3 colors entry 7
                // uses bitmap 1. Drawing at center minus radius puts the bitmap's circle center,
                // at (r, r), on the point.
                Bitmap circleBitmap = imageCache.getBitmap(j);
                if (circleBitmap != null)
                    c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, null);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (isDrawingValuesAllowed(mChart)) {
            List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                if (i == 0) {
                    mListPoints.clear();
                }
                ILineDataSet dataSet = dataSets.get(i);
                if (!shouldDrawValues(dataSet))
                    continue;
                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                // Label lift above the point is 1.75 × radius: radius 4 px gives 7 px, halved to 3
                // px by integer division when circles are off.
                int yOffset = (int) (dataSet.getCircleRadius() * 1.75f);

                if (!dataSet.isDrawCirclesEnabled()) {
                    yOffset = yOffset / 2;
                }
                mXBounds.set(mChart, dataSet);
                // Flat x, y pixel pairs for the visible range, so pair j/2 belongs to entry j/2 +
                // min.
                float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
                // Pooled point holding the icon offset in pixels, returned to the pool after this
                // data set.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {
                    float x = positions[j];
                    float y = positions[j + 1];
                    if (!mViewPortHandler.isInBoundsRight(x))
                        break;

                    // skip values outside the bounds
                    if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y))
                        continue;

                    Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                    if (dataSet.isDrawValuesEnabled()) {
                        float offsetY = y - yOffset;
                        float valueX = x;
                        float valueY = offsetY;
                        try {
                            LineChart chart = (LineChart)mChart;
                            // shift the label away from labels already drawn nearby
                            for (Point point : mListPoints) {
                                // Each stored label within 20 px on both axes pushes this one 20
                                // px right and down. Points are checked once in list order, so a
                                // shift may trigger further shifts from later points, but earlier
                                // points are not rechecked. Example: a label at (100, 50) beside a
                                // stored (110, 60) moves to (120, 70).
                                float disX = Math.abs(valueX - point.x);
                                float disY = Math.abs(valueY - point.y);
                                if (disX < 20 && disY < 20) {
                                    valueX += 20;
                                    valueY += 20;
                                }
                            }
                            // Stored truncated to int, so later comparisons use whole pixels.
                            Point po = new Point();
                            po.x = (int)valueX;
                            po.y = (int)valueY;
                            mListPoints.add(po);
                        } catch (Exception e) {
                            // The exception is printed and the label is drawn at the position
                            // reached so far.
                            e.printStackTrace();
                        }

                        // The label uses the shifted position; the icon below still uses the
                        // unshifted x and y.
                        drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, valueX, valueY, dataSet.getValueTextColor(j / 2));
                        Log.i("CustomLineChartRenderer", "x->" + x + ",y->" + offsetY + "---->value" + entry.getY());
                    }
                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                        Drawable icon = entry.getIcon();
                        Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * Holds one circle bitmap per circle color of a data set; fill draws them once and they are
     * reused on every draw until init resizes the array.
     */
    private class DataSetImageCache {
        private Path mCirclePathBuffer = new Path();
        private Bitmap[] circleBitmaps;

        /**
         * Sets up the cache, returns true if a new cache was created, false if no
         * creation was necessary.
         */
        protected boolean init(ILineDataSet set) {
            // Only a change in color count rebuilds the cache; a new radius, color or hole setting
            // with the same count keeps the old bitmaps.
            int size = set.getCircleColorCount();
            boolean changeSize = circleBitmaps == null || circleBitmaps.length != size;

            // recreate if size changed
            if (changeSize) {
                circleBitmaps = new Bitmap[size];
            } else
                return false;
            return changeSize;
        }

        /**
         * Fills the cache with bitmaps for the given dataset.
         */
        protected void fill(ILineDataSet set, boolean drawCircleHole, boolean drawTransparentCircleHole) {

            int colorCount = set.getCircleColorCount();
            float circleRadius = set.getCircleRadius();
            float circleHoleRadius = set.getCircleHoleRadius();
            boolean drawHole = drawCircleHole;
            boolean drawTransparentHole = drawTransparentCircleHole;

            for (int i = 0; i < colorCount; i++) {

                // The hole array is used only if it has a flag for every color, and then it
                // replaces the hole decision from drawCircles, including that method's radius
                // checks. A transparent hole needs both the per-color flag and the data-set-level
                // transparent setting.
                if (set instanceof CustomLineDataSet) {
                    LogUtils.e("aaaa", "fill here");
                    CustomLineDataSet dataSet = (CustomLineDataSet)set;
                    // per-circle hole settings override the data set's if given for every color
                    if (dataSet.getDrawCircleHole() != null && dataSet.getDrawCircleHole().length >= colorCount) {
                        drawHole = dataSet.getDrawCircleHole()[i];
                        drawTransparentHole = drawHole && drawTransparentCircleHole;
                    } else {
                        drawHole = drawCircleHole;
                        drawTransparentHole = drawTransparentCircleHole;
                    }
                    LogUtils.e("aaaa","fill here drawCircleHole ="+drawHole);
                    LogUtils.e("aaaa","fill here drawTransparentCircleHole ="+drawTransparentHole);
                }
                Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                // Bitmap side is 2.1 × radius truncated (radius 5 px gives 10 px), with the circle
                // centered at (r, r).
                Bitmap circleBitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);

                Canvas canvas = new Canvas(circleBitmap);
                circleBitmaps[i] = circleBitmap;
                mRenderPaint.setColor(set.getCircleColor(i));

                if (drawTransparentHole) {
                    // Begin path for circle with hole
                    mCirclePathBuffer.reset();

                    // The outer circle runs clockwise and the inner one counter-clockwise, so
                    // under the default nonzero winding fill the inner area cancels out and stays
                    // transparent.
                    mCirclePathBuffer.addCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            Path.Direction.CW);

                    // Cut hole in path
                    mCirclePathBuffer.addCircle(
                            circleRadius,
                            circleRadius,
                            circleHoleRadius,
                            Path.Direction.CCW);

                    // Fill in-between
                    canvas.drawPath(mCirclePathBuffer, mRenderPaint);
                } else {
                    canvas.drawCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            mRenderPaint);

                    // Opaque hole painted over the filled circle in the hole color set in
                    // drawCircles.
                    if (drawHole) {
                        canvas.drawCircle(
                                circleRadius,
                                circleRadius,
                                circleHoleRadius,
                                mCirclePaintInner);
                    }
                }
            }
        }

        /**
         * Returns the cached Bitmap at the given index.
         */
        protected Bitmap getBitmap(int index) {
            // Cycles through the bitmaps, so per-color hole flags act per entry only when there is
            // one circle color per entry.
            return circleBitmaps[index % circleBitmaps.length];
        }
    }

}
