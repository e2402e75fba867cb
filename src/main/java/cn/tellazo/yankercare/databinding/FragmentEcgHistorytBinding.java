/*
 * Inflates R.layout.fragment_ecg_historyt and binds its LinearLayout root to a LineChart, two
 * TextViews and an ImageView. inflate produces the view tree and delegates to bind. bind checks
 * the four children by id in order and, on the first absent one, throws with that id's resource
 * name instead of building an instance.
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

public final class FragmentEcgHistorytBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChart lineChartWave;

    /**
     * maxRate is required like the others; bind fails if the layout lacks it.
     */
    @NonNull
    public final TextView maxRate;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView statusIcon;

    /**
     * Only bind calls this, so the four view fields are never null in any instance.
     */
    private FragmentEcgHistorytBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChartWave,
            @NonNull TextView maxRate, @NonNull TextView status, @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.lineChartWave = lineChartWave;
        this.maxRate = maxRate;
        this.status = status;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEcgHistorytBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEcgHistorytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept out of the inflater call, so inflate always returns the inflated root
        // itself for binding.
        View root = inflater.inflate(R.layout.fragment_ecg_historyt, parent, false);
        // The parent must be non-null when this flag is true, because addView is called on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEcgHistorytBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order lineChartWave, maxRate, status, statusIcon. Each null result
        // exits with id naming that view.
        missingId: {
            id = R.id.lineChartWave;
            LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
            if (lineChartWave == null) {
                break missingId;
            }

            id = R.id.maxRate;
            TextView maxRate = ViewBindings.findChildViewById(rootView, id);
            if (maxRate == null) {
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

            // The LinearLayout cast requires the layout's top element to be a LinearLayout, or a
            // ClassCastException is thrown here.
            return new FragmentEcgHistorytBinding((LinearLayout) rootView, lineChartWave, maxRate, status, statusIcon);
        }
        // For example, a layout without status passes two lookups, then reports R.id.status by
        // name; statusIcon is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
