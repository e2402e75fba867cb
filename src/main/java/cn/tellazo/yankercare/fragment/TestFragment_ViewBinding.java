/*
 * Wires TestFragment's three measurement cards (blood oxygen, blood pressure, body temperature) to
 * their layout ids. Each card gets an empty-state view, frames, a status line, pictures, a device
 * name and reading fields, and a shared refresh layout and tip follow. Thirteen views also get a
 * click handler, and every handler forwards to the single target.click, so that method has to tell
 * them apart by the view it receives. The constructor binds everything at once and fails on the
 * first missing or mistyped view. unbind undoes it by nulling 33 fields and removing 13 listeners,
 * and it may run only once.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestFragment_ViewBinding implements Unbinder {
    /**
     * Set to null first in unbind; a null here means the binding has already been released.
     */
    private TestFragment target;

    /**
     * Views that are both assigned to a fragment field and made clickable. They are kept here so
     * unbind can remove their listeners even after the fragment fields are nulled.
     */
    private View bloodOxygenEmptyViewClickView;
    private View bloodOxygenEquipmentStatusClickView;
    private View bloodPressureEmptyViewClickView;
    private View bodyTemperatureEmptyViewClickView;

    /**
     * Views that have a click handler but no fragment field; these fields are how unbind reaches
     * them to detach the listeners.
     */
    private View changeBloodOxygenEquipmentView;
    private View bloodOxygenRecordView;
    private View checkBloodOxygenEquipmentView;

    private View bloodPressureRecordView;
    private View changeBloodPressureEquipmentView;
    private View checkBloodPressureEquipmentView;

    private View temperatureRecordView;
    private View changeTemperatureEquipmentView;
    private View checkTemperatureEquipmentView;

    /**
     * source is the root that every lookup searches; target receives the fields and the clicks.
     */
    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        // One lookup serves both uses: findRequiredView throws if the id is absent, castView then
        // checks the type before assigning the field, and the same View object receives the
        // listener.
        View view = Utils.findRequiredView(source, R.id.bloodOxygenEmptyView, "field 'bloodOxygenEmptyView' and method 'click'");
        target.bloodOxygenEmptyView = Utils.castView(view, R.id.bloodOxygenEmptyView, "field 'bloodOxygenEmptyView'", RoundLayout.class);
        bloodOxygenEmptyViewClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid repeat taps do not all reach click. The handler captures the
        // constructor's target parameter, not the field, which is why unbind must remove it as
        // well.
        bloodOxygenEmptyViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // click receives the tapped view, so it can branch on that view's id.
                target.click(v);
            }
        });
        // The rest of the blood oxygen card is plain field lookups; each throws with the quoted
        // field name if its id is missing or the view is not of the given class.
        target.bloodOxygenFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenFrame, "field 'bloodOxygenFrame'", RoundLayout.class);
        target.bloodOxygenEquipmentTopFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenEquipmentTopFrame, "field 'bloodOxygenEquipmentTopFrame'", RelativeLayout.class);
        target.bloodOxygenConnectPic = Utils.findRequiredViewAsType(source, R.id.bloodOxygenConnectPic, "field 'bloodOxygenConnectPic'", ImageView.class);
        // Of the three status lines, only the blood oxygen one is clickable; the blood pressure
        // and temperature status views further down are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.bloodOxygenEquipmentStatus, "field 'bloodOxygenEquipmentStatus' and method 'click'");
        target.bloodOxygenEquipmentStatus = Utils.castView(view, R.id.bloodOxygenEquipmentStatus, "field 'bloodOxygenEquipmentStatus'", TextView.class);
        bloodOxygenEquipmentStatusClickView = view;
        bloodOxygenEquipmentStatusClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.bloodOxygenPic = Utils.findRequiredViewAsType(source, R.id.bloodOxygenPic, "field 'bloodOxygenPic'", ImageView.class);
        target.bloodOxygenEquipmentName = Utils.findRequiredViewAsType(source, R.id.bloodOxygenEquipmentName, "field 'bloodOxygenEquipmentName'", TextView.class);
        target.bloodOxygenValue = Utils.findRequiredViewAsType(source, R.id.bloodOxygenValue, "field 'bloodOxygenValue'", TextView.class);
        target.pulseRateValue = Utils.findRequiredViewAsType(source, R.id.pulseRateValue, "field 'pulseRateValue'", TextView.class);
        target.weakPerfusionValue = Utils.findRequiredViewAsType(source, R.id.weakPerfusionValue, "field 'weakPerfusionValue'", TextView.class);
        // The blood pressure card follows with a clickable empty view and eleven plain fields,
        // ending with pulseRateValue1, which keeps this card's pulse reading separate from
        // pulseRateValue on the blood oxygen card.
        view = Utils.findRequiredView(source, R.id.bloodPressureEmptyView, "field 'bloodPressureEmptyView' and method 'click'");
        target.bloodPressureEmptyView = Utils.castView(view, R.id.bloodPressureEmptyView, "field 'bloodPressureEmptyView'", RoundLayout.class);
        bloodPressureEmptyViewClickView = view;
        bloodPressureEmptyViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.bloodPressureFrame = Utils.findRequiredViewAsType(source, R.id.bloodPressureFrame, "field 'bloodPressureFrame'", RoundLayout.class);
        target.bloodPressureEquipmentTopFrame = Utils.findRequiredViewAsType(source, R.id.bloodPressureEquipmentTopFrame, "field 'bloodPressureEquipmentTopFrame'", RelativeLayout.class);
        target.bloodPressureEquipmentStatus = Utils.findRequiredViewAsType(source, R.id.bloodPressureEquipmentStatus, "field 'bloodPressureEquipmentStatus'", TextView.class);
        target.bloodPressureConnectPic = Utils.findRequiredViewAsType(source, R.id.bloodPressureConnectPic, "field 'bloodPressureConnectPic'", ImageView.class);
        target.bloodPressurePic = Utils.findRequiredViewAsType(source, R.id.bloodPressurePic, "field 'bloodPressurePic'", ImageView.class);
        target.bloodPressureEquipmentName = Utils.findRequiredViewAsType(source, R.id.bloodPressureEquipmentName, "field 'bloodPressureEquipmentName'", TextView.class);
        target.systolicPressureTitle = Utils.findRequiredViewAsType(source, R.id.systolicPressureTitle, "field 'systolicPressureTitle'", TextView.class);
        target.systolicPressureValue = Utils.findRequiredViewAsType(source, R.id.systolicPressureValue, "field 'systolicPressureValue'", TextView.class);
        target.diastolicPressureTitle = Utils.findRequiredViewAsType(source, R.id.diastolicPressureTitle, "field 'diastolicPressureTitle'", TextView.class);
        target.diastolicPressureValue = Utils.findRequiredViewAsType(source, R.id.diastolicPressureValue, "field 'diastolicPressureValue'", TextView.class);
        target.pulseRateValue1 = Utils.findRequiredViewAsType(source, R.id.pulseRateValue1, "field 'pulseRateValue1'", TextView.class);
        // The body temperature card follows the same pattern: a clickable empty view and eight
        // plain fields.
        view = Utils.findRequiredView(source, R.id.bodyTemperatureEmptyView, "field 'bodyTemperatureEmptyView' and method 'click'");
        target.bodyTemperatureEmptyView = Utils.castView(view, R.id.bodyTemperatureEmptyView, "field 'bodyTemperatureEmptyView'", RoundLayout.class);
        bodyTemperatureEmptyViewClickView = view;
        bodyTemperatureEmptyViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.temperatureFrame = Utils.findRequiredViewAsType(source, R.id.temperatureFrame, "field 'temperatureFrame'", RoundLayout.class);
        target.temperatureEquipmentTopFrame = Utils.findRequiredViewAsType(source, R.id.temperatureEquipmentTopFrame, "field 'temperatureEquipmentTopFrame'", RelativeLayout.class);
        target.temperatureEquipmentStatus = Utils.findRequiredViewAsType(source, R.id.temperatureEquipmentStatus, "field 'temperatureEquipmentStatus'", TextView.class);
        target.temperatureConnectPic = Utils.findRequiredViewAsType(source, R.id.temperatureConnectPic, "field 'temperatureConnectPic'", ImageView.class);
        target.temperaturePic = Utils.findRequiredViewAsType(source, R.id.temperaturePic, "field 'temperaturePic'", ImageView.class);
        target.temperatureEquipmentName = Utils.findRequiredViewAsType(source, R.id.temperatureEquipmentName, "field 'temperatureEquipmentName'", TextView.class);
        target.temperatureTitle = Utils.findRequiredViewAsType(source, R.id.temperatureTitle, "field 'temperatureTitle'", TextView.class);
        target.temperatureValue = Utils.findRequiredViewAsType(source, R.id.temperatureValue, "field 'temperatureValue'", TextView.class);
        // refreshLayout and addEquipmentTip belong to no single card and are bound after all
        // three.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.addEquipmentTip = Utils.findRequiredViewAsType(source, R.id.addEquipmentTip, "field 'addEquipmentTip'", TextView.class);

        // Nine action views, three per card, are looked up only for their click. Their description
        // names just the method, so a missing id reports no field.
        changeBloodOxygenEquipmentView = Utils.findRequiredView(source, R.id.changeBloodOxygenEquipment, "method 'click'");
        changeBloodOxygenEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        bloodOxygenRecordView = Utils.findRequiredView(source, R.id.bloodOxygenRecord, "method 'click'");
        bloodOxygenRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        checkBloodOxygenEquipmentView = Utils.findRequiredView(source, R.id.checkBloodOxygenEquipment, "method 'click'");
        checkBloodOxygenEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Blood pressure actions are bound in the order record, change, check, while blood oxygen
        // uses change, record, check. The order has no effect, since each view gets its own
        // listener.
        bloodPressureRecordView = Utils.findRequiredView(source, R.id.bloodPressureRecord, "method 'click'");
        bloodPressureRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        changeBloodPressureEquipmentView = Utils.findRequiredView(source, R.id.changeBloodPressureEquipment, "method 'click'");
        changeBloodPressureEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        checkBloodPressureEquipmentView = Utils.findRequiredView(source, R.id.checkBloodPressureEquipment, "method 'click'");
        checkBloodPressureEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The temperature actions complete the set; like every other handler they forward to the
        // same click method.
        temperatureRecordView = Utils.findRequiredView(source, R.id.temperatureRecord, "method 'click'");
        temperatureRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        changeTemperatureEquipmentView = Utils.findRequiredView(source, R.id.changeTemperatureEquipment, "method 'click'");
        changeTemperatureEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        checkTemperatureEquipmentView = Utils.findRequiredView(source, R.id.checkTemperatureEquipment, "method 'click'");
        checkTemperatureEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Releases in three steps: the fragment reference is dropped first so a second call fails the
     * check and throws IllegalStateException, then the 33 view fields are nulled, then each of the
     * 13 click views loses its listener.
     */
    @Override
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in TestFragment must not read these fields unless it binds again.
        target.bloodOxygenEmptyView = null;
        target.bloodOxygenFrame = null;
        target.bloodOxygenEquipmentTopFrame = null;
        target.bloodOxygenConnectPic = null;
        target.bloodOxygenEquipmentStatus = null;
        target.bloodOxygenPic = null;
        target.bloodOxygenEquipmentName = null;
        target.bloodOxygenValue = null;
        target.pulseRateValue = null;
        target.weakPerfusionValue = null;
        target.bloodPressureEmptyView = null;
        target.bloodPressureFrame = null;
        target.bloodPressureEquipmentTopFrame = null;
        target.bloodPressureEquipmentStatus = null;
        target.bloodPressureConnectPic = null;
        target.bloodPressurePic = null;
        target.bloodPressureEquipmentName = null;
        target.systolicPressureTitle = null;
        target.systolicPressureValue = null;
        target.diastolicPressureTitle = null;
        target.diastolicPressureValue = null;
        target.pulseRateValue1 = null;
        target.bodyTemperatureEmptyView = null;
        target.temperatureFrame = null;
        target.temperatureEquipmentTopFrame = null;
        target.temperatureEquipmentStatus = null;
        target.temperatureConnectPic = null;
        target.temperaturePic = null;
        target.temperatureEquipmentName = null;
        target.temperatureTitle = null;
        target.temperatureValue = null;
        target.refreshLayout = null;
        target.addEquipmentTip = null;

        // Each listener is detached before its holder field is nulled, because that field is this
        // class's only way to reach the view. Reversing the two would leave the handler, and the
        // fragment it captured, attached to the view.
        bloodOxygenEmptyViewClickView.setOnClickListener(null);
        bloodOxygenEmptyViewClickView = null;
        bloodOxygenEquipmentStatusClickView.setOnClickListener(null);
        bloodOxygenEquipmentStatusClickView = null;
        bloodPressureEmptyViewClickView.setOnClickListener(null);
        bloodPressureEmptyViewClickView = null;
        bodyTemperatureEmptyViewClickView.setOnClickListener(null);
        bodyTemperatureEmptyViewClickView = null;
        changeBloodOxygenEquipmentView.setOnClickListener(null);
        changeBloodOxygenEquipmentView = null;
        bloodOxygenRecordView.setOnClickListener(null);
        bloodOxygenRecordView = null;
        checkBloodOxygenEquipmentView.setOnClickListener(null);
        checkBloodOxygenEquipmentView = null;
        bloodPressureRecordView.setOnClickListener(null);
        bloodPressureRecordView = null;
        changeBloodPressureEquipmentView.setOnClickListener(null);
        changeBloodPressureEquipmentView = null;
        checkBloodPressureEquipmentView.setOnClickListener(null);
        checkBloodPressureEquipmentView = null;
        temperatureRecordView.setOnClickListener(null);
        temperatureRecordView = null;
        changeTemperatureEquipmentView.setOnClickListener(null);
        changeTemperatureEquipmentView = null;
        checkTemperatureEquipmentView.setOnClickListener(null);
        checkTemperatureEquipmentView = null;
    }
}
