/*
 * Draws three ECG traces in three equal horizontal lanes over a grid, on a translucent
 * SurfaceView. Sample batches go to a single-thread executor. That task extends one Path per lane
 * and then repaints the grid and the traces in one locked-canvas pass. Because the drawing method
 * is synchronized, that pass cannot overlap the grid-only repaints that clearCanvas, setEcgGain
 * and surfaceCreated run on their own threads. Cell size, per-sample step and pixels per count are
 * computed in surfaceCreated from the view's real size. Each lane's x position sweeps from left to
 * right and starts again from an empty path once it reaches the snapped width.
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

public class RealTimeEcgView4 extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private static final String TAG = "RealTimeEcgView";
    /**
     * Samples per second. Divided by ecgSpeed, it gives how many samples span one grid cell. It is
     * static, so every instance shares it.
     */
    private static int samplingRate = 250;
    /**
     * Multiplies every sample's pixel offset. Gains of exactly 1, 2 and 4 also choose the length
     * of the left-edge baseline marker.
     */
    private float ecgGain = 1;
    private final float VERTICALLINENULL = 0.0f;
    private final float VERTICALLINEFIVE = 1.0f;
    private final float VERTICALLINETEN = 2.0f;
    private final float VERTICALLINETWENTY = 4.0f;
    private float ecgSpeed = 25;
    private int width;
    private int height;
    /**
     * Stays true until surfaceCreated has computed the geometry; setViewLayout sets it back so the
     * next surfaceCreated computes it again.
     */
    private boolean isInit = true;
    private Paint bgBaseLinePaint;
    private Paint bgBigPaint;
    private Paint bgSmallPaint;
    private Paint lnPaint1;
    private Paint lnPaint2;
    private Paint lnPaint3;
    private Path path;
    private Path path2;
    private Path path3;
    private Paint gainPaint;
    private Paint textPaint;
    private Path gainPath;
    /**
     * Horizontal pixels advanced per sample.
     */
    private float xDistance = 1;
    /**
     * Side of one square grid cell in pixels; each lane is gridCount cells tall.
     */
    private float unitWidth;
    /**
     * Next x position for each lane. Each lane wraps on its own, so lanes fed unequal batch
     * lengths drift apart.
     */
    private float mStartX1 = 0;
    private float mStartX2 = 0;
    private float mStartX3 = 0;
    private int regX = -5;
    private Context mContext;

    private float gridCount = 50; // display 50 grids.
    /**
     * Pixels per raw sample count, before gain is applied.
     */
    private float mvData = 1f;
    private String leadText = "";

    public RealTimeEcgView4(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public RealTimeEcgView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    public RealTimeEcgView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initData();
    }

    /**
     * One worker thread, so sample batches are drawn in the order they are submitted.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    /**
     * A null array leaves its lane undrawn in this frame. An empty array keeps that lane's
     * existing path unchanged.
     */
    public void drawEcg(final int[] ecgData,final int[] ecgData2,final int[] ecgData3) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                drawECGThread(false,ecgData,ecgData2,ecgData3);
            }
        });
    }

    public void drawEcg(int[] ecgData) {
        if (ecgData != null && ecgData.length >= 1) {
            if (null != pool) {
                pool.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    /**
     * Clear canvas and draw again
     */
    public synchronized void clearCanvas() {
        // need draw again
        mStartX1 = 0;
        mStartX2 = 0;
        mStartX3 = 0;
        regX = (int) (0 - unitWidth);
        if (null != path) {
            path.reset();
        }
        if (null != path2) {
            path2.reset();
        }
        if (null != path3) {
            path3.reset();
        }

        // With null arrays the pass draws only the grid. The emptied paths reappear with the next
        // batch, starting at x = 0. This runs on the caller's thread.
        drawECGThread(true,null,null,null);
    }

    public void releaseResource() {
        if (pool != null && !pool.isShutdown()) {
            // shutdownNow attempts to interrupt a running draw and drops queued batches. Nulling
            // the pool makes the release one-shot.
            pool.shutdownNow();
            pool = null;
        }
    }

    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
        // Uses the current unitWidth, which stays 0 until surfaceCreated has run. Example:
        // unitWidth 10, rate 500, speed 25 gives 10 / 20 = 0.5 px per sample.
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    public void setEcgSpeed(float ecgSpeed) {
        this.ecgSpeed = ecgSpeed;
        xDistance = unitWidth / (samplingRate / ecgSpeed);
    }

    public void setEcgGain(float ecgGain) {
        this.ecgGain = ecgGain;
        // Points already in the paths keep their old scale; only later samples use the new gain.
        // The immediate repaint shows the grid without traces.
        drawECGThread(true,null,null,null);
    }

    public void setViewLayout(int vWidth, int vHeight) {
        isInit = true;
        // Because isInit is set, the next surfaceCreated recomputes cell size and width from the
        // new size.
        holder.setFixedSize(vWidth, vHeight);
    }

    public void setGridCount(int gridCount) {
        // Read only in surfaceCreated, so a new count takes effect at the next initialisation.
        this.gridCount = gridCount;
    }

    // getHeight and getWidth return 0, if call in initData
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isInit) {
            //init
            height = this.getHeight();
            width = this.getWidth();
            // height / 3 is integer division before dividing by gridCount. Example: height 1500
            // gives 500 / 50 = 10 px per cell.
            unitWidth = height / 3 / gridCount;
            // Rounds the width down to whole cells, so the vertical grid ends on a cell edge.
            // Example: 1083 / 10 = 108.3 becomes 108 cells, so 1080 px.
            width = (int) ((int) (width / unitWidth) * unitWidth);
            // Example: 10 / (250 / 25) = 1 px per sample, so 10 samples fill one cell.
            xDistance = unitWidth / (samplingRate / ecgSpeed);
            // Example: 10 × 10 / 500 = 0.2 px per count, so 500 counts span 10 cells at gain 1.
            mvData = (float) (unitWidth * 10.0f / 500.0f);
            mStartX1 = 0;
            mStartX2 = 0;
            mStartX3 = 0;
            regX = (int) (0 - unitWidth);
            isInit = false;
        }
        Log.e("testsss","11=="+width+"="+height+"="+unitWidth+"=="+width+"=="+xDistance+"=="+mvData+"=="+regX);

        // First paint of the grid once the surface exists.
        drawECGThread(true,null,null,null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sets the layout height to a fixed 795 dp converted to pixels, whatever size the callback
        // reports.
        int screenHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                795, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params =getLayoutParams();
        params.height = screenHeight;
        setLayoutParams(params);
        Log.e("testsss","22=="+screenHeight);
        Log.e("testsss","22==");

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    private void initData() {
        holder = this.getHolder(); // get the surface holder
        holder.addCallback(this);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // Puts the surface above the window and makes it translucent, so the transparent clear in
        // each pass shows what lies beneath.
        this.setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        this.setKeepScreenOn(true);

        path = new Path();
        path2 = new Path();
        path3 = new Path();
        gainPath = new Path();
        gainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gainPaint.setColor(Color.parseColor("#979797"));
        gainPaint.setStrokeWidth(3);
        gainPaint.setAntiAlias(true);
        gainPaint.setTextSize(dpToPx(mContext, 12));
        gainPaint.setStyle(Paint.Style.STROKE);


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffb4b4b5);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(35);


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
        bgSmallPaint.setStrokeWidth(0.5f);
        bgSmallPaint.setAntiAlias(true);
        bgSmallPaint.setStyle(Paint.Style.STROKE);
        bgSmallPaint.setStrokeCap(Paint.Cap.ROUND);
        bgSmallPaint.setStrokeJoin(Paint.Join.ROUND);

        lnPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);

        lnPaint1.setColor(Color.parseColor("#EA5520"));
        lnPaint1.setStrokeWidth(4);
        lnPaint1.setAntiAlias(true);
        lnPaint1.setStyle(Paint.Style.STROKE);
        lnPaint1.setStrokeCap(Paint.Cap.ROUND);
        lnPaint1.setStrokeJoin(Paint.Join.ROUND);

          lnPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint2.setColor(Color.parseColor("#56CB8F"));
        lnPaint2.setStrokeWidth(4);
        lnPaint2.setAntiAlias(true);
        lnPaint2.setStyle(Paint.Style.STROKE);
        lnPaint2.setStrokeCap(Paint.Cap.ROUND);
        lnPaint2.setStrokeJoin(Paint.Join.ROUND);

        lnPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        lnPaint3.setColor(Color.parseColor("#97CBFD"));
        lnPaint3.setStrokeWidth(4);
        lnPaint3.setAntiAlias(true);
        lnPaint3.setStyle(Paint.Style.STROKE);
        lnPaint3.setStrokeCap(Paint.Cap.ROUND);
        lnPaint3.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int bg_big_color, int bg_small_color, int ln_color) {
        bgBigPaint.setColor(bg_big_color);
        bgSmallPaint.setColor(bg_small_color);
        // Changes only the first lane's trace colour; lanes two and three keep their own paints.
        lnPaint1.setColor(ln_color);
    }

    public void setLeadText(String text) {
        leadText = text;
    }

    /**
     * When isRegrid is false, it first appends the given samples to the lane paths. It then always
     * clears the surface and redraws the text, baseline marker, grid and the paths whose arrays
     * were passed.
     */
    private synchronized void drawECGThread(boolean isRegrid, final int[] ecgData, final int[] ecgData2,final int[] ecgData3) {
        if (!isRegrid) {
            if (null != ecgData && ecgData.length > 0) {
                int ecgDataLen = ecgData.length;
                for (int index = 0; index < ecgDataLen; index++) {
                    if (mStartX1 >= width) {
                        mStartX1 = 0;
                    }
                    // This simplifies to laneHeight / 2 + value × mvData × gain. Example: height
                    // 1500, value 100, mvData 0.2, gain 1 gives 250 + 20 = 270. Larger values
                    // therefore move downward on screen.
                    float y = (height / 3.0f) - ((height / 3.0f) / 2.0f - ecgData[index] * mvData * ecgGain);
                    // A wrap resets x to exactly 0, so the old sweep is discarded and a new path
                    // starts at the left edge.
                    if (mStartX1 == 0) {
                        path.reset();
                        path.moveTo(mStartX1, y);
                    } else {
                        path.lineTo(mStartX1, y);
                    }
                    mStartX1 += xDistance;
                }
            }
            if (null != ecgData2 && ecgData2.length > 0) {
                int ecgDataLen = ecgData2.length;
                for (int index = 0; index < ecgDataLen; index++) {
                    if (mStartX2 >= width) {
                        mStartX2 = 0;
                    }
                    // The same formula shifted down one lane, so its centre line lies at half of
                    // lane two's height.
                    float y = (height / 3.0f+(height/3.0f)) - ((height / 3.0f) / 2.0f - ecgData2[index] * mvData * ecgGain);
                    if (mStartX2 == 0) {
                        path2.reset();
                        path2.moveTo(mStartX2, y);
                    } else {
                        path2.lineTo(mStartX2, y);
                    }
                    mStartX2 += xDistance;
                }
            }
            if (null != ecgData3 && ecgData3.length > 0) {
                int ecgDataLen = ecgData3.length;
                for (int index = 0; index < ecgDataLen; index++) {
                    if (mStartX3 >= width) {
                        mStartX3 = 0;
                    }
                    // Shifted down two lanes, which puts its centre line at 2.5 lane heights from
                    // the top.
                    float y = (height / 3.0f*2.0f+(height/3.0f)) - ((height / 3.0f) / 2.0f - ecgData3[index] * mvData * ecgGain);
                    if (mStartX3 == 0) {
                        path3.reset();
                        path3.moveTo(mStartX3, y);
                    } else {
                        path3.lineTo(mStartX3, y);
                    }
                    mStartX3 += xDistance;
                }
            }

        }
        // This is null while the surface does not exist. The path updates above are kept and
        // appear with the next pass that succeeds.
        Canvas canvas = holder.lockCanvas(null);// 独占式锁定，在unlockCanvasAndPost(Canvas)之间不会被其他线程锁定
        if (canvas == null) {
            Log.e(TAG, "null == canvas!! ");
            return;
        }

        // Clears to full transparency rather than painting a colour, so the background comes from
        // beneath the surface.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //提示文字
        canvas.drawText(getResources().getString(R.string.ECGMeasurementTips),width/4,990.0f,textPaint);
        //绘制基线
        if(ecgGain == 1.0f){
            // Gains of exactly 1, 2 and 4 draw a thick left-edge segment with fixed pixel
            // endpoints, longer for higher gain. Any other gain draws a thin full-height line.
            canvas.drawLine(0,291.6f,0,364.5f, bgBaseLinePaint);
        }else if(ecgGain == 2.0f){
            canvas.drawLine(0,218.7f,0,364.5f, bgBaseLinePaint);
        }else if(ecgGain == 4.0f){
            canvas.drawLine(0,72.9f,0,364.5f, bgBaseLinePaint);
        }else{
            canvas.drawLine(0,0,0,height, bgBigPaint);
        }

        int i = 0;
        float x = 0;
        float y = 0;
        // Every fifth line, counted from the top-left corner, uses the darker big-grid paint.
        for (x = 0; x <= width; x += unitWidth) {
            if (i % 5 == 0) {
                canvas.drawLine(x, 0, x, height, bgBigPaint);
            } else {
                canvas.drawLine(x, 0, x, height, bgSmallPaint);
            }
            i++;
        }
        i = 0;
        for (y = 0; y <= height; y += unitWidth) {
            if (i % 5 == 0) {
                canvas.drawLine(0, y, width, y, bgBigPaint);
            } else {
                canvas.drawLine(0, y, width, y, bgSmallPaint);
            }
            i++;
        }

        // Only lanes given a non-null array in this call are drawn, so grid-only repaints hide the
        // traces until the next batch.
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
    }

    public void drawECGUpdate() {
        // Switches the surface from translucent to opaque 32-bit RGBA.
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 12 dp at density 3 gives 36.5. The 0.5 is added, but the result is not
        // truncated.
        return dp * density + 0.5f;
    }
}
