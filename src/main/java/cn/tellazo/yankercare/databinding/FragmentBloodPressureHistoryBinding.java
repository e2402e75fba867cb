/*
 * Inflates the layout R.layout.fragment_blood_pressure_history and holds typed references to its
 * LinearLayout root and six child views. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and either builds an instance or throws, naming the first
 * id it could not find. Every field is final, so callers read the public fields and getRoot
 * without looking anything up again.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentBloodPressureHistoryBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so a layout
     * whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout diaFrame;

    @NonNull
    public final LineChart lineChartWave;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView timesPerMinute;

    @NonNull
    public final TextView unit;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private FragmentBloodPressureHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout diaFrame,
            @NonNull LineChart lineChartWave, @NonNull TextView status, @NonNull ImageView statusIcon,
            @NonNull TextView timesPerMinute, @NonNull TextView unit) {
        this.rootView = rootView;
        this.diaFrame = diaFrame;
        this.lineChartWave = lineChartWave;
        this.status = status;
        this.statusIcon = statusIcon;
        this.timesPerMinute = timesPerMinute;
        this.unit = unit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from it without adding the root. Attaching is done separately below, so the
        // inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.fragment_blood_pressure_history, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the lookups search the same subtree whether or not
        // the root was added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBloodPressureHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.diaFrame;
            LinearLayout diaFrame = ViewBindings.findChildViewById(rootView, id);
            if (diaFrame == null) {
                break missingId;
            }

            id = R.id.lineChartWave;
            LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
            if (lineChartWave == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.timesPerMinute;
            TextView timesPerMinute = ViewBindings.findChildViewById(rootView, id);
            if (timesPerMinute == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            return new FragmentBloodPressureHistoryBinding((LinearLayout) rootView, diaFrame, lineChartWave, status,
                    statusIcon, timesPerMinute, unit);
        }
        // Turns the id stored before the failing lookup into its resource name for the message.
        // For example, if status is absent, id still holds R.id.status and that name is reported,
        // and statusIcon, timesPerMinute and unit are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
