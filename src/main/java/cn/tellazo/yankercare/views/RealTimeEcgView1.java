/*
 * Renders a scrolling electrocardiogram trace on a translucent SurfaceView, with a fixed trace
 * colour, a calibration pulse and lead label at the left, and a tips string from resources.
 * Batches from drawEcg pass through one worker thread into drawECG, which extends a shared Path,
 * wraps at the trimmed width and repaints a strip of the surface. surfaceCreated derives the grid
 * cell size, sample spacing and vertical scale; surfaceChanged forces a 600 dp height and then
 * reruns that computation under the view's lock, so a worker draw cannot interleave with it.
 * Positive sample values are drawn below the mid-line.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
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

public class RealTimeEcgView1 extends SurfaceView implements SurfaceHolder.Callback {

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
     * X of the next sample in pixels; drawECG sets it back to 0 at width and starts a new path
     * there.
     */
    private float mStartX = 0.0f;
    /**
     * Pixels per sample, unitWidth / (samplingRate / ecgSpeed); 30 px cells at 250 samples and
     * speed 25 give 3 px.
     */
    private float xDistance = 1.0f;

    private Context mContext;

    /**
     * Static, so every instance of this class shares one rate and a change through any view
     * affects the others' next xDistance computation.
     */
    private static int samplingRate = 250; //采样率


    private Paint bgBaseLinePaint;
    private Paint bgBigPaint;
    private Paint gainPaint;
    private Paint bgSmallPaint;
    /**
     * Cells across the height: 1500 px / 50 gives unitWidth 30.
     */
    private float gridCount = 50.0f;
    private float unitWidth;

    /**
     * One worker thread, so batches are drawn strictly in submit order.
     */
    private ExecutorService pool;

    // 绘制控制参数
    private boolean isInit = true;
    /**
     * Vertical pixels per data unit, set in surfaceCreated so that a value of 500 spans ten cells
     * at gain 1.
     */
    private float mvData = 1.0f;


    // 增益
    private final float VERTICALLINENULL = 0.0f; //增益
    private final float VERTICALLINEFIVE = 1.0f;
    private final float VERTICALLINETEN = 2.0f;
    private final float VERTICALLINETWENTY = 4.0f;

    /**
     * Label drawn above the calibration pulse on every redraw.
     */
    private String leadText = "";

    public RealTimeEcgView1(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    /**
     * Attributes go to the superclass only; paints and colours all come from initData.
     */
    public RealTimeEcgView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public RealTimeEcgView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
    }

    /**
     * 绘制ECG 数据异步
     * 
     * @param ecgData
     */
    public void drawEcg(int[] ecgData) {
        // Null or empty batches are dropped before the worker, which indexes the array directly.
        if (ecgData == null || ecgData.length < 1) {
            return;
        }
        // After releaseResource the pool is null and batches are discarded.
        if (pool != null) {
            // The worker gets the caller's array, not a copy, so the caller should not reuse it
            // until it has been drawn.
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
    public void clearCanvas() {
        // Holds the same monitor as drawECG, so the reset cannot land in the middle of a worker
        // batch.
        synchronized (this) {
            mStartX = 0;
            regX = (int) (0 - unitWidth);
            if (path != null) {
                path.reset();
            }
            drawECG(true, null);
        }
    }

    /**
     * 关闭线程池
     */
    public void releaseResource() {
        if (pool != null && !pool.isShutdown()) {
            // shutdownNow stops the worker; nulling the pool makes later drawEcg calls drop data.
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
        // E.g. 500 samples with 30 px cells and speed 25 gives 30 / 20 = 1.5 px per sample.
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    /**
     * 设置走纸速度
     *
     * @param speed 走纸速度
     */
    public void setEcgSpeed(float speed) {
        ecgSpeed = speed;
        // Speed 50 with 30 px cells and 250 samples gives 30 / 5 = 6 px per sample.
        xDistance = unitWidth / (samplingRate / speed);
    }

    public void setEcgGain(float gain) {
        // Points already in the path keep their old scale; the pulse and new points use the new
        // gain, and the full redraw runs on the caller's thread.
        ecgGain = gain;
        drawECG(true, null);
    }

    public void setViewLayout(int width, int height) {
        // Setting isInit makes the next surfaceCreated recompute the grid for the new size.
        isInit = true;
        holder.setFixedSize(width, height);
    }

    public void setGridCount(int count) {
        // Used only when surfaceCreated next recomputes geometry with isInit set.
        gridCount = count;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isInit) {
            width = getWidth();
            height = getHeight();
            unitWidth = height / gridCount;
            // Trims to whole cells: 1000 px with 30 px cells gives 33 cells, so width becomes 990.
            width = (int) ((int) (width / unitWidth) * unitWidth);
            xDistance = unitWidth / (samplingRate / ecgSpeed); // 默认25mm/s
            // 30 px cells give 300 / 500 = 0.6 px per data unit.
            mvData = unitWidth*10 / 500f;
            Log.e("mvData", "==="+ mvData+"==="+unitWidth+"==="+width);

            mStartX = 0;
            regX = (int) (0 - unitWidth);
            isInit = false;
        }

        // Full-surface redraw so the grid and pulse appear before any samples.
        drawECG(true, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        float heightDp = 600;

        // Forces the view height to 600 dp regardless of the size the surface reports.
        float heightPx=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int)heightPx;
        setLayoutParams(layoutParams);

        // surfaceCreated itself is not synchronized, so it is wrapped here; isInit makes it
        // recompute geometry for the changed surface before redrawing.
        synchronized (this) {
            isInit = true;
            surfaceCreated(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void initData() {

        // Each constructor path ends here, so every view owns its own worker until
        // releaseResource.
        pool = Executors.newSingleThreadExecutor();

        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setZOrderOnTop(true);// 使surfaceview放到最顶层
        // Translucent format lets the CLEAR fill in drawECG leave transparent pixels.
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
        textPaint.setTextSize(35);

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
        // Trace colour is fixed here; setPaintColor can change it afterwards.
        lnPaint.setColor(Color.parseColor("#EA5520"));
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
        if (!isUpdate) {
            float startY = 0;
            for (int i = 0; i < data.length; i++) {

                // A point landing at x 0 resets the path, so only the current sweep is kept.
                if (mStartX >= width) {
                    mStartX = 0;
                }
                Log.e("startY", height + "===111===" + data[i] + "-------=" + data[i] * mvData*ecgGain);

                // Reduces to height / 2 + value * mvData * gain: height 1500, value 500, mvData
                // 0.6 and gain 1 give 750 + 300 = 1050, below the mid-line.
                startY = height - (height / 2.0f - data[i] * mvData*ecgGain);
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
            // Dirty strip from two samples left of this batch's first point to two cells past the
            // pen; 10 samples at 3 px ending at x 300 give left 264 and right 360. The surface may
            // enlarge it.
            int l = (int) Math.floor(mStartX - (data.length + 2) * xDistance);
            c = holder.lockCanvas(new Rect(l, 0, (int) (mStartX + unitWidth * 2), height));
        }
        // lockCanvas gives null when the surface is not available, and the frame is then skipped.
        if (null == c) {
            Log.e(TAG, "null == canvas!! ");
            return;
        }
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Tips text sits at a quarter of the width on a fixed 720 px baseline, independent of the
        // view height.
        c.drawText(getResources().getString(R.string.ECGMeasurementTips), width / 4, 720, textPaint);

        //绘制边界线
        if (ecgGain == VERTICALLINEFIVE) {
            // For gains 1, 2 and 4 a thick bar is drawn at x 0 between fixed pixel heights ending
            // at 364.5; any other gain gets a thin full-height line.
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
        // Every fifth column and row counting from 0 uses the heavier paint: lines at 0, 5 and 10
        // cells are heavy.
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

        //绘制增益点线
        this.gainPaint.setStrokeWidth(1f);
        this.gainPaint.setStyle(Paint.Style.FILL);
        c.drawText(this.leadText, 5 * this.unitWidth, height / 2.0f - this.unitWidth * 11, this.gainPaint);
        this.gainPaint.setStrokeWidth(3.0f);
        this.gainPaint.setStyle(Paint.Style.STROKE);

        // Pulse runs flat from 2 to 4 cells, rises 10 * unitWidth * gain, crosses to 6 cells,
        // drops, then runs flat to 8 cells; with 30 px cells and gain 1 it is 300 px tall, the
        // same as the trace offset for a value of 500.
        this.gainPath.reset();
        this.gainPath.moveTo(2 * this.unitWidth, height / 2.0f);
        this.gainPath.lineTo(4 * this.unitWidth, height / 2.0f);
        this.gainPath.lineTo(4 * this.unitWidth, height / 2.0f - 10 * this.unitWidth * this.ecgGain);
        this.gainPath.lineTo(6 * this.unitWidth, height / 2.0f - 10 * this.unitWidth * this.ecgGain);
        this.gainPath.lineTo(6 * this.unitWidth, height / 2.0f);
        this.gainPath.lineTo(8 * this.unitWidth, height / 2.0f);

        c.drawPath(this.gainPath, this.gainPaint);
        // The trace is drawn last so it lies over the grid and pulse; only pixels in the locked
        // area change.
        c.drawPath(path, lnPaint);
        holder.unlockCanvasAndPost(c);
    }

    public void drawECGUpdate() {
        // Switches the surface from translucent to an opaque 32-bit format.
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 as a rounding offset but returns the float unrounded: 12 dp at density 3 gives
        // 36.5.
        return dp * density + 0.5f;
    }

}
