// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): one wheel of items, embedded through getContentView(),
// written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int itemWidth;
    private int lineColor;
    private int selectedIndex;
    private OnSingleWheelListener listener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
        itemWidth = dp(120);
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /**
     * The colour is only stored and never drawn, because NumberPicker draws its own dividers; the
     * library's wheel paints its divider lines in this colour.
     */
    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (wheel != null) {
            wheel.setValue(index);
        }
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        wheel = addWheel(row, null, itemWidth);
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        setItems(wheel, labels, selectedIndex);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedIndex = newVal;
            if (listener != null && newVal < items.size()) {
                listener.onWheeled(newVal, String.valueOf(items.get(newVal)));
            }
        });
    }

    @Override
    protected void onSubmit() {
    }
}
