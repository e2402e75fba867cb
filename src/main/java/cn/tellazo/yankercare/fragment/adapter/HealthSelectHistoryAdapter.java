/*
 * Renders one expandable history row per day. The header shows the date text and mood icons, and
 * the detail frame shows the remark, the three devices' readings and their unit labels. Each bind
 * first resets the fields it fills and then writes what the entity holds, so a recycled view
 * carries nothing over. Unit labels follow the DKUserManager settings, which are read on every
 * bind.
 */
package cn.tellazo.yankercare.fragment.adapter;

import android.view.View;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HealthSelectHistoryAdapter extends BaseQuickAdapter<HistoryDeviceDataEntity, BaseViewHolder> {

    public HealthSelectHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryDeviceDataEntity deviceData) {
        baseViewHolder.setText(R.id.time, deviceData.getDate_day_txt());

        int mood = deviceData.getMood();
        // Moods outside 1 to 3 show the layout's empty mood circle, not the icon of a row bound before.
        switch (mood) {
            case 1:
                baseViewHolder.setImageResource(R.id.moodPic, R.mipmap.ic_mood_01_light);
                baseViewHolder.setImageResource(R.id.moodPic1, R.mipmap.ic_mood_01_light);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.moodPic, R.mipmap.ic_mood_02_light);
                baseViewHolder.setImageResource(R.id.moodPic1, R.mipmap.ic_mood_02_light);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.moodPic, R.mipmap.ic_mood_03_light);
            baseViewHolder.setImageResource(R.id.moodPic1, R.mipmap.ic_mood_03_light);
                break;
            default:
                baseViewHolder.setImageResource(R.id.moodPic, R.drawable.history_mood_none_pic);
                baseViewHolder.setImageResource(R.id.moodPic1, R.drawable.history_mood_none_pic);
        }

        // The remark label and the remark are joined with no separator, so the remark text starts
        // right after the label as written in the resource.
        baseViewHolder.setText(R.id.note, getContext().getString(R.string.remark)+deviceData.getRemark());

        // Any of device1, device2 or device3 may be null for a day. A null bean skips its block
        // and leaves its fields at the dash.
        HistoryDeviceDataEntity.Device1Bean device1Bean =
                deviceData.getDevice1();
        HistoryDeviceDataEntity.Device2Bean device2Bean =
                deviceData.getDevice2();
        HistoryDeviceDataEntity.Device3Bean device3Bean =
                deviceData.getDevice3();

        // A day without a reading shows "-", not the values of the row bound before it.
        for (int id : new int[]{R.id.tv_spo2, R.id.tv_pr, R.id.tv_pi, R.id.tv_sys, R.id.tv_dia, R.id.tv_pulse_rate, R.id.tv_temperature}) {
            baseViewHolder.setText(id, "-");
        }

        // One try covers all three blocks. If a nested getter throws, for example when getPr()
        // gives null and getValue() then fails, tv_spo2 keeps the value already set, tv_pr, tv_pi
        // and every later field keep the dash, and the row still finishes binding.
        try{
        if (device1Bean != null) {
            baseViewHolder.setText(R.id.tv_spo2, String.valueOf(device1Bean.getSpo2().getValue()));
            baseViewHolder.setText(R.id.tv_pr, String.valueOf(device1Bean.getPr().getValue()));
            baseViewHolder.setText(R.id.tv_pi, String.valueOf(device1Bean.getPi().getValue()));
        }

        if (device2Bean != null) {
            baseViewHolder.setText(R.id.tv_sys, device2Bean.getSys().getValue());
            baseViewHolder.setText(R.id.tv_dia, device2Bean.getDia().getValue());
            baseViewHolder.setText(R.id.tv_pulse_rate, String.valueOf(device2Bean.getPluse().getValue()));
        }

        if (device3Bean != null) {
            baseViewHolder.setText(R.id.tv_temperature, device3Bean.getTemperature());
        }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A blood pressure unit of 0 gives mmHg and any other value gives kPa. The same check is
        // repeated for the diastolic label.
        if(DKUserManager.getBloodPressureUnit() == 0) {
            baseViewHolder.setText(R.id.tv_sys_unit, getContext().getString(R.string.systolicPressure) + "(mmHg)");
        } else{
            baseViewHolder.setText(R.id.tv_sys_unit, getContext().getString(R.string.systolicPressure) + "(kPa)");
        }
        if(DKUserManager.getBloodPressureUnit() == 0) {
            baseViewHolder.setText(R.id.tv_dia_unit, getContext().getString(R.string.diastolicPressure) + "(mmHg)");
        }else{
            baseViewHolder.setText(R.id.tv_dia_unit, getContext().getString(R.string.diastolicPressure) + "(kPa)");
        }
        // A temperature unit of 0 gives ℃ and any other value gives ℉. Only the label changes, and
        // the reading from device3 is shown as delivered.
        if(DKUserManager.getTemperatureUnit() == 0) {
            baseViewHolder.setText(R.id.tv_temperature_unit, getContext().getString(R.string.bodyTemperature) + "(℃)");
        }else{
            baseViewHolder.setText(R.id.tv_temperature_unit, getContext().getString(R.string.bodyTemperature) + "(℉)");
        }

        // Tapping the header flips the arrow's selected state, and the detail frame is shown only
        // while the arrow is selected. A bound row starts shut.
        baseViewHolder.getView(R.id.arrowPic).setSelected(false);
        baseViewHolder.setGone(R.id.detailFrame, true);
        // Each bind sets a new listener that captures this holder, so it toggles the views of
        // whichever row is currently bound.
        baseViewHolder.getView(R.id.topFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow is flipped first and the frame then follows the new state, so going
                // from unselected to selected makes the frame visible.
                baseViewHolder.getView(R.id.arrowPic).setSelected(!baseViewHolder.getView(R.id.arrowPic).isSelected());
                baseViewHolder.setGone(R.id.detailFrame, !baseViewHolder.getView(R.id.arrowPic).isSelected());
            }
        });
    }
}
