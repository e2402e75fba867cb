/*
 * Draws a live ECG trace on a SurfaceView over a square grid, moving left to right and wrapping
 * back to the left edge once the trace reaches the grid's width. Callers push sample batches
 * through drawEcg, which queues them on one background thread; that thread appends each sample to
 * a shared Path and repaints only a strip around the newest points, while gain changes, clearing
 * and surface callbacks repaint the whole surface. Cell size, pixels per sample and pixels per
 * sample unit are derived from the view height in surfaceCreated; until then width and height are
 * zero. The path is changed and painted only inside synchronized methods, so batches, clears and
 * repaints never overlap.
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

public class RealTimeEcgView2 extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "RealTimeEcgView";
    private SurfaceHolder holder;

    /**
     * 增益
     */
    private float ecgGain = 1;

    /**
     * Drawing width in pixels, trimmed in surfaceCreated down to a whole number of grid cells so
     * the trace wraps on a grid line.
     */
    private int width;
    /**
     * 高度
     */
    private int height;
    /**
     * 绘制心电路径
     */
    private Path path;
    private Path gainPath;
    /**
     * 网格画笔
     */
    private Paint bgBigPaint, bgSmallPaint;
    /**
     * 心电线画笔
     */
    private Paint lnPaint;
    /**
     * 增益画笔
     */
    private Paint gainPaint;
    private Paint textPaint;
    private Paint bgBaseLinePaint;

    /**
     * 每个竖线之间的距离
     */
    private float unitWidth;


    //实际的采样速率

    private static int samplingRate = 250;
    /**
     * 定标电压（mV）
     */
    private final float VERTICALLINENULL = 0;
    /**
     * Gains that drawECG compares ecgGain against to pick which thick marker to draw at the left
     * edge.
     */
    private final float VERTICALLINEFIVE = 1;
    private final float VERTICALLINETEN = 2;
    private final float VERTICALLINETWENTY = 4;

    /**
     * 走纸速度，默认25mm/s
     */
    private float ecgSpeed = 25;

    /**
     * 开始绘图和重新绘图的布尔值
     */
    private boolean isInit = true;


    /**
     * Pixels advanced per sample, unitWidth / (samplingRate / ecgSpeed); with 20 px cells, 250
     * samples/s and speed 25 that is 10 samples per cell, so 2 px per sample.
     */
    private float xDistance = 1;
    /**
     * 绘制心电的x起始位置
     */
    private float mStartX = 0;
    private int regX = -5;
    /**
     * 网格横向切分数目
     */
    private float gridCount = 50f;

    /**
     * Pixels per raw sample unit, 10 * unitWidth / 500; a 20 px cell gives 0.4, so a sample of 500
     * shifts the trace 200 px before gain.
     */
    private float mvData = 1;

    private Context mContext;

    private String leadText = "";
    /**
     * One worker thread, so batches are drawn in submission order; releaseResource sets it to
     * null, after which drawEcg drops batches.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    public RealTimeEcgView2(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public RealTimeEcgView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public RealTimeEcgView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
    }


    public void drawEcg(int[] ecgData) {

        // The array is read later on the pool thread rather than at submit time.
        if (ecgData == null || ecgData.length < 1) {
            return;
        }
        if (pool != null) {
            pool.submit(new Runnable() {
                @Override
                public void run() {
                    drawECG(false, ecgData);
                }
            });
        }

    }

    /**
     * 清楚布纸画面
     */
    public synchronized void clearCanvas() {
        // Restarting at x 0 makes the next sample open a fresh subpath with moveTo.
        this.mStartX = 0;
        this.regX = (int) (this.mStartX - this.unitWidth);
        if (null != path) {
            path.reset();
        }
        drawECG(true, null);
    }

    /**
     * 释放资源，关闭绘制线程池
     */
    public void releaseResource() {
        if (null != pool && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }

    }

    public void setSamplingRate(int samplingRate) {
        // samplingRate is static, so the new rate applies to every instance, but xDistance is
        // recomputed only here; before surfaceCreated unitWidth is 0, so xDistance stays 0 until
        // geometry is set up.
        RealTimeEcgView2.samplingRate = samplingRate;
        xDistance = unitWidth / (RealTimeEcgView2.samplingRate / ecgSpeed);
    }


    /**
     * 设置走纸速度
     */
    public void setEcgSpeed(float p) {
        ecgSpeed = p;
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    /**
     * 设置增益
     *
     * @params ecg Gain
     */
    public void setEcgGain(float gain) {
        ecgGain = gain;
        // Points already in the path keep the old gain; only later samples are scaled by the new
        // one, plus the left-edge marker changes.
        drawECG(true, null);
    }

    /**
     * 动态修改SurfaceView的宽高
     *
     * @params width，height
     */
    public void setViewLayout(int width, int height) {
        // Flags geometry for recalculation on the next surface callback, then resizes the surface
        // buffer.
        isInit = true;
        holder.setFixedSize(width, height);
    }

    /**
     * 设置网格中横向网格的个数
     *
     * @params ：count
     */
    public void setGridCount(int count) {
        gridCount = (float) count;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        if (isInit) {
            this.width = this.getWidth();
            this.height = this.getHeight();
            // For a 1000 px high view and 50 cells, unitWidth is 20 px.
            this.unitWidth = this.height / this.gridCount;
            // Truncates to whole cells: 1090 px / 20 = 54.5, kept as 54 cells, so width becomes
            // 1080.
            this.width = (int) ((int) (this.width / this.unitWidth) * this.unitWidth);
            xDistance = unitWidth / (samplingRate / ecgSpeed);
            mvData = 10 * unitWidth / 500;
            this.mStartX = 0;
            this.regX = (int) (this.mStartX - this.unitWidth);
            isInit = false;
        }
        drawECG(true, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Geometry is redone when flagged or when the height differs from the cached one, because
        // every derived size scales from height.
        if (isInit || getHeight() != this.height) {
            isInit = true;
            surfaceCreated(surfaceHolder);
        }
        // Every surface change also forces the layout height to 600 dp in pixels.
        int height = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * 初始化变量
     */
    private void initData() {
        holder = getHolder();
        holder.addCallback(this);
        this.setFocusable(true);
        setFocusableInTouchMode(true);
        // Drawn above the window with a translucent format so cleared areas show what lies
        // beneath.
        this.setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);// 设置surfaceview为背景透明状态
        this.setKeepScreenOn(true);

        path = new Path();
        gainPath = new Path();
        gainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gainPaint.setColor(Color.parseColor("#979797"));
        gainPaint.setStrokeWidth(3);
        gainPaint.setAntiAlias(true);
        gainPaint.setTextSize(dpToPx(mContext, 12));
        gainPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#b4b4b5"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize((float) 35);

        bgBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBaseLinePaint.setColor(Color.parseColor("#DD3b3b3b"));
        bgBaseLinePaint.setStrokeWidth(10);
        bgBaseLinePaint.setAntiAlias(true);
        bgBaseLinePaint.setStyle(Paint.Style.STROKE);
        bgBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgBaseLinePaint.setStrokeJoin(Paint.Join.ROUND);

        bgBigPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBigPaint.setColor(Color.parseColor("#DD7D7D7D"));
        bgBigPaint.setStrokeWidth(1);
        bgBigPaint.setAntiAlias(true);
        bgBigPaint.setStyle(Paint.Style.STROKE);
        bgBigPaint.setStrokeCap(Paint.Cap.ROUND);
        bgBigPaint.setStrokeJoin(Paint.Join.ROUND);

        bgSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgSmallPaint.setColor(Color.parseColor("#B4B4B5"));
        bgSmallPaint.setStrokeWidth(.5f);
        bgSmallPaint.setAntiAlias(true);
        bgSmallPaint.setStyle(Paint.Style.STROKE);
        bgSmallPaint.setStrokeCap(Paint.Cap.ROUND);
        bgSmallPaint.setStrokeJoin(Paint.Join.ROUND);

        lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint.setColor(Color.parseColor("#EA5520"));
        lnPaint.setStrokeWidth(4);
        lnPaint.setAntiAlias(true);
        lnPaint.setStyle(Paint.Style.STROKE);
        lnPaint.setStrokeCap(Paint.Cap.ROUND);
        lnPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int bigColor, int smailColor, int lineColor) {
        bgBigPaint.setColor(bigColor);
        bgSmallPaint.setColor(smailColor);
        lnPaint.setColor(lineColor);
    }

    public void setLeadText(String leadText) {
        this.leadText = leadText;
    }

    /**
     * 绘画心电
     *
     * @params：ecgData[]，绘制线程叫此方法
     */
    private synchronized void drawECG(boolean state, int[] ecgData) {
        if (!state) {
            // Each y is height/2 + sample * mvData * ecgGain, so positive samples move down;
            // height 1000, sample 100, mvData 0.4, gain 1 gives 540.
            for (int i = 0; i < ecgData.length; i++) {
                // Wrap is checked before plotting, so the sample that would land at or past width
                // is placed at x 0.
                if (this.mStartX >= width) {
                    this.mStartX = 0;
                }
                float currentY = height - (height / 2f - ecgData[i] * mvData * ecgGain);
                // At x 0 the old path is discarded, so only the current sweep is ever drawn.
                if (this.mStartX == 0) {
                    path.reset();
                    path.moveTo(this.mStartX, currentY);
                } else {
                    path.lineTo(this.mStartX, currentY);
                }
                this.mStartX = this.mStartX + xDistance;
            }
        }


        Canvas canvas;
        if (state) {
            canvas = holder.lockCanvas(null);
        } else {
            // Locks only the strip covering this batch plus two cells ahead; after 10 samples at 2
            // px ending at x 200 with 20 px cells, that is x 176 to 240, and all drawing below is
            // clipped to it.
            canvas = holder.lockCanvas(new Rect((int) Math.floor(this.mStartX - (ecgData.length + 2) * xDistance), 0, (int) (this.mStartX + unitWidth * 2), height));
        }
        if (null == canvas) {
            Log.e(TAG, "null == canvas!! ");
            return;
        }
        //清屏，避免画面重复显示,优化效果
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Hint text sits at a fixed y of 720 px, a quarter of the width in.
        canvas.drawText(getResources().getString(R.string.ECGMeasurementTips), width / 4, 720, textPaint);
        float lineX = 0;
        float lineY = 0;
        int horizontalCount = 0;
        // Each marker ends at y 364.5 and is 72.9 px times the gain long; other gains get a thin
        // full-height line instead.
        if (ecgGain == VERTICALLINEFIVE) {
            canvas.drawLine(0, 291.6f, 0, 364.5f, bgBaseLinePaint);
        } else if (ecgGain == VERTICALLINETEN) {
            canvas.drawLine(0, 218.7f, 0, 364.5f, bgBaseLinePaint);
        } else if (ecgGain == VERTICALLINETWENTY) {
            canvas.drawLine(0, 72.9f, 0, 364.5f, bgBaseLinePaint);
        } else {
            canvas.drawLine(0, 0f, 0, height, bgBigPaint);
        }
        // Lines run every unitWidth from 0 through width inclusive; index 0 and every fifth line
        // use the heavier paint, forming 5 × 5 blocks.
        while (lineX <= this.width) {
            if (horizontalCount % 5 == 0) {
                canvas.drawLine(lineX, 0, lineX, this.height, bgBigPaint);
            } else {
                canvas.drawLine(lineX, 0, lineX, this.height, bgSmallPaint);
            }
            horizontalCount++;
            lineX += this.unitWidth;
        }
        horizontalCount = 0;
        // Same pattern horizontally, from the top edge down through height.
        while (lineY <= this.height) {
            if (horizontalCount % 5 == 0) {
                canvas.drawLine(0, lineY, this.width, lineY, bgBigPaint);
            } else {
                canvas.drawLine(0, lineY, this.width, lineY, bgSmallPaint);
            }
            horizontalCount++;
            lineY += this.unitWidth;
        }

        // The whole path is submitted each time; on a partial lock only its part inside the locked
        // strip reaches the screen.
        canvas.drawPath(path, lnPaint);
        holder.unlockCanvasAndPost(canvas);
    }

    public void drawECGUpdate() {
        // Switches the surface from the translucent format set in initData to opaque-capable
        // 32-bit RGBA.
        holder.setFormat(PixelFormat.RGBA_8888);
    }


    //转换方法
    private float dpToPx(Context context, float num) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 without truncating, so 12 dp at density 3 returns 36.5.
        float dpValue = (num * scale + 0.5f);
        return dpValue;
    }

}
