/*
 * Shows a stored ECG recording one page at a time on a SurfaceView, either horizontally or rotated
 * to run top to bottom. setDateList keeps the whole array and shows its first page. setSlideData
 * turns a drag distance into a new start index, and setDataByProgress jumps to a seek bar
 * position; each then queues one page of samples on a single background thread for drawECG. Page
 * length in samples, pagePointNum, is derived from the surface size, sample spacing and box
 * margin, and is reported through MaxPointNumInterface together with each new start index. drawECG
 * redraws the whole frame and can label whole seconds.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地数据的SurfaceView画图，可滑动，采样率按照250绘制
 * <p>
 * 根据屏幕宽度和小格子大小，去掉放不下完整小格的多余部分
 */
public class RealTimeEcgViewWaveSlide extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    //画布默认速度 25mm/s
    private float ecgSpeed = 25;
    //画布默认增益:10mm/mV
    private float ecgGain = 10;
    //显示数据的开始位置
    private int startPointIndex = 0;
    //点间距
    private float pointDistance;
    /**
     * Pixels per sample unit; vertical mode multiplies it again by doubleData.
     */
    private float ecgGainJ;
    private float height;
    /**
     * In horizontal mode this is trimmed to whole small boxes; in vertical mode height is trimmed
     * instead.
     */
    private float width;
    /**
     * One thread, so pages and clears are drawn strictly in submission order; set to null by
     * releaseResource.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();
    private Path path;
    private Paint lnPaint;
    private Paint textPaint;
    private static int samplingRate = 250;
    /**
     * Read on each frame, so a change shows from the next drawn page.
     */
    private boolean isShowTime = false;
    /**
     * Chooses the axis used for time and the pixe passed to PixelUtil.getPixelsPerCm.
     */
    private boolean isVertical = false;
    /**
     * The whole recording, kept by reference; pages are copied out of it.
     */
    private int[] dataList;
    /**
     * pagePointNum * pointDistance; drawECG restarts the path once the pen passes this length.
     */
    private float pointWidth;//每页宽度
    private int pagePointNum;//每页的x轴采样点
    /**
     * Tracked apart from startPointIndex: drags move both, and clearCanvas sets both to 0.
     */
    private int seekBarProgress;
    /**
     * Upper limit for seekBarProgress on forward drags, set from outside through setMaxSeekBarNum.
     */
    private int maxSeekBarNum;
    private boolean isShowSingle = true;
    //每厘米的像素数
    private float pixe;
    //大方格的实际大小
    private float bigBoxWidth;
    //每个小格的实际大小px
    private float boxWidth;
    private Context mContext;
    /**
     * Extra amplitude factor used only in vertical mode, so a sample there moves 5 times as far as
     * it does horizontally.
     */
    private int doubleData = 5;
    //竖排绘制的当前坐标
    private float mVerStartY = 0f;
    private float verStartX = 0f;
    //横排绘制的当前坐标
    private float mLandStartX = 0f;
    private float landStartY = 0f;
    //每页点数及当前位置的回调
    private MaxPointNumInterface maxPointNumInterface;

    public RealTimeEcgViewWaveSlide(Context context) {
        super(context);
        this.mContext = context;
        initSize();
        initData();
    }

    public RealTimeEcgViewWaveSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initSize();
        initData();
    }

    public RealTimeEcgViewWaveSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initSize();
        initData();
    }

    //设置保存的处理ecg图形数据
    public void setDrawEcgData(final int[] ecgData) {
        //保存数据线程，和读取数据、画波线程分离
        if (pool == null) {
            return;
        }
        // The page array is read later on the pool thread; each caller passes a fresh slice or the
        // stored array itself.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                drawECG(ecgData);
            }
        });
    }

    public void initSize() {
        pixe = PixelUtil.getPixelsPerCm(mContext, isVertical);
        boxWidth = pixe / 10;
        bigBoxWidth = pixe / 2;
        initSpeedAndGain();
    }

    /**
     * Example: width 1080, bigBoxWidth 50, pointDistance 1 gives pagePointNum = floor(1030 / 1) =
     * 1030. Before the surface is sized, width is 0, so the result is zero or negative and
     * drawFirstPage draws nothing.
     */
    public void initSpeedAndGain() {
        //相邻采样点之间的像素距离
        pointDistance = ecgSpeed / samplingRate * pixe / 10;
        //放大倍数
        ecgGainJ = ecgGain * pixe / 10 / 1000;

        if (isShowSingle) {
            //绘制框框,坐标原点从大格子开始，最后剩余的地方放不下完整一格的不绘制，并当作最后一页为完整页
            if (isVertical) {
                pagePointNum = (int) Math.floor((height - bigBoxWidth) / pointDistance);
            } else {
                pagePointNum = (int) Math.floor((width - bigBoxWidth) / pointDistance);
            }

        } else {
            //非框框模式，坐标原点为屏幕本身，可以多绘制点
            if (isVertical) {
                pagePointNum = (int) Math.floor((height) / pointDistance);
            } else {
                pagePointNum = (int) Math.floor((width) / pointDistance);
            }

        }
        Log.e("pagePointNum", "===" + pagePointNum);

        //每个页面的占用宽度的上限值
        pointWidth = pagePointNum * pointDistance;
        // Runs on every recompute, so the seek bar learns the new page length after each size,
        // speed, gain or box change.
        if (maxPointNumInterface != null) {
            //回调给seekbar以供使用
            maxPointNumInterface.getMaxPoint(pagePointNum);
        }
    }

    private void initData() {
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSLUCENT);

        this.setKeepScreenOn(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        //surfaceview位于主surfaceview上，但是不位于窗口上面
        this.setZOrderOnTop(false);
        this.setZOrderMediaOverlay(true);

        path = new Path();

        //画波形线画笔
        lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lnPaint.setColor(Color.parseColor("#EA5520"));
        lnPaint.setStrokeWidth(4);
        lnPaint.setAntiAlias(true);
        lnPaint.setStyle(Paint.Style.STROKE);
        lnPaint.setStrokeCap(Paint.Cap.ROUND);
        lnPaint.setStrokeJoin(Paint.Join.ROUND);

        //文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //加粗
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text size is in pixels and does not follow pixe.
        textPaint.setTextSize(30);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
        //重新计算宽高
        //改变之后宽高要避免不能整除一个小格的情况，计算出多余数量
        if (isVertical) {
            width = w;
            // Example: pixe 100 and h = 1925 give height 1920, a whole number of 10 px boxes.
            height = (float) (Math.floor((h / (pixe / 10))) * (pixe / 10));
        } else {
            width = (float) (Math.floor((w / (pixe / 10))) * (pixe / 10));
            height = h;
        }

        // Recomputes pixe and pagePointNum for the new size; drawFirstPage below needs
        // pagePointNum, so this must come first.
        initSize();
        // Resets the start index and seek bar, then queues a clear ahead of the restored first
        // page.
        clearCanvas();
        if (dataList != null && dataList.length > 0) {
            //恢复界面，继续画第一页
            drawFirstPage();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * @param ecgData
     */
    private synchronized void drawECG(int[] ecgData) {
        if (isVertical) {
            if (ecgData != null) {
                //绘制线条
                for (int datum : ecgData) {
                    if (mVerStartY > pointWidth) {
                        //到了边界了，重置相关参数
                        mVerStartY = 0;
                    }
                    // Example: ecgGainJ 0.1 and datum 100 put the point 0.1 * 100 * 5 = 50 px left
                    // of the centre line.
                    verStartX = width / 2 - datum * ecgGainJ * doubleData;

                    if (mVerStartY == 0) {
                        //重置路径
                        path.reset();
                        //应该往下平移一段距离
                        path.moveTo(verStartX, mVerStartY + (isShowSingle ? bigBoxWidth : 0));
                    }
                    path.lineTo(verStartX, mVerStartY + (isShowSingle ? bigBoxWidth : 0));
                    mVerStartY += pointDistance;
                }

            } else {
                // A null batch marks a clear: it resets the index and pen, and the frame below
                // then shows an empty surface.
                startPointIndex = 0;
                mVerStartY = 0;
                verStartX = 0;
            }
        } else {
            if (ecgData != null) {
                //绘制线条
                for (int datum : ecgData) {
                    if (mLandStartX > pointWidth) {
                        //到了边界了，重置相关参数
                        mLandStartX = 0;
                    }
                    //单个像素点的y轴的像素位置,获取剩下需要绘制的y轴点
                    //数值越大y轴越向上,绘制曲线需要整体往下偏移一半的高
                    landStartY = height - (height / 2 - datum * ecgGainJ);

                    if (mLandStartX == 0) {
                        //重置路径
                        path.reset();
                        //应该往下平移一段距离
                        path.moveTo(mLandStartX + (isShowSingle ? bigBoxWidth : 0), landStartY);
                    }
                    path.lineTo(mLandStartX + (isShowSingle ? bigBoxWidth : 0), landStartY);
                    mLandStartX += pointDistance;
                }

            } else {
                startPointIndex = 0;
                mLandStartX = 0;
                landStartY = 0;
            }
        }
        // The whole surface is locked because the complete page is redrawn every frame.
        Canvas canvas = holder.lockCanvas(null);

        if (canvas == null) {
            return;
        }

        //删除的画点区域
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawPath(path, lnPaint);

        //绘制时间
        if (ecgData != null) {
            if (isShowTime) {
                if (isVertical) {
                    canvas.save();
                    //整数时间点
                    int numOfWholePoints = (int) Math.ceil((double) startPointIndex / samplingRate);
                    //取整后的点到真实起始点差距的点数
                    float wholePointsGap = numOfWholePoints * samplingRate - startPointIndex;
                    // XY轴坐标倒置
                    float firstY = wholePointsGap * pointDistance;
                    // Number of labels: ceil(height / (250 * pointDistance)); with 1920 px and 1
                    // px per sample that is ceil(7.68) = 8.
                    int sqaureNum = (int) Math.ceil(height / (samplingRate * pointDistance));//显示框中可容纳的秒数
                    // After this rotation, the first coordinate given to drawText is the screen y
                    // position, so the labels follow the downward time axis.
                    canvas.rotate(90f, 0, 0);
                    canvas.translate(0, -10);
                    for (int i = 0; i < sqaureNum; i++) {
                        //间隔距离为每秒采样点个数*点间距
                        canvas.drawText(numOfWholePoints + i + "s", firstY + (isShowSingle ? (pixe / 2) : 0) + i * (samplingRate * pointDistance), 0, textPaint);
                    }
                    canvas.restore();
                } else {
                    //整数时间点
                    int numOfWholePoints = (int) Math.ceil((double) startPointIndex / samplingRate);
                    //取整后的点到真实起始点差距的点数
                    float wholePointsGap = numOfWholePoints * samplingRate - startPointIndex;
                    float firstX = wholePointsGap * pointDistance;
                    int sqaureNum = (int) Math.ceil(width / (samplingRate * pointDistance));
                    for (int i = 0; i < sqaureNum; i++) {
                        // Labels are one second apart, 250 * pointDistance px, with the baseline
                        // 20 px above the bottom edge.
                        canvas.drawText(numOfWholePoints + i + "s", firstX + (isShowSingle ? (pixe / 2) : 0) + i * (samplingRate * pointDistance), height - 20, textPaint);
                    }
                }
            }
        }

        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * 设置数据源
     *
     * @param dataList
     */
    public void setDateList(int[] dataList) {
        // A null list is ignored and the previous recording stays.
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        // The clear is queued before the first page, so it runs first on the pool thread.
        clearCanvas();
        drawFirstPage();
    }

    private void drawFirstPage() {
        // Zero or negative before the surface is sized; surfaceChanged calls this again once
        // pagePointNum is known.
        if (pagePointNum <= 0) {
            return;
        }
        //从点坐标位0开始画，拿去页面需要的点数
        if (pagePointNum > dataList.length) {
            setDrawEcgData(dataList);
        } else {
            int[] dataList = new int[pagePointNum];
            System.arraycopy(this.dataList, 0, dataList, 0, dataList.length);
            setDrawEcgData(dataList);
        }
    }


    /**
     * 传入滑动距离
     */
    public void setSlideData(float distance) {
        // distance is in pixels: positive moves later in the recording, negative moves earlier.
        if (this.dataList == null) {
            return;
        }
        if (distance == 0) {
            return;
        }
        // When the whole recording fits on one page, dragging changes nothing.
        if (pagePointNum >= dataList.length) {
            //数据一页可以全部容纳
            return;
        }
        //重新生成data数据，开始的index是根据下面的滑动之后得出的
        int[] dataList = new int[pagePointNum];

        //一个点多少距离px
        float pointGap = pointDistance;
        //超过一个点就加入进来,重新计算开始偏移位置
        int numOfPoints = (int) Math.floor(distance / pointGap);

        //新的起始位置
        int newStart = startPointIndex + numOfPoints;
        //1.下拉，需要往前显示head数据，因此起始位置减少
        if (numOfPoints < 0) {
            seekBarProgress = seekBarProgress + numOfPoints;
            // The seek position is clamped at 0, then the drag is dropped if it ended above the
            // current start index.
            if (seekBarProgress < 0) {
                seekBarProgress = 0;
            }
            if (seekBarProgress > startPointIndex) {
                //已经到头
                return;
            }

            if (startPointIndex == 0) {
                return;
            }

            // A backward drag past the start lands on the first page.
            if (newStart < 0) {
                newStart = 0;
            }

        } else {//2。上滑，需要往后绘制tail
            seekBarProgress = seekBarProgress + numOfPoints;
            // The seek position on forward drags is clamped at maxSeekBarNum.
            if (seekBarProgress > maxSeekBarNum) {
                seekBarProgress = maxSeekBarNum;
            }

            if (startPointIndex == this.dataList.length - pagePointNum) {
                //已经是最后一页了
                return;
            }
            //防止尾部不够一本页，进入的数据为最后一页
            if (newStart + pagePointNum > this.dataList.length) {
                newStart = this.dataList.length - pagePointNum;
            }
        }

        // The new start is committed only after the checks above; it is copied into a fresh page
        // array and reported for the time display.
        startPointIndex = newStart;
        System.arraycopy(this.dataList, startPointIndex, dataList, 0, dataList.length);
        setDrawEcgData(dataList);
        if (maxPointNumInterface != null) {
            //传递index给外部进行时间复现
            maxPointNumInterface.getTransNum(startPointIndex);
        }
    }

    /**
     * Example: 5000 samples, 1030 per page, progress 4500 is beyond 3970 and so shows the last
     * page from 3970; a recording shorter than a page starts at 0.
     */
    public void setDataByProgress(int numOfPoints) {
        if (dataList == null) {
            return;
        }
        seekBarProgress = numOfPoints;

        //根据seekbar的滑动位置计算该显示的数据开始位置
        //如果差距小于一页就取最后一页数据
        if (numOfPoints > dataList.length - pagePointNum) {
            if (dataList.length - pagePointNum < 0) {
                numOfPoints = 0;
            } else {
                numOfPoints = dataList.length - pagePointNum;
            }
        }
        startPointIndex = numOfPoints;

        // The copy length is capped at the recording length, so a short recording is copied whole.
        int[] dataList = new int[Math.min(pagePointNum, this.dataList.length)];
        System.arraycopy(this.dataList, numOfPoints, dataList, 0, dataList.length);

        setDrawEcgData(dataList);
    }

    /**
     * 设置增益
     *
     * @param ecgGain
     */
    public void setEcgGain(float ecgGain) {
        this.ecgGain = ecgGain;

        initSpeedAndGain();
        // clearCanvas resets the page position and leaves the surface blank until a page is
        // requested again.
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

        // The margin changes how many samples fit, so the page length is recomputed before
        // clearing.
        initSpeedAndGain();
        clearCanvas();

    }

    /**
     * 波形颜色
     *
     * @param color
     */
    public void changeWaveColor(int color) {
        lnPaint.setColor(color);
    }

    /**
     * 是否显示当前绘制位置的时间
     *
     * @param isShowTime
     */
    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    /**
     * 是否竖排显示
     *
     * @param vertical
     */
    public void setVertical(boolean vertical) {
        // drawECG reads this on its next frame, but pixe, the trimmed size and pagePointNum change
        // only when initSize or surfaceChanged run again.
        isVertical = vertical;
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
     * Returns to the first position: the path, start index and seek progress reset now, the
     * surface is wiped by the queued null batch, and the callback is told to reset its seek bar.
     */
    public void clearCanvas() {
        if (path != null) {
            path.reset();
        }
        seekBarProgress = 0;
        startPointIndex = 0;
        //保证绘制完成后，绘图线程中所有数据绘制完成
        setDrawEcgData(null);

        if (maxPointNumInterface != null) {
            maxPointNumInterface.setResetSeekBar();
        }
    }

    /**
     * The queued clear may not run, because shutdownNow drops tasks that have not started; a null
     * pool makes later draw calls no-ops.
     */
    public void releaseResource() {
        clearCanvas();
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    //seekbar能够拖动的最大值
    public void setMaxSeekBarNum(int maxSeekBarNum) {
        this.maxSeekBarNum = maxSeekBarNum;
    }

    public void setMaxPointNumInterface(MaxPointNumInterface maxPointNumInterface) {
        this.maxPointNumInterface = maxPointNumInterface;
    }

}
