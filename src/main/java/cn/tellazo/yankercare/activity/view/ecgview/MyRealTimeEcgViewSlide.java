/*
 * Stacks a grid background view and a waveform view, both inflated from a layout, into one ECG
 * strip whose height snaps to whole centimetres of the screen's physical scale. Most setters
 * forward to the wave view, while gain, speed, orientation, single mode and reset go to both
 * layers so grid and trace get the same value. onMeasure computes the strip size, measures the
 * first child to exactly that size and reports the size through the callback, and onLayout
 * stretches that child over the full bounds. After setVertical, measuring takes the parent's
 * height as given and stops reporting sizes.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellazo.yankercare.R;

public class MyRealTimeEcgViewSlide extends RelativeLayout {
    private RealTimeEcgViewBgSlide realTimeEcgViewBg;
    private RealTimeEcgViewWaveSlide realTimeEcgViewWave;
    private ViewSizeCallBack viewSizeCallBack;

    private int width;
    private int height;
    //波形显示高度盒子数，不设置则根据屏幕尺寸自动计算（-1）
    private int boxHeightNum =-1;
    private boolean hasChange;//视图发生了改变
    private boolean isVertical;
    private Context mContext;
    public MyRealTimeEcgViewSlide(Context context) {
        super(context);
        mContext=context;
        initView(null);
    }
    public MyRealTimeEcgViewSlide(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext=context;
        initView(attrs);
    }
    public MyRealTimeEcgViewSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        mContext=context;
        initView(attrs);
    }
    public void setViewSizeCallBack(ViewSizeCallBack viewSizeCallBack) {
        this.viewSizeCallBack = viewSizeCallBack;
    }

    /**
     * Reads attribute index 0 of the box_set styleable into boxHeightNum, keeping -1 when unset,
     * then inflates the layout with this view as parent so the bg and wave views can be found by
     * id; every forwarding setter depends on those two lookups.
     */
    public void initView(AttributeSet attrs){
        if (attrs!=null){
            TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.box_set);
            boxHeightNum=typedArray.getColor(0,-1);
        }
        LayoutInflater.from(mContext).inflate(R.layout.activity_ecg_wave_slide,this,true);
        realTimeEcgViewBg=findViewById(R.id.id_ecg_bg);
        realTimeEcgViewWave=findViewById(R.id.id_ecg_wave);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //实际显示宽/高
        float mMiPer = PixelUtil.getPixelsPerCm(mContext, isVertical);
        width = MeasureSpec.getSize(widthMeasureSpec);
      if (hasChange){
          height= MeasureSpec.getSize(heightMeasureSpec);
      }else {
          if (boxHeightNum==-1){
              int Height = MeasureSpec.getSize(heightMeasureSpec);
              // Counts whole centimetres that fit: at 160 px/cm and a 500 px spec, 500/16/10 =
              // 3.125, floored to 3, so height = 3*10*16+1 = 481 px.
              double heightNum = Math.floor((float) Height / (mMiPer / 10) / 10);
              //如果heightNum为0，则默认取最小值为1
              if (heightNum==0){heightNum=1f;}
              height = (int) (heightNum * 10 * (mMiPer / 10)) + 1;//1像素，高度向下重绘，造成边界丢失的问题
          }else {
              // A fixed box count skips snapping: 25 boxes at 16 px per box gives 401 px.
              height=(int) (boxHeightNum* (mMiPer / 10)) + 1;//1像素，高度向下重绘，造成边界丢失的问题
          }
      }
        setMeasuredDimension(width, height);
        // Only child 0 is measured, with both sizes EXACTLY, so the inflated content fills the
        // computed size.
        View childAt = getChildAt(0);
        if (childAt != null) {
            childAt.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Fires on every measure pass until setVertical is called, so the receiver can get the
        // same size more than once.
        if(viewSizeCallBack!=null&& !hasChange){
            viewSizeCallBack.getViewSize(width,height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt!=null)
            childAt.layout(0,0,right-left,bottom-top);
    }
    public  void  setDateList(int[] datelist){
        realTimeEcgViewWave.setDateList(datelist);
    }
    /**
     *
     * @param data 拿到的数据
     */
    public void  setSlideData(float data){
        realTimeEcgViewWave.setSlideData(data);
    }

    /**
     * ecg增益赋值
     * @param gain
     */
    public void setEcgGain(float gain){
        realTimeEcgViewBg.setEcgGain(gain);
        realTimeEcgViewWave.setEcgGain(gain);
    }

    /**
     * speed值设置
     * @param speed
     */
    public void setSpeed(float speed){
        realTimeEcgViewBg.setSpeed(speed);
        realTimeEcgViewWave.setSpeed(speed);
    }

    /**
     * 是否显示stime
     * @param showTime
     */
    public void setShowTime(boolean showTime) {
        realTimeEcgViewWave.setShowTime(showTime);
    }

    /**
     * 设置波形名称: a label at the strip's top left, drawn in the window rather than on the surface
     * @param name
     */
    public void setWaveName(String name){
        ((TextView) findViewById(R.id.id_ecg_name)).setText(name);
    }

    /**
     * 设置显示方向
     * @param vertical
     */
    public void setVertical(boolean vertical) {
        hasChange=true;
        isVertical = vertical;
        realTimeEcgViewBg.setVertical(vertical);
        realTimeEcgViewWave.setVertical(vertical);
    }

    /**
     * 是否隐藏相关信息
     * @param showSingle
     */
    public void setShowSingle(boolean showSingle) {
        realTimeEcgViewBg.setShowSingle(showSingle);
        realTimeEcgViewWave.setShowSingle(showSingle);
    }

    /**
     * 重置speed、gain
     */
    public void resetSpeedAndGain() {
        realTimeEcgViewBg.resetSpeedAndGain();
        realTimeEcgViewWave.resetSpeedAndGain();
    }

    //改变波形颜色
    public void changeWaveColor(int color) {
        realTimeEcgViewWave.changeWaveColor(color);
    }

    public void clearCanvas() {
        realTimeEcgViewWave.clearCanvas();
    }
    /**
     * 释放波形资源
     */
    public void releaseResource() {
        realTimeEcgViewWave.releaseResource();
    }

    public void setMaxPointNumInterface(MaxPointNumInterface maxPointNumInterface) {
        realTimeEcgViewWave.setMaxPointNumInterface(maxPointNumInterface);
    }

    public void setMaxSeekBarNum(int maxSeekBarNum) {
        realTimeEcgViewWave.setMaxSeekBarNum(maxSeekBarNum);
    }

    /**
     * 根据进度条设置数据
     */
    public void setDataByProgress(int seekBarProgress) {
        realTimeEcgViewWave.setDataByProgress(seekBarProgress);
    }

    public RealTimeEcgViewBgSlide getRealTimeEcgViewBg() {
        return realTimeEcgViewBg;
    }

    public RealTimeEcgViewWaveSlide getRealTimeEcgViewWave() {
        return realTimeEcgViewWave;
    }
}
