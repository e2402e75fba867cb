/*
 * Performs the view binding for ShowShareHolder. The constructor looks up each view id in the
 * source view and assigns the view to the matching public field, and unbind reverses that by
 * nulling every field. ShowShareHolder creates it through ButterKnife.bind and keeps it as its
 * Unbinder, so unbind runs when the holder's onDestroy is called.
 */
package cn.tellazo.yankercare.Utils.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

@SuppressWarnings("WeakerAccess")
public class ShowShareHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ShowShareHolder target;

    /**
     * Must run on the UI thread because it reads the view hierarchy. Each lookup throws
     * IllegalStateException if the id is missing from source or the found view has a different
     * type. One absent view therefore stops the whole binding and leaves the earlier fields
     * assigned.
     */
    @UiThread
    public ShowShareHolder_ViewBinding(ShowShareHolder target, View source) {
        this.target = target;

        // The quoted field description only feeds the exception message when the lookup fails.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.moodPic = Utils.findRequiredViewAsType(source, R.id.moodPic, "field 'moodPic'", ImageView.class);
        target.topFrame = Utils.findRequiredViewAsType(source, R.id.topFrame, "field 'topFrame'", RelativeLayout.class);
        target.tvSpo2 = Utils.findRequiredViewAsType(source, R.id.tv_spo2, "field 'tvSpo2'", TextView.class);
        target.bloodOxygenFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenFrame, "field 'bloodOxygenFrame'", RelativeLayout.class);
        target.tvPr = Utils.findRequiredViewAsType(source, R.id.tv_pr, "field 'tvPr'", TextView.class);
        target.pulseRateFrame = Utils.findRequiredViewAsType(source, R.id.pulseRateFrame, "field 'pulseRateFrame'", RelativeLayout.class);
        target.tvPi = Utils.findRequiredViewAsType(source, R.id.tv_pi, "field 'tvPi'", TextView.class);
        target.weakPerfusionFrame = Utils.findRequiredViewAsType(source, R.id.weakPerfusionFrame, "field 'weakPerfusionFrame'", RelativeLayout.class);
        target.tvSysUnit = Utils.findRequiredViewAsType(source, R.id.tv_sys_unit, "field 'tvSysUnit'", TextView.class);
        target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
        target.systolicPressureFrame = Utils.findRequiredViewAsType(source, R.id.systolicPressureFrame, "field 'systolicPressureFrame'", RelativeLayout.class);
        target.tvDiaUnit = Utils.findRequiredViewAsType(source, R.id.tv_dia_unit, "field 'tvDiaUnit'", TextView.class);
        target.tvDia = Utils.findRequiredViewAsType(source, R.id.tv_dia, "field 'tvDia'", TextView.class);
        target.diastolicPressureFrame = Utils.findRequiredViewAsType(source, R.id.diastolicPressureFrame, "field 'diastolicPressureFrame'", RelativeLayout.class);
        target.tvPulseRate = Utils.findRequiredViewAsType(source, R.id.tv_pulse_rate, "field 'tvPulseRate'", TextView.class);
        // pulseRateFrame1 is a separate view from pulseRateFrame, which is bound above from
        // R.id.pulseRateFrame.
        target.pulseRateFrame1 = Utils.findRequiredViewAsType(source, R.id.pulseRateFrame1, "field 'pulseRateFrame1'", RelativeLayout.class);
        target.tvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.bodyTemperatureFrame = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureFrame, "field 'bodyTemperatureFrame'", RelativeLayout.class);
        target.moodPic1 = Utils.findRequiredViewAsType(source, R.id.moodPic1, "field 'moodPic1'", ImageView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.detailFrame = Utils.findRequiredViewAsType(source, R.id.detailFrame, "field 'detailFrame'", LinearLayout.class);
        target.tvBtnCommit = Utils.findRequiredViewAsType(source, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
        target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShowShareHolder target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // keeps the holder reachable.
        this.target = null;

        // Nulling each field means the holder stops referencing the views and no longer keeps the
        // inflated layout alive; any later use of these fields throws NullPointerException.
        target.time = null;
        target.moodPic = null;
        target.topFrame = null;
        target.tvSpo2 = null;
        target.bloodOxygenFrame = null;
        target.tvPr = null;
        target.pulseRateFrame = null;
        target.tvPi = null;
        target.weakPerfusionFrame = null;
        target.tvSysUnit = null;
        target.tvSys = null;
        target.systolicPressureFrame = null;
        target.tvDiaUnit = null;
        target.tvDia = null;
        target.diastolicPressureFrame = null;
        target.tvPulseRate = null;
        target.pulseRateFrame1 = null;
        target.tvTemperatureUnit = null;
        target.tvTemperature = null;
        target.bodyTemperatureFrame = null;
        target.moodPic1 = null;
        target.note = null;
        target.detailFrame = null;
        target.tvBtnCommit = null;
        target.headPic = null;
        target.tvName = null;
        // This is the last field. A field added to ShowShareHolder needs both a lookup in the
        // constructor and a reset here.
        target.nestedScrollView = null;
    }
}
