/*
 * Lets the enclosing scroll container take the gesture back only when the finger moves clearly
 * vertically. Every event passes through handleInterceptTouchEvent before the chart's own
 * dispatch. The down position recorded there is the origin for later move checks.
 */
package cn.tellazo.yankercare.custommpchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;

public class CustomLineChart extends LineChart {

    private int touchSlop = 0;
    private float initialX = 0;
    private float initialY = 0;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the system touch slop; the other two leave it at 0, so any
        // movement passes the threshold.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在分发事件前决定是否允许父布局拦截触摸事件
     *
     * @param event MotionEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        handleInterceptTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }


    private void handleInterceptTouchEvent(MotionEvent event) {
        // 如果是down事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 将最初的x，y顺便记录下来
            initialX = event.getX();
            initialY = event.getY();
            // 告诉自己的parent不要拦截我的事件，我自己来就好了！
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 如果是move事件的话！
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 处理器！当x轴方向和y轴方向有任何一个大于touchSlop了。
            float disX = event.getX() - initialX;
            float disY = event.getY() - initialY;
            // Horizontal travel counts half, so vertical motion wins more easily. For example, dx
            // 40 and dy 120 give 20 and 120, a gap of 100 > 50, and the parent may intercept. dx
            // 100 and dy 90 give 50 and 90, and the chart keeps the touch.
            float disXabs = Math.abs(disX) * 0.5f;
            float disYabs = Math.abs(disY) * 1.0f;

            if (disXabs > touchSlop || disYabs > touchSlop) {
                // 左右滑动判定坐标轴的灵敏上下滑动
                // 到达阈值，要么左，要么右
                if (disYabs > disXabs && disYabs - disXabs > 50) {
                    // 上下，交给父级处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // 左右
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }
}
