// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): hour-minute picker, written from the app's callers.
// Picked values are handed over as zero-padded strings ("07", "05").
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimePicker extends WheelPicker {

    public static final int HOUR_24 = 0;

    private int selectedHour;
    private int selectedMinute;
    private String hourLabel = "";
    private String minuteLabel = "";
    private OnTimePickListener listener;

    /**
     * The mode argument is ignored, and the hour wheel always runs 00 to 23, whereas the library's
     * TimePicker can also build a 12-hour picker.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        NumberPicker hourWheel = addWheel(row, hourLabel, dp(60));
        NumberPicker minuteWheel = addWheel(row, minuteLabel, dp(60));
        setItems(hourWheel, numbers(24), selectedHour);
        setItems(minuteWheel, numbers(60), selectedMinute);
        hourWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedHour = newVal);
        minuteWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedMinute = newVal);
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(String.format(Locale.US, "%02d", selectedHour), String.format(Locale.US, "%02d", selectedMinute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
