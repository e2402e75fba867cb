/*
 * Renders a scrolling electrocardiogram trace on a translucent SurfaceView over a square grid.
 * Sample batches passed to drawEcg go to a single background thread, which appends them to one
 * shared Path, moves the pen back to the left edge when it passes the usable width, and repaints
 * the changed strip of the surface. Grid geometry (cell size, trimmed width, pixels per sample and
 * vertical scale) is computed in surfaceCreated while isInit is set, so setters that depend on it
 * take effect only after that. drawECG is synchronized, which serializes the background drawing
 * with clearCanvas and setEcgGain running on the caller's thread.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import cn.tellazo.yankercare.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>
 * 绘制动态心电
 * </p>
 */

public class RealTimeEcgView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "RealTimeEcgView";

    private SurfaceHolder holder;
    private Path gainPath;

    private float ecgGain = 1.0f; //增益系数
    private float ecgSpeed = 25.0f; //心电图运行速度
    private Path path;

    private Paint lnPaint; //心电线条

    private Paint textPaint; //文字
    private int width;
    private int height;

    private int regX = -5;
    /**
     * X of the next sample in pixels; drawECG sets it back to 0 once it reaches width, which also
     * restarts the path.
     */
    private float mStartX = 0.0f;
    /**
     * Horizontal pixels per sample, unitWidth / (samplingRate / ecgSpeed): with unitWidth 12, 250
     * samples and speed 25 that is 12 / 10 = 1.2.
     */
    private float xDistance = 1.0f;

    private Context mContext;

    /**
     * Static, so one value is shared by every instance of this class, and a change made through
     * one view is used by the others the next time they recompute xDistance.
     */
    private static int samplingRate = 250; //采样率


    private Paint bgBaseLinePaint;
    private Paint bgBigPaint;
    private Paint gainPaint;
    private Paint bgSmallPaint;
    /**
     * Number of grid cells across the height; unitWidth = height / gridCount, e.g. 600 / 50 = 12
     * px per cell.
     */
    private float gridCount = 50.0f;
    private float unitWidth;

    /**
     * Single-thread executor, so batches are drawn one at a time in the order they were submitted.
     */
    private ExecutorService pool;

    // 绘制控制参数
    private boolean isInit = true;
    /**
     * Pixels per data unit before gain and the divide-by-4 in drawECG; set to height / 596 in
     * surfaceCreated.
     */
    private float mvData = 1.0f;


    // 增益
    private final float VERTICALLINENULL = 0.0f; //增益
    private final float VERTICALLINEFIVE = 1.0f;
    private final float VERTICALLINETEN = 2.0f;
    private final float VERTICALLINETWENTY = 4.0f;

    private String leadText = "";

    // 自定义属性
    private String ecgType; // 心电图类型

    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#EA5520"); // 默认折线颜色
    private int lineColor = DEFAULT_LINE_COLOR; // 折线颜色

    public RealTimeEcgView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public RealTimeEcgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the trace colour and the text drawn at mid-height from the first two RealTimeEcgView
     * attributes; this has to come before initData, which builds the trace paint from lineColor.
     */
    public RealTimeEcgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealTimeEcgView, defStyleAttr, 0);
        lineColor = a.getColor(0, lineColor);
        ecgType = a.getString(1);
        a.recycle();
        initData();
    }

    /**
     * 绘制ECG 数据异步
     * 
     * @param ecgData
     */
    public void drawEcg(int[] ecgData) {
        // Null or empty batches are dropped here because the worker indexes straight into the
        // array.
        if (ecgData == null || ecgData.length < 1) {
            return;
        }
        // After releaseResource the pool is null and batches are discarded without drawing.
        if (pool != null) {
            // The array itself is handed to the worker, not a copy, so the caller should not
            // refill it until it has been drawn.
            pool.submit(new Runnable() {
                @Override
                public void run() {
                    drawECG(false, ecgData);
                }
            });
        }
    }

    /**
     * 清屏
     */
    public synchronized void clearCanvas() {
        // Restarts the trace at the left edge; the full-surface redraw then shows the grid with an
        // empty path.
        mStartX = 0;
        regX = (int) (0 - unitWidth);
        if (path != null) {
            path.reset();
        }
        drawECG(true, null);
    }

    /**
     * 关闭线程池
     */
    public void releaseResource() {
        // shutdownNow stops the worker; nulling the pool makes later drawEcg calls drop their
        // data.
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /**
     * 动态设置采样频率
     *
     * @param samplingFrequency 采样频率
     */
    public void setSamplingRate(int samplingFrequency) {
        samplingRate = samplingFrequency;
        // E.g. 500 samples with unitWidth 12 and speed 25 gives 12 / 20 = 0.6 px per sample;
        // before surfaceCreated unitWidth is 0, so the result is 0 until geometry is computed.
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    /**
     * 设置走纸速度
     *
     * @param speed 走纸速度
     */
    public void setEcgSpeed(float speed) {
        ecgSpeed = speed;
        // Doubling the speed doubles the spacing: 12 / (250 / 50) = 2.4 px per sample.
        xDistance = unitWidth / (samplingRate / speed);
    }

    public void setEcgGain(float gain) {
        // Only points added after this are scaled by the new gain, because the path keeps y values
        // already computed; the redraw runs on the caller's thread and repaints the whole surface.
        ecgGain = gain;
        drawECG(true, null);
    }

    public void setViewLayout(int width, int height) {
        // Setting isInit makes the next surfaceCreated recompute the grid for the new size.
        isInit = true;
        holder.setFixedSize(width, height);
    }

    public void setGridCount(int count) {
        // Takes effect only when surfaceCreated next recomputes geometry with isInit set.
        gridCount = count;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isInit) {
            width = getWidth();
            height = getHeight();
            unitWidth = height / gridCount;
            // Trims the width to whole cells so the grid ends on a line: 1000 px with unitWidth 12
            // gives 83 cells, so width becomes 996.
            width = (int) ((int) (width / unitWidth) * unitWidth);
            xDistance = unitWidth / (samplingRate / ecgSpeed); // 默认25mm/s
            mvData = height / 596f;
            Log.i("mvData", "===" + mvData);

            mStartX = 0;
            regX = (int) (0 - unitWidth);
            isInit = false;
        }

        // Full-surface redraw so the grid shows before any samples arrive.
        drawECG(true, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        float heightDp = 265;

        // Forces the view height to 265 dp whatever size the surface reports; geometry is not
        // recomputed here, only in surfaceCreated.
        float heightPx=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int)heightPx;
        setLayoutParams(layoutParams);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void initData() {

        // Each constructor path ends here, so every view owns its own worker thread until
        // releaseResource.
        pool = Executors.newSingleThreadExecutor();

        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setZOrderOnTop(true);// 使surfaceview放到最顶层
        // Translucent format lets the CLEAR fill in drawECG leave transparent pixels behind the
        // grid.
        holder.setFormat(PixelFormat.TRANSLUCENT);

        setKeepScreenOn(true);

        path = new Path();
        gainPath = new Path();

        // 增益纸带画笔
        gainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gainPaint.setColor(Color.parseColor("#979797"));
        gainPaint.setStrokeWidth(3f);
        gainPaint.setAntiAlias(true);
        gainPaint.setTextSize(dpToPx(mContext, 12));
        gainPaint.setStyle(Paint.Style.STROKE);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffb4b4b5);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);

        //偏左方线
        bgBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBaseLinePaint.setColor(Color.parseColor("#DD3b3b3b"));
        bgBaseLinePaint.setStrokeWidth(10f);
        bgBaseLinePaint.setAntiAlias(true);
        bgBaseLinePaint.setStyle(Paint.Style.STROKE);
        bgBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgBaseLinePaint.setStrokeJoin(Paint.Join.ROUND);

        // 背景网格画笔
        bgBigPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBigPaint.setColor(Color.parseColor("#DD7D7D7D"));
        bgBigPaint.setStrokeWidth(1f);
        bgBigPaint.setAntiAlias(true);
        bgBigPaint.setStyle(Paint.Style.STROKE);
        bgBigPaint.setStrokeCap(Paint.Cap.ROUND);
        bgBigPaint.setStrokeJoin(Paint.Join.ROUND);


        bgSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgSmallPaint.setColor(Color.parseColor("#B4B4B5"));
        bgSmallPaint.setStrokeWidth(0.5f);
        bgSmallPaint.setAntiAlias(true);
        bgSmallPaint.setStyle(Paint.Style.STROKE);
        bgSmallPaint.setStrokeCap(Paint.Cap.ROUND);
        bgSmallPaint.setStrokeJoin(Paint.Join.ROUND);

        // 心电线画笔
        lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint.setColor(lineColor);
        lnPaint.setStrokeWidth(4f);
        lnPaint.setAntiAlias(true);
        lnPaint.setStyle(Paint.Style.STROKE);
        lnPaint.setStrokeCap(Paint.Cap.ROUND);
        lnPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int bgBigColor, int bgSmallColor, int lnColor) {
        bgBigPaint.setColor(bgBigColor);
        bgSmallPaint.setColor(bgSmallColor);
        lnPaint.setColor(lnColor);
    }

    public void setLeadText(String leadText) {
        this.leadText = leadText;
    }

    /**
     * 绘制ECG
     *
     * @param data 数据
     */
    private synchronized void drawECG(boolean isUpdate, int[] data) {
        // A point landing at x 0 resets the path and starts a new subpath, so only the current
        // sweep is kept.
        if (!isUpdate) {
            float startY = 0;
            for (int i = 0; i < data.length; i++) {

                if (mStartX >= width) {
                    mStartX = 0;
                }

                // Positive values move up from the mid-line: height 600, value 400, mvData 1 and
                // gain 1 give 300 - 400 / 4 = 200.
                startY = height / 2.0f - data[i] * mvData*ecgGain/4;

                Log.e("startY", "-----------------"+ height + "==" + data[i] * mvData*ecgGain/4+"=="+ startY);
                if (mStartX == 0) {
                    path.reset();
                    path.moveTo(mStartX, startY);
                } else {
                    path.lineTo(mStartX, startY);
                }
                mStartX += xDistance;
            }
        }
        Canvas c;
        if (isUpdate) {
            c = holder.lockCanvas(null);
        } else {
            // Dirty strip runs from two samples left of this batch's first point to two cells past
            // the pen: 10 samples at 1.2 px ending at x 120 give left floor(120 - 14.4) = 105 and
            // right 120 + 24 = 144. The surface may enlarge this region.
            int l = (int) Math.floor(mStartX - (data.length + 2) * xDistance);
            c = holder.lockCanvas(new Rect(l, 0, (int) (mStartX + unitWidth * 2), height));
        }
        // lockCanvas gives null when the surface is not available, and the frame is then skipped.
        if (null == c) {
            Log.e(TAG, "null == canvas!! ");
            return;
        }
        // Clears the locked area to transparent before the grid and whole path are repainted into
        // it.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (!TextUtils.isEmpty(ecgType)) {
            c.drawText(ecgType, unitWidth * 5, height / 2.0f, textPaint); //根据基线绘制文字
        }

        //绘制边界线
        if (ecgGain == VERTICALLINEFIVE) {
            // For gains 1, 2 and 4 a thick bar is drawn at x 0 between fixed pixel heights ending
            // at 364.5, not scaled with the view; any other gain gets a thin full-height line.
            c.drawLine(0, 291.6f, 0, 364.5f, bgBaseLinePaint);

        } else if (ecgGain == VERTICALLINETEN) {
            c.drawLine(0, 218.7f, 0, 364.5f, bgBaseLinePaint);

        } else if (ecgGain == VERTICALLINETWENTY) {
            c.drawLine(0, 72.9f, 0, 364.5f, bgBaseLinePaint);
        }else {
            c.drawLine(0, 0, 0, height, bgBigPaint);
        }
        //绘制网格线
        int startx = 0;
        int starty = 0;
        // Every fifth column and row, counting from 0, uses the heavier paint: lines at 0, 5 and
        // 10 cells are heavy.
        for (float i = 0; i <= width; i += unitWidth) {
            if (startx % 5 == 0) {
                c.drawLine(i, 0, i, height, bgBigPaint);
            } else {
                c.drawLine(i, 0, i, height, bgSmallPaint);
            }
            startx++;
        }

        for (float i = 0; i <= height; i += unitWidth) {
            if (starty % 5 == 0) {
                c.drawLine(0, i, width, i, bgBigPaint);
            } else {
                c.drawLine(0, i, width, i, bgSmallPaint);
            }
            starty++;
        }

        // The whole path is drawn, but only pixels inside the locked area change.
        c.drawPath(path, lnPaint);
        holder.unlockCanvasAndPost(c);
    }

    public void drawECGUpdate() {
        // Switches the surface from translucent to an opaque 32-bit format.
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 as a rounding offset but returns the unrounded float: 12 dp at density 2 gives
        // 24.5.
        return dp * density + 0.5f;
    }

}
