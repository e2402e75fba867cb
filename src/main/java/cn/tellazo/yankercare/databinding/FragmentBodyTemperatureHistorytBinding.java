/*
 * Inflates R.layout.fragment_body_temperature_historyt and binds its LinearLayout root, one
 * LineChart, two TextViews and one ImageView. inflate delegates to bind. bind resolves each child
 * by id in declaration order and throws on the first one absent, so any instance it returns
 * carries four non-null views.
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

public final class FragmentBodyTemperatureHistorytBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChart lineChartWave;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView unit;

    /**
     * Reached only from bind, after all four lookups have returned non-null.
     */
    private FragmentBodyTemperatureHistorytBinding(@NonNull LinearLayout rootView,
            @NonNull LineChart lineChartWave, @NonNull TextView status, @NonNull ImageView statusIcon,
            @NonNull TextView unit) {
        this.rootView = rootView;
        this.lineChartWave = lineChartWave;
        this.status = status;
        this.statusIcon = statusIcon;
        this.unit = unit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBodyTemperatureHistorytBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root keeps whatever layout params the inflater gives it without
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBodyTemperatureHistorytBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attaching happens below, after inflation,
        // and only on request.
        View root = inflater.inflate(R.layout.fragment_body_temperature_historyt, parent, false);
        // A true attachToParent with a null parent throws at addView, so callers asking to attach
        // must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBodyTemperatureHistorytBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order is lineChartWave, status, statusIcon, unit. Only the first missing view is
        // reported, and none after it is looked up.
        missingId: {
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

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's top element is a LinearLayout. Otherwise a
            // ClassCastException is thrown instead of the NullPointerException below.
            return new FragmentBodyTemperatureHistorytBinding((LinearLayout) rootView, lineChartWave, status,
                    statusIcon, unit);
        }
        // If only unit is missing, three lookups succeed and id is R.id.unit when control leaves
        // the block, so the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
