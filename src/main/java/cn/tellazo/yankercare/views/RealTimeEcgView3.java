/*
 * Draws up to three ECG traces in real time on a transparent SurfaceView, stacked in horizontal
 * thirds over a grid. Sample arrays reach drawECGThread through drawEcg, which queues work on a
 * single-thread executor; each call appends samples to the matching Path as a left-to-right sweep
 * that restarts at the left edge, then locks the surface, clears it, draws the grid and paths, and
 * posts. Cell size, snapped width and amplitude scale are computed in surfaceCreated while isInit
 * is set, though speed and sampling rate setters recompute xDistance directly. Paths, sweep
 * positions and the canvas field are shared between the executor and callers, guarded by the
 * synchronized drawECGThread and clearCanvas.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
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
 * 描述: 心电图
 */
public class RealTimeEcgView3 extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Multiplies each sample's vertical offset when it is appended, and when it equals 1, 2 or 4
     * it picks the left-edge marker drawn in drawECGThread.
     */
    private float ecgGain = 1f;
    private Paint gainPaint;
    // gain点坐标
    private Path gainPath;
    private final float VERTICALLINENULL = 0f;
    /**
     * Gain values that drawECGThread compares against ecgGain to choose the marker segment.
     */
    private final float VERTICALLINEFIVE = 1f;
    private final float VERTICALLINETEN = 2f;
    private final float VERTICALLINETWENTY = 4f;
    private static final String TAG = "RealTimeEcgView";
    private Paint bgBigPaint, bgSmallPaint, lnPaint1, lnPaint2, lnPaint3, textPaint, bgBaseLinePaint;
    private Context mContext;
    private int width, height;
    /**
     * Side of one grid cell in pixels; the height is split into three lead bands of gridCount
     * cells each.
     */
    private float unitWidth;
    private static int samplingRate = 250;//采样频率，接收数据时传入
    private float ecgSpeed = 25;
    private float gridCount = 50;
    //心电和SurfaceView联系的纽带
    private SurfaceHolder holder;
    /**
     * Horizontal pixels advanced per sample.
     */
    private float xDistance = 1;
    /**
     * While true, the next surfaceCreated recomputes the geometry from the view size.
     */
    private boolean isInit = true;

    private Path path;
    /**
     * Next x position of each lead's sweep; reset to 0 once it reaches width.
     */
    private float mStartX1;
    private float mStartX2;
    private float mStartX3;
    private Path path2;
    private Path path3;
    /**
     * Pixels per raw sample unit, before gain.
     */
    private float mvData = 1;
    private int regX = -5;

    private String leadText = "";
    /**
     * Non-null only between lockCanvas and unlockCanvasAndPost inside drawECGThread.
     */
    Canvas canvas;

    /**
     * A single thread, so queued frames are drawn one at a time in submission order.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    public RealTimeEcgView3(Context context) {
        super(context);
        mContext = context;
        initData();

    }

    public RealTimeEcgView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();

    }

    public RealTimeEcgView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initData();

    }

    /**
     * A null array leaves that lead's path unchanged and also keeps it from being stroked in that
     * frame.
     */
    public void drawEcg(final int[] ecgData, final int[] ecgData2, final int[] ecgData3) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                drawECGThread(false, ecgData, ecgData2, ecgData3);
            }
        });
    }

    public void drawEcg(final int[] ecgData) {
        if (null == ecgData || ecgData.length < 1) {
            return;
        }

        if (pool != null) {
            pool.submit(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    //清除卡片上的心电波形
    public synchronized void clearCanvas() {

        // Rewinding each sweep to x = 0 makes the next sample of each lead start a fresh path with
        // moveTo; the redraw below runs on the caller's thread and shows only the grid, since it
        // passes no data.
        mStartX1 = 0f;
        mStartX2 = 0f;
        mStartX3 = 0f;
        regX = (int) (0f - unitWidth);
        if (path != null) {
            path.reset();
        }

        if (path2 != null) {
            path2.reset();
        }

        if (path3 != null) {
            path3.reset();
        }
        drawECGThread(true, null, null, null);
    }

    //销毁时回收资源
    public void releaseResource() {
        // shutdownNow drops queued frames; nulling pool makes a second call do nothing.
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    public void setSamplingRate(int samplingRate) {
        // samplingRate is static, so this changes every instance.
        RealTimeEcgView3.samplingRate = samplingRate;
        // Example: unitWidth 6, rate 250, speed 25 gives 250 / 25 = 10 samples per cell, so 0.6 px
        // per sample. Before surfaceCreated unitWidth is 0, so this is 0 until the surface
        // recomputes it.
        xDistance = unitWidth / (RealTimeEcgView3.samplingRate / ecgSpeed);
    }

    public void setEcgSpeed(float ecgSpeed) {
        this.ecgSpeed = ecgSpeed;
        // Doubling the speed to 50 doubles the step to 1.2 px with the numbers above.
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    public void setEcgGain(float ecgGain) {
        // The immediate redraw passes no data, so traces are hidden; points already in the paths
        // keep y values computed with the old gain, and only later samples use the new one.
        this.ecgGain = ecgGain;
        drawECGThread(true, null, null, null);
    }

    public void setViewLayout(int w, int h) {
        // Forces the next surfaceCreated to recompute geometry for the new size.
        isInit = true;
        holder.setFixedSize(w, h);
    }


    public void setGridCount(int gridCount) {
        // Read only in surfaceCreated, and only while isInit is true.
        this.gridCount = gridCount;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isInit) {
            width = getWidth();
            height = getHeight();
            // height / 3 is integer division before the float divide: height 900 with 50 cells
            // gives 300 / 50 = 6 px; height 1000 gives 333 / 50 = 6.66 px.
            unitWidth = height / 3 / gridCount;
            // These two lines trim width to a whole number of cells: 1085 px at 6 px per cell
            // gives 180 cells, so width becomes 1080.
            width = (int) (width / unitWidth);
            width = (int) (width * unitWidth);
            xDistance = unitWidth / (samplingRate / ecgSpeed);
            // With unitWidth 6 this is 0.12 px per sample unit, so 500 units span ten cells.
            mvData = 10 * unitWidth / 500;
            mStartX1 = 0f;
            mStartX2 = 0f;
            mStartX3 = 0f;
            regX = (int) (0f - unitWidth);
            isInit = false;
        }
        Log.e("testsss", "11==" + width + "=" + height + "=" + unitWidth + "==" + width + "==" + xDistance + "==" + mvData + "==" + regX);

        drawECGThread(true, null, null, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        float challenge795 = 795.0f;
        // Converts 795 dp to pixels with the display density and sets it as the layout height each
        // time the surface changes; the width and height arguments go unused.
        int challenge795ToPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, challenge795, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams playRecord3CardViewRl11Params = getLayoutParams();

        playRecord3CardViewRl11Params.height = challenge795ToPixel;
        setLayoutParams(playRecord3CardViewRl11Params);
        Log.e("testsss", "22==" + challenge795ToPixel);
        Log.e("testsss", "22==");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    private void initData() {
        /*---心电图--*/
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        //设置surfaceview为最上层
        setZOrderOnTop(true);
        //设置 surfaceview 透明
        holder.setFormat(PixelFormat.TRANSLUCENT);
        //防锁屏
        setKeepScreenOn(true);

        // Each path collects the current sweep's points across frames until that lead wraps.
        path = new Path();
        path2 = new Path();
        path3 = new Path();
        gainPath = new Path();

        gainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gainPaint.setColor(Color.parseColor("#979797"));
        gainPaint.setStrokeWidth(3f);
        gainPaint.setAntiAlias(true);
        gainPaint.setTextSize(dpToPx(mContext, 12f));
        gainPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffb4b4b5);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(35f);

        bgBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBaseLinePaint.setColor(Color.parseColor("#DD3b3b3b"));
        bgBaseLinePaint.setStrokeWidth(10f);
        bgBaseLinePaint.setAntiAlias(true);
        bgBaseLinePaint.setStyle(Paint.Style.STROKE);
        bgBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgBaseLinePaint.setStrokeJoin(Paint.Join.ROUND);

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

        lnPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint1.setColor(Color.parseColor("#EA5520"));
        lnPaint1.setStrokeWidth(4f);
        lnPaint1.setAntiAlias(true);
        lnPaint1.setStyle(Paint.Style.STROKE);
        lnPaint1.setStrokeCap(Paint.Cap.ROUND);
        lnPaint1.setStrokeJoin(Paint.Join.ROUND);

        lnPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint2.setColor(Color.parseColor("#56CB8F"));
        lnPaint2.setStrokeWidth(4f);
        lnPaint2.setAntiAlias(true);
        lnPaint2.setStyle(Paint.Style.STROKE);
        lnPaint2.setStrokeCap(Paint.Cap.ROUND);
        lnPaint2.setStrokeJoin(Paint.Join.ROUND);

        lnPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint3.setColor(Color.parseColor("#97CBFD"));
        lnPaint3.setStrokeWidth(4f);
        lnPaint3.setAntiAlias(true);
        lnPaint3.setStyle(Paint.Style.STROKE);
        lnPaint3.setStrokeCap(Paint.Cap.ROUND);
        lnPaint3.setStrokeJoin(Paint.Join.ROUND);

    }

    public void setPaintColor(int bigColor, int smallColor, int LineColor) {
        // Only lead 1's trace colour changes; leads 2 and 3 keep the colours set in initData.
        bgBigPaint.setColor(bigColor);
        bgSmallPaint.setColor(smallColor);
        lnPaint1.setColor(LineColor);
    }

    public void setLeadText(String leadText) {
        this.leadText = leadText;
    }

    /**
     * Because this is synchronized, executor frames, clearCanvas and setEcgGain never interleave
     * on the paths or the canvas field.
     */
    private synchronized void drawECGThread(boolean isClear, int[] ecgData, int[] ecgData2, int[] ecgData3) {
        if (!isClear) {
            if (ecgData != null && ecgData.length > 0) {
                for (int i = 0; i < ecgData.length; i++) {
                    // Wrapping to 0 makes the check below reset the path, so the old trace
                    // vanishes on the next frame.
                    if (mStartX1 >= width) {// 超过屏幕宽度
                        mStartX1 = 0;
                    }
                    // Simplifies to height/6 + sample*mvData*gain, the middle of the top band,
                    // with larger values lower on screen since canvas y grows downward. Example:
                    // height 900, sample 100, mvData 0.12, gain 1 gives 150 + 12 = 162.
                    float mStartY = (float) (height / 3f - (height / 3f / 2f - ecgData[i] * mvData * ecgGain));
                    // The exact float compare holds only right after a reset to 0, so it marks the
                    // start of a sweep.
                    if (mStartX1 == 0) {// 重画
                        path.reset();
                        path.moveTo(mStartX1, mStartY);
                    } else {
                        path.lineTo(mStartX1, mStartY);
                    }

                    mStartX1 += xDistance;
                }
            }

            if (ecgData2 != null && ecgData2.length > 0) {
                for (int i = 0; i < ecgData2.length; i++) {
                    if (mStartX2 >= width) {// 超过屏幕宽度
                        mStartX2 = 0;
                    }
                    // Centre of the middle band: height/2 + sample*mvData*gain, e.g. 450 + 12 =
                    // 462 with the numbers above.
                    float mStartY = (float) (height / 3f + height / 3f - (height / 3f / 2f - ecgData2[i] * mvData * ecgGain));
                    if (mStartX2 == 0) {// 重画
                        path2.reset();
                        path2.moveTo(mStartX2, mStartY);
                    } else {
                        path2.lineTo(mStartX2, mStartY);
                    }

                    mStartX2 += xDistance;
                }
            }

            if (ecgData3 != null && ecgData3.length > 0) {
                for (int i = 0; i < ecgData3.length; i++) {
                    if (mStartX3 >= width) {// 超过屏幕宽度
                        mStartX3 = 0;
                    }
                    // Centre of the bottom band: 5*height/6 + sample*mvData*gain, e.g. 750 + 12 =
                    // 762.
                    float mStartY = (float) (height / 3f * 2 + height / 3f - (height / 3f / 2f - ecgData3[i] * mvData * ecgGain));
                    if (mStartX3 == 0) {// 重画
                        path3.reset();
                        path3.moveTo(mStartX3, mStartY);
                    } else {
                        path3.lineTo(mStartX3, mStartY);
                    }

                    mStartX3 += xDistance;
                }
            }
        }

        if (canvas == null) {
            canvas = holder.lockCanvas(null);
        }
        // The frame is dropped, but samples already appended stay in the paths and show in the
        // next frame that draws them.
        if (null == canvas) {
            Log.e(TAG, "null == canvas!! ");
            return;
        }
        // 清空画布为透明
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // width / 4 is integer division; the y position is a fixed 990 px whatever the view
        // height.
        canvas.drawText(getResources().getString(R.string.ECGMeasurementTips), width / 4, 990f, textPaint);

        //---绘制底色轮廓--------
        if (ecgGain == VERTICALLINEFIVE) {
            // For gain 1, 2 or 4 the marker is a thick segment on x = 0 ending at y = 364.5,
            // longer for larger gain; any other gain draws a thin full-height line.
            canvas.drawLine(0, 291.6f, 0, 364.5f, bgBaseLinePaint);
        } else if (ecgGain == VERTICALLINETEN) {
            canvas.drawLine(0, 218.7f, 0, 364.5f, bgBaseLinePaint);
        } else if (ecgGain == VERTICALLINETWENTY) {
            canvas.drawLine(0, 72.9f, 0, 364.5f, bgBaseLinePaint);
        } else {
            canvas.drawLine(0, 0, 0, height, bgBigPaint);
        }

        int i = 0;
        // Every fifth line, counting from 0, uses the heavier paint: with 6 px cells heavy lines
        // fall at 0, 30 and 60 px.
        for (float a = 0; a <= width; a += unitWidth) {
            if (i % 5 == 0) {
                canvas.drawLine(a, 0, a, height, bgBigPaint);
            } else {
                canvas.drawLine(a, 0, a, height, bgSmallPaint);
            }
            i++;
        }
        int j = 0;
        for (float b = 0; b <= height; b += unitWidth) {
            if (j % 5 == 0) {
                canvas.drawLine(0, b, width, b, bgBigPaint);
            } else {
                canvas.drawLine(0, b, width, b, bgSmallPaint);
            }
            j++;
        }

        // Paths are stroked only when this call supplied data for that lead, so clear and gain
        // redraws show the grid alone.
        if (null != ecgData) {
            canvas.drawPath(path, lnPaint1);
        }

        if (null != ecgData2) {
            canvas.drawPath(path2, lnPaint2);
        }

        if (null != ecgData3) {
            canvas.drawPath(path3, lnPaint3);
        }
        holder.unlockCanvasAndPost(canvas);
        // 下一帧重新锁定画布
        canvas = null;

    }

    public void drawECGUpdate() {
        // Replaces the translucent format set in initData with an opaque one.
        this.holder.setFormat(PixelFormat.OPAQUE);
    }

    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 12 dp at density 3 gives 36.5; the result stays a float, so the 0.5 does not
        // round anything here.
        return dp * density + 0.5f;
    }
}
