/*
 * Draws a fixed-size ECG sheet: a grid of small cells with every fifth line solid, then up to
 * twelve lead traces in three rows of four columns. setData stores one whitespace-separated string
 * of integer samples per lead. onDraw paints the grid, then switches the shared gridPaint to the
 * trace color. For each non-empty lead, initList cuts a fixed window of samples and scales it, and
 * the trace is stroked segment by segment. The size fields (gridHeight, mxSize, pointSpacing and
 * the counts derived from them) drive the measured size, the grid and every trace position.
 */
package cn.tellazo.yankercare.custommpchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 心电图背景View
 *
 */
public class CardiogramView extends View {


    //心电图描绘时间毫秒
    private int cardiogramTime = 4 * 3 * 1000;
    //格子大小
    private int gridSize = 14;
    //格子高度
    private int gridHeight = 6;
    //每个数据点之间的横向间距
    private float pointSpacing = 0.324f;

    /**
     * 画笔
     */
    private Paint gridPaint;
    /**
     * Width of one lead column in large boxes: columns start 13 × 30 = 390 px apart, and initList
     * keeps about 390 / pointSpacing samples so each trace spans that width.
     */
    private int mxSize = 13;
    //横轴大小
    private int horizontalSize = 5 * gridSize + 1;
    //纵轴大小
    private int verticalSize = getVerticalSize(cardiogramTime);
    /**
     * 格子颜色
     */
    private int gridColor = Color.parseColor("#FFAF60");
    /**
     * Trace color; resetPaint puts it on the same gridPaint the grid is drawn with.
     */
    private int cardiogramColor = Color.parseColor("#1b4200");


    /**
     * One sample string per lead, null until setData; a null or empty string makes drawCardiogram
     * skip that lead.
     */
    String MDC_ECG_LEAD_I = null;

    String MDC_ECG_LEAD_II = null;

    String MDC_ECG_LEAD_III = null;

    String MDC_ECG_LEAD_AVR = null;

    String MDC_ECG_LEAD_AVL = null;

    String MDC_ECG_LEAD_AVF = null;

    String MDC_ECG_LEAD_V1 = null;

    String MDC_ECG_LEAD_V2 = null;

    String MDC_ECG_LEAD_V3 = null;

    String MDC_ECG_LEAD_V4 = null;

    String MDC_ECG_LEAD_V5 = null;

    String MDC_ECG_LEAD_V6 = null;


    public CardiogramView(Context context) {
        super(context);
        initPaint();
    }


    public CardiogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public CardiogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: with the defaults the view is 306 × 6 = 1836 px wide
        // and 71 × 6 = 426 px tall.
        setMeasuredDimension(verticalSize * gridHeight, horizontalSize * gridHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid first so the traces are painted over it.
        drawGrid(canvas);
        drawCardiogram(canvas);
    }

    /**
     * 画格子
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        // Horizontal lines end at the last vertical line, (306 − 1) × 6 = 1830 px, so the border
        // closes exactly.
        float xmax = (verticalSize - 1) * gridHeight;
        //直线
        DashPathEffect pathEffectLine = new DashPathEffect(new float[]{1, 0}, 0);
        //虚线
        DashPathEffect pathEffectDash = new DashPathEffect(new float[]{1, 1}, 0);
        // One Path is reused for every line and reset before each, so only the current line is
        // stroked.
        Path path = new Path();
        //画横线
        for (int i = 0; i < horizontalSize; i++) {
            path.reset();
            path.moveTo(0, i * gridHeight);
            path.lineTo(xmax, i * gridHeight);
            if (i == 0 || i % 5 == 0) {
                gridPaint.setPathEffect(pathEffectLine);
            } else {
                gridPaint.setPathEffect(pathEffectDash);
            }
            canvas.drawPath(path, gridPaint);
        }
        //画竖线
        for (int j = 0; j < verticalSize; j++) {
            path.reset();
            path.moveTo(j * gridHeight, 0);
            // Vertical lines end at the last horizontal line, (71 − 1) × 6 = 420 px.
            path.lineTo(j * gridHeight, (horizontalSize - 1) * gridHeight);
            if (j == 0 || j % 5 == 0) {
                gridPaint.setPathEffect(pathEffectLine);
            } else {
                gridPaint.setPathEffect(pathEffectDash);
            }
            canvas.drawPath(path, gridPaint);
        }
        path.close();
    }

    /**
     * 画心电图
     *
     * @param canvas
     */
    private void drawCardiogram(Canvas canvas) {
        // Drops drawGrid's dash effect and switches gridPaint to the trace color before any lead
        // is drawn.
        resetPaint();
        Path path = new Path();
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_I )){
            // Each lead uses a gain of one large box (30 px), a column start x = (column × 13 + 2)
            // × 30 and a baseline y of 90, 210 or 330. For example, aVR starts at (13 + 2) × 30 =
            // 450 px and V4 at (39 + 2) × 30 = 1230 px.
            ArrayList<Float> aListI = initList(MDC_ECG_LEAD_I, gridHeight * 5);
            drawCardiogram("\u2160", aListI, canvas, 2 * gridHeight * 5, 3 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_AVR )){
            ArrayList<Float> aListAVR = initList(MDC_ECG_LEAD_AVR, gridHeight * 5);
            drawCardiogram("aVR", aListAVR, canvas, (mxSize + 2) * gridHeight * 5, 3 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V1 )) {
            ArrayList<Float> aListV1 = initList(MDC_ECG_LEAD_V1, gridHeight * 5);
            drawCardiogram("V1", aListV1, canvas, (mxSize * 2 + 2) * gridHeight * 5, 3 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V4 )){
            ArrayList<Float> aListV4 = initList(MDC_ECG_LEAD_V4, gridHeight * 5);
            drawCardiogram("V4", aListV4, canvas, (mxSize * 3 + 2) * gridHeight * 5, 3 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_II )){
            ArrayList<Float> aListII = initList(MDC_ECG_LEAD_II, gridHeight * 5);
            drawCardiogram("\u2160\u2160", aListII, canvas, 2 * gridHeight * 5, 7 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_AVL )){
            ArrayList<Float> aListAVL = initList(MDC_ECG_LEAD_AVL, gridHeight * 5);
            drawCardiogram("aVL", aListAVL, canvas, (mxSize + 2) * gridHeight * 5, 7 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V2 )) {
            ArrayList<Float> aListV2 = initList(MDC_ECG_LEAD_V2, gridHeight * 5);
            drawCardiogram("V2", aListV2, canvas, (mxSize * 2 + 2) * gridHeight * 5, 7 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V5 )){
            ArrayList<Float> aListV5 = initList(MDC_ECG_LEAD_V5, gridHeight * 5);
            drawCardiogram("V5", aListV5, canvas, (mxSize * 3 + 2) * gridHeight * 5, 7 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_III )){
            ArrayList<Float> aListIII = initList(MDC_ECG_LEAD_III, gridHeight * 5);
            drawCardiogram("\u2160\u2160\u2160", aListIII, canvas, 2 * gridHeight * 5, 11 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_AVF )){
            ArrayList<Float> aListAVF = initList(MDC_ECG_LEAD_AVF, gridHeight * 5);
            drawCardiogram("aVF", aListAVF, canvas, (mxSize + 2) * gridHeight * 5, 11 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V3 )){
            ArrayList<Float> aListV3 = initList(MDC_ECG_LEAD_V3, gridHeight * 5);
            drawCardiogram("V3", aListV3, canvas, (mxSize * 2 + 2) * gridHeight * 5, 11 * gridHeight * 5, path);
        }
        if (!TextUtils.isEmpty(MDC_ECG_LEAD_V6 )){
            ArrayList<Float> aListV6 = initList(MDC_ECG_LEAD_V6, gridHeight * 5);
            drawCardiogram("V6", aListV6, canvas, (mxSize * 3 + 2) * gridHeight * 5, 11 * gridHeight * 5, path);
        }
        path.close();
    }

    /**
     * @param letl   导联名称
     * @param list   数据
     * @param canvas 画布
     * @param x      x轴起始位置
     * @param y      y轴起始位置
     * @param path   笔 绘制路径
     */
    private void drawCardiogram(String letl, ArrayList<Float> list, Canvas canvas, float x, float y, Path path) {

        float startX;
        float startY;
        float stopX;
        float stopY;
        // The label sits 3 × 6 = 18 px above the baseline at the column's left edge.
        canvas.drawText(letl,x,y-gridHeight * 3,gridPaint);
        // Each pass draws the segment from sample n to n + 1, so k samples give k − 1 segments. An
        // empty or one-sample list draws only the label.
        for (int n = 0; n < list.size(); n++) {
            if (n == list.size() - 1) {
                return;
            }
            path.reset();
            startX = x + pointSpacing * (n);
            // Samples are subtracted from the baseline so positive values rise on screen; x
            // advances 0.324 px per sample.
            startY = y - list.get(n);
            stopX = x + pointSpacing * (n + 1);
            stopY = y - list.get(n + 1);
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            canvas.drawPath(path, gridPaint);
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(gridColor);
        gridPaint.setAntiAlias(true);
    }

    /**
     * 画笔清除
     */
    private void resetPaint(){
        // reset() clears every earlier setting, so style, width and antialiasing must be set
        // again.
        gridPaint.reset();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(cardiogramColor);
        gridPaint.setAntiAlias(true);
    }

    /**
     * 设置数据
     */
    public void setData(String MDC_ECG_LEAD_I, String MDC_ECG_LEAD_II, String MDC_ECG_LEAD_III, String MDC_ECG_LEAD_AVR, String MDC_ECG_LEAD_AVL, String MDC_ECG_LEAD_AVF, String MDC_ECG_LEAD_V1, String MDC_ECG_LEAD_V2, String MDC_ECG_LEAD_V3, String MDC_ECG_LEAD_V4, String MDC_ECG_LEAD_V5, String MDC_ECG_LEAD_V6) {
        // Only stores the strings; they are parsed and drawn the next time onDraw runs.
        this.MDC_ECG_LEAD_I = MDC_ECG_LEAD_I;
        this.MDC_ECG_LEAD_II = MDC_ECG_LEAD_II;
        this.MDC_ECG_LEAD_III = MDC_ECG_LEAD_III;
        this.MDC_ECG_LEAD_AVR = MDC_ECG_LEAD_AVR;
        this.MDC_ECG_LEAD_AVL = MDC_ECG_LEAD_AVL;
        this.MDC_ECG_LEAD_AVF = MDC_ECG_LEAD_AVF;
        this.MDC_ECG_LEAD_V1 = MDC_ECG_LEAD_V1;
        this.MDC_ECG_LEAD_V2 = MDC_ECG_LEAD_V2;
        this.MDC_ECG_LEAD_V3 = MDC_ECG_LEAD_V3;
        this.MDC_ECG_LEAD_V4 = MDC_ECG_LEAD_V4;
        this.MDC_ECG_LEAD_V5 = MDC_ECG_LEAD_V5;
        this.MDC_ECG_LEAD_V6 = MDC_ECG_LEAD_V6;
    }

    /**
     * 截短统一长度
     *
     * @param in    数据源
     * @param plush 数据增幅
     * @return 统一的数据
     */
    private ArrayList<Float> initList(String in, float plush) {
        // Samples spanning one column: ceil(5 × 13 × 6 / 0.324) = ceil(1203.7) = 1204.
        int size = (int) Math.ceil(5 * (mxSize) * gridHeight / pointSpacing);
        // Leading samples skipped, 80 small cells' worth: ceil(80 × 6 / 0.324) = ceil(1481.5) =
        // 1482.
        int start = (int) Math.ceil(80 * gridHeight / pointSpacing);

        // Splits on runs of tabs, CR, LF or spaces. Any non-integer token makes Integer.valueOf
        // throw. Fewer than start tokens give an empty list.
        String[] strings2 = in.split("[\t\r\n ]+");
        ArrayList<Float> output = new ArrayList<>();
        for (int i = start; i < strings2.length; i++) {
            // Scales a raw integer by plush / 200; with plush 30, a sample of 200 becomes 30 px,
            // one large box.
            output.add(Float.valueOf(Integer.valueOf(strings2[i]) * plush / 200));
            // The check comes after the add, so indices start through start + size + 1 are kept:
            // 1206 values with the defaults, fewer if the input ends first.
            if (i > start + size) {
                return output;
            }
        }
        return output;
    }

    /**
     * Rounds time / 40 (integer division) up past the next multiple of five and adds one: 12000 ms
     * → 300 → 306. A count already divisible by five still gains five. The field initializer that
     * calls this needs cardiogramTime declared above it.
     */
    private int getVerticalSize(int time) {
        int count = (int) Math.ceil(time / 40);
        count = count + 5 - count % 5 + 1;
        return count;
    }
}
