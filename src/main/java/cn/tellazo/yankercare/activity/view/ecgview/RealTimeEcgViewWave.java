/*
 * Draws a live ECG trace on a transparent SurfaceView as a sweeping pen. Callers hand sample
 * batches to setDrawEcgData, which queues them on one background thread where drawECG handles one
 * batch at a time. drawECG extends a single Path across the width and wraps to the left edge once
 * the sweep passes the right edge. It repaints only a narrow band around the newest points, so the
 * previous sweep stays visible ahead of the pen. Changing speed, gain, box mode or surface size
 * clears the trace through a null batch queued behind any pending batches.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定时采样的SurfaceView画图
 */
public class RealTimeEcgViewWave extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    //画布默认速度 25mm/s
    private float ecgSpeed = 25;
    //画布默认增益:10mm/mV
    private float ecgGain = 10;
    //点间距
    private float pointDistance;
    /**
     * Vertical pixels per sample unit, set by initSpeedAndGain from ecgGain and pixe.
     */
    private float ecgGainJ;
    //每个像素点的坐标
    private float mStartX = 0f;
    private float startY = 0f;
    /**
     * Set in surfaceChanged to a whole number of small boxes; stays 0 until the surface is first
     * sized.
     */
    private float width;
    private float height;
    /**
     * A single thread, so batches and null clears are drawn in the order they were submitted;
     * releaseResource sets it to null.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();
    private Path path;
    private Paint lnPaint;
    /**
     * Samples per second used to turn ecgSpeed into the pixel spacing between samples.
     */
    private static int samplingRate = 250;
    /**
     * When true, every point is shifted right by bigBoxWidth and the sweep wraps that much
     * earlier, so the trace still ends at width.
     */
    private boolean isShowSingle = true;
    /**
     * Stroke width, also used to widen the erase band by half a stroke so no old edge pixels
     * remain.
     */
    private float lnWidth = 4;
    //每厘米的像素数
    private float pixe;
    //大方格的实际大小
    private float bigBoxWidth;
    //每个小格的实际大小
    private float boxWidth;
    private Context mContext;

    public RealTimeEcgViewWave(Context context) {
        super(context);
        this.mContext = context;
        initSize();
        initData();
    }

    public RealTimeEcgViewWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initSize();
        initData();
    }

    public RealTimeEcgViewWave(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initSize();
        initData();
    }

    //设置保存的处理ecg图形数据
    public void setDrawEcgData(final int[] ecgData) {
        //保存数据线程，和读取数据、画波线程分离
        if (pool == null) {
            // After releaseResource the pool is null, so batches are silently dropped.
            return;
        }
        // The array is not copied here; the pool thread reads it when the task runs.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                drawECG(ecgData);
            }
        });
    }

    public void initSize() {
        // Every size below is derived from this pixels-per-centimetre value, so initSize must run
        // before initSpeedAndGain.
        pixe = PixelUtil.getPixelsPerCm(mContext, false);
        boxWidth = pixe / 10;
        bigBoxWidth = pixe / 2;
        initSpeedAndGain();
    }

    /**
     * Example with pixe = 100 and the defaults: pointDistance = 25 / 250 * 100 / 10 = 1 px per
     * sample, and ecgGainJ = 10 * 100 / 10 / 1000 = 0.1 px per unit.
     */
    public void initSpeedAndGain() {
        //相邻采样点之间的像素距离
        pointDistance = ecgSpeed / samplingRate * pixe / 10;
        //放大倍数
        ecgGainJ = ecgGain * pixe / 10 / 1000;
    }

    /**
     * Runs once from each constructor, after initSize; the translucent format and
     * setZOrderOnTop(true) let cleared pixels show whatever lies behind the surface.
     */
    private void initData() {
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSLUCENT);

        this.setKeepScreenOn(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        this.setZOrderOnTop(true);

        path = new Path();

        //画波形线画笔
        lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint.setColor(Color.parseColor("#EA5520"));
        lnPaint.setStrokeWidth(lnWidth);
        lnPaint.setAntiAlias(true);
        lnPaint.setStyle(Paint.Style.STROKE);
        lnPaint.setStrokeCap(Paint.Cap.ROUND);
        lnPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
        //重新计算宽高
        //改变之后宽高要避免不能整除一个小格的情况，计算出多余数量
        width = (float) Math.floor((w / (pixe / 10))) * (pixe / 10);
        height = h;

        // Restarts the sweep at the left edge at the new size.
        clearCanvas();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    //ecgData为各采样点的数值
    private synchronized void drawECG(int[] ecgData) {
        if (ecgData != null) {
            //绘制线条
            for (int datum : ecgData) {
                // Example: width 1080 with bigBoxWidth 50 wraps once mStartX passes 1030, so the
                // last drawn x is about 1080.
                if (mStartX > width - (isShowSingle ? bigBoxWidth : 0)) {
                    //到了边界了，重置相关参数
                    mStartX = 0;
                }
                //单个像素点的y轴的像素位置,获取剩下需要绘制的y轴点
                //数值越大y轴越向上,绘制曲线需要整体往下偏移一半的高
                startY = height - (height / 2 - datum * ecgGainJ);

                // A new sweep discards the old path; the old trace stays on screen only because
                // later frames lock and clear just a small band.
                if (mStartX == 0) {
                    //重置路径
                    path.reset();
                    //应该往下平移一段距离
                    path.moveTo(mStartX + (isShowSingle ? bigBoxWidth : 0), startY);

                }
                //不需要觉得平移坐标，因为需要整体线条整体往下移动
                path.lineTo(mStartX + (isShowSingle ? bigBoxWidth : 0), startY);

                //像素点往右移动的速度,立即推进像素点
                mStartX += pointDistance;
            }
        } else {
            mStartX = 0;
            startY = 0;
        }
        Canvas canvas;
        if (ecgData == null) {
            canvas = holder.lockCanvas(null);
        } else {
            //差val个像素点进行擦除
            int eraser = (int) Math.floor(mStartX - ecgData.length * pointDistance) - (int) Math.ceil(lnWidth / 2);
            // The value goes negative when the sweep wrapped inside this batch, so the band then
            // starts at the left margin.
            if (eraser < 0) {
                eraser = 0;
            }
            //减少裁剪的区域，减少提升效率，只针对可见区域裁剪
            //然后宽度多增加一个小格的值以到达擦除口后面的一部分也擦除
            canvas = holder.lockCanvas(new Rect(eraser + (int) (isShowSingle ? bigBoxWidth : 0), 0, (int) ((mStartX
                    + (isShowSingle ? bigBoxWidth : 0) - pointDistance + boxWidth * 1)), (int) height));
        }

        // lockCanvas returns null before the surface exists or after it is destroyed; the points
        // stay in path and appear with the next frame.
        if (canvas == null) {
            return;
        }

        //删除的画点区域
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawPath(path, lnPaint);

        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * 设置增益
     *
     * @param ecgGain
     */
    public void setEcgGain(float ecgGain) {
        this.ecgGain = ecgGain;

        initSpeedAndGain();
        // The trace already drawn used the old scale, so it is wiped.
        clearCanvas();

    }

    /**
     * 设置速度
     *
     * @param ecgSpeed
     */
    public void setSpeed(float ecgSpeed) {
        this.ecgSpeed = ecgSpeed;

        initSpeedAndGain();
        clearCanvas();

    }

    /**
     * 设置是否绘制大格
     */
    public void setShowSingle(boolean isShowSingle) {
        this.isShowSingle = isShowSingle;
        // The margin applies only to points added from now on, so the current trace is wiped to
        // avoid a mix of both offsets.
        clearCanvas();

    }

    /**
     * 波形颜色
     *
     * @param color
     */
    public void changeWaveColor(int color) {
        // The paint is shared with the drawing thread, so the colour applies from the next frame.
        lnPaint.setColor(color);
    }

    /**
     * 恢复默认参数
     */
    public void resetSpeedAndGain() {
        //重绘之后避免上次的残留先清除
        if (path != null) {
            path.reset();
        }

        ecgSpeed = 25;
        ecgGain = 10;

        initSpeedAndGain();
        clearCanvas();

    }

    /**
     * The path is reset at once on the calling thread. The null batch runs after every batch
     * already queued, then moves the pen back to the left edge and wipes the whole surface.
     */
    public void clearCanvas() {
        if (path != null) {
            path.reset();
        }
        //保证绘制完成后，绘图线程中所有数据绘制完成
        setDrawEcgData(null);
    }

    /**
     * clearCanvas queues a final clear, then shutdownNow stops the executor and drops tasks that
     * have not started. A null pool turns later setDrawEcgData calls into no-ops.
     */
    public void releaseResource() {
        clearCanvas();
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

}
