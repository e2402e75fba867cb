/*
 * Holds the views of a share screen layout so callers can fill them in. The constructor has
 * ButterKnife fill every @BindView field from the given view through the companion
 * ShowShareHolder_ViewBinding. onDestroy undoes that by clearing the fields, so the fields are
 * usable only between those two calls.
 */
package cn.tellazo.yankercare.Utils.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

public class ShowShareHolder {
    /**
     * Handle returned by ButterKnife.bind; onDestroy needs it to clear the bindings.
     */
    Unbinder mUnbinder;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.moodPic)
    public ImageView moodPic;
    @BindView(R.id.topFrame)
    public RelativeLayout topFrame;
    @BindView(R.id.tv_spo2)
    public TextView tvSpo2;
    @BindView(R.id.bloodOxygenFrame)
    public RelativeLayout bloodOxygenFrame;
    @BindView(R.id.tv_pr)
    public TextView tvPr;
    @BindView(R.id.pulseRateFrame)
    public RelativeLayout pulseRateFrame;
    @BindView(R.id.tv_pi)
    public TextView tvPi;
    @BindView(R.id.weakPerfusionFrame)
    public RelativeLayout weakPerfusionFrame;
    @BindView(R.id.tv_sys_unit)
    public TextView tvSysUnit;
    @BindView(R.id.tv_sys)
    public TextView tvSys;
    @BindView(R.id.systolicPressureFrame)
    public RelativeLayout systolicPressureFrame;
    @BindView(R.id.tv_dia_unit)
    public TextView tvDiaUnit;
    @BindView(R.id.tv_dia)
    public TextView tvDia;
    @BindView(R.id.diastolicPressureFrame)
    public RelativeLayout diastolicPressureFrame;
    @BindView(R.id.tv_pulse_rate)
    public TextView tvPulseRate;
    @BindView(R.id.pulseRateFrame1)
    public RelativeLayout pulseRateFrame1;
    @BindView(R.id.tv_temperature_unit)
    public TextView tvTemperatureUnit;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.bodyTemperatureFrame)
    public RelativeLayout bodyTemperatureFrame;
    @BindView(R.id.moodPic1)
    public ImageView moodPic1;
    @BindView(R.id.note)
    public TextView note;
    @BindView(R.id.detailFrame)
    public LinearLayout detailFrame;
    @BindView(R.id.tv_btn_commit)
    public TextView tvBtnCommit;
    @BindView(R.id.headPic)
    public CircleImageView headPic;
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * Bound from the sv_view id, not from an id matching the field name.
     */
    @BindView(R.id.sv_view)
    public NestedScrollView nestedScrollView;

    /**
     * The view must contain every listed id with a matching view type, or binding fails with an
     * exception.
     */
    public ShowShareHolder(View view) {
        mUnbinder = ButterKnife.bind(this,view);
    }

    /**
     * Sets every bound field to null; a second call throws IllegalStateException because the
     * binding was already cleared.
     */
    public void onDestroy() {
        mUnbinder.unbind();
    }
}
