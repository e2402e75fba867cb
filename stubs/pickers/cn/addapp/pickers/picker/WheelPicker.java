// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): the common part of the pickers, a bottom Dialog with
// cancel / title / submit above a row of NumberPicker wheels, written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    protected boolean canLoop = true;
    protected boolean weightEnable = true;
    protected boolean wheelModeEnable;
    protected int textSize = 16;
    protected int selectedTextColor = Color.BLACK;
    protected int unSelectedTextColor = Color.LTGRAY;
    private int topLineColor = Color.LTGRAY;
    private int topLineHeight = 1;
    private String submitText = "OK";
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 14;
    private String cancelText = "Cancel";
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 14;
    private String titleText = "";
    private int titleTextSize = 16;
    private View contentView;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int height) {
        topLineHeight = height;
    }

    public void setSubmitText(String text) {
        submitText = text;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public View getContentView() {
        if (contentView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            makeWheels(row);
            contentView = row;
        }
        return contentView;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeDialogView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    protected abstract void makeWheels(LinearLayout row);

    protected abstract void onSubmit();

    private View makeDialogView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        TextView cancel = makeText(cancelText, cancelTextColor, cancelTextSize);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = makeText(titleText, Color.BLACK, titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = makeText(submitText, submitTextColor, submitTextSize);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top);

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));

        View content = getContentView();
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeText(String text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    protected NumberPicker addWheel(LinearLayout row, String label, int width) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Selected text colour and text size reach the wheel only from API 29, where NumberPicker
        // gained setTextColor and setTextSize, and unSelectedTextColor is never applied; the
        // library's own wheel draws both colours on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(selectedTextColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        LinearLayout.LayoutParams params = weightEnable
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, params);
        if (label != null && label.trim().length() > 0) {
            TextView labelView = makeText(label.trim(), selectedTextColor, textSize);
            row.addView(labelView);
        }
        return wheel;
    }

    protected void setItems(NumberPicker wheel, List<String> items, int selected) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(canLoop);
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
