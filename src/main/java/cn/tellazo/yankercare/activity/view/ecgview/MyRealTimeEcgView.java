/*
 * Compound view that inflates its layout into itself and keeps the background and wave children.
 * Gain, speed and the setShowSingle flag go to both children, so the grid and the trace stay on
 * one scale. Sample data, clearing and release go to the wave alone. Its own measure pass rounds
 * the height down to whole centimetres of grid, or uses a fixed count of small boxes from the
 * boxHeightNum attribute. It then measures and lays out only the first child, to that exact size.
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

/**
 * Live ECG strip: a grid background with a sweeping wave on top, sized to whole grid boxes. The
 * setters forward to the two children inflated from activity_ecg_wave.
 */
public class MyRealTimeEcgView extends RelativeLayout {
    /**
     * Found in initView by id; if the layout lacks an id, the field stays null and the forwarding
     * setters throw.
     */
    private RealTimeEcgViewBg realTimeEcgViewBg;
    private RealTimeEcgViewWave realTimeEcgViewWave;

    //波形显示高度盒子数，不设置则根据屏幕尺寸自动计算（-1）
    private int boxHeightNum = -1;
    private Context mContext;

    public MyRealTimeEcgView(Context context) {
        super(context);
        // Must be set before initView, which inflates through mContext.
        mContext = context;
        initView(null);
    }

    public MyRealTimeEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public MyRealTimeEcgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            // box_set is read only when XML attributes are given; a view built in code keeps
            // boxHeightNum at -1 and gets the automatic height.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.box_set);
            boxHeightNum = typedArray.getInt(R.styleable.box_set_boxHeightNum, -1);
            typedArray.recycle();
        }
        // attachToRoot true puts the inflated layout under this view, where onMeasure and onLayout
        // reach it as child 0.
        LayoutInflater.from(mContext).inflate(R.layout.activity_ecg_wave, this, true);
        realTimeEcgViewBg = findViewById(R.id.id_ecg_bg);
        realTimeEcgViewWave = findViewById(R.id.id_ecg_wave);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mMiPer / 10 is one small box in pixels; both height branches below are built on it.
        float mMiPer = PixelUtil.getPixelsPerCm(mContext, false);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (boxHeightNum == -1) {
            // 高度取整为10个小格（1厘米）的倍数，至少1厘米
            double heightNum = Math.floor(MeasureSpec.getSize(heightMeasureSpec) / (mMiPer / 10) / 10);
            // An offered height under one centimetre still gets one, so the view can be taller
            // than its parent allows.
            if (heightNum == 0) {
                heightNum = 1;
            }
            height = (int) (heightNum * 10 * (mMiPer / 10)) + 1;
        } else {
            // The offered height is ignored here: 40 boxes at 16 px per box give 641.
            height = (int) (boxHeightNum * (mMiPer / 10)) + 1;
        }
        // The width is the offered size as it is, whatever the spec mode.
        setMeasuredDimension(width, height);
        // Only the first child is measured, to exactly this size; any later child is not measured.
        View childAt = getChildAt(0);
        if (childAt != null) {
            childAt.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null) {
            // The bounds are relative to this view, so child 0 fills it from 0,0; no other child
            // is laid out.
            childAt.layout(0, 0, right - left, bottom - top);
        }
    }

    /**
     * 绘制一批采样点
     */
    public void setDrawEcgData(int[] ecgData) {
        realTimeEcgViewWave.setDrawEcgData(ecgData);
    }

    /**
     * ecg增益赋值
     */
    public void setEcgGain(float gain) {
        realTimeEcgViewBg.setEcgGain(gain);
        realTimeEcgViewWave.setEcgGain(gain);
    }

    /**
     * speed值设置
     */
    public void setSpeed(float speed) {
        realTimeEcgViewBg.setSpeed(speed);
        realTimeEcgViewWave.setSpeed(speed);
    }

    /**
     * 设置波形名称: a label at the strip's top left, drawn in the window rather than on the surface
     */
    public void setWaveName(String name) {
        ((TextView) findViewById(R.id.id_ecg_name)).setText(name);
    }

    /**
     * 是否显示定标信号
     */
    public void setShowSingle(boolean showSingle) {
        realTimeEcgViewBg.setShowSingle(showSingle);
        realTimeEcgViewWave.setShowSingle(showSingle);
    }

    /**
     * 显示或隐藏整条波形
     */
    public void setShow(int visibility) {
        // Hides the whole strip, both children and the name label, not just the wave.
        setVisibility(visibility);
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
}
