/*
 * Connects the fragment's view fields to views in its inflated layout, and later clears them
 * again. The constructor looks up each field by id under the source view through
 * Utils.findRequiredViewAsType, passing the quoted field name as the description used when a view
 * is missing or has the wrong type. unbind sets the same fields back to null and can succeed only
 * once for each binding.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public class HomePageMeasureTypeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. It is null afterwards, which is how a repeated unbind call is detected.
     */
    private HomePageMeasureTypeFragment target;

    /**
     * source must be the root whose subtree contains all twenty ids below, since every lookup is
     * required and each one casts to the field's declared type.
     */
    public HomePageMeasureTypeFragment_ViewBinding(HomePageMeasureTypeFragment target, View source) {
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        // The field ivArrow is bound to the id arrow, so the field name and the id differ here;
        // the description string names the field.
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'ivArrow'", ImageView.class);
        target.bloodOxygenValuesFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenValuesFrame, "field 'bloodOxygenValuesFrame'", RelativeLayout.class);
        target.bloodPressureValuesFrame = Utils.findRequiredViewAsType(source, R.id.bloodPressureValuesFrame, "field 'bloodPressureValuesFrame'", RelativeLayout.class);
        target.bodyTemperatureValuesFrame = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureValuesFrame, "field 'bodyTemperatureValuesFrame'", RelativeLayout.class);
        target.bloodOxygenTitle = Utils.findRequiredViewAsType(source, R.id.bloodOxygenTitle, "field 'bloodOxygenTitle'", TextView.class);
        target.bloodOxygenValue = Utils.findRequiredViewAsType(source, R.id.bloodOxygenValue, "field 'bloodOxygenValue'", TextView.class);
        target.pulseRateTitle1 = Utils.findRequiredViewAsType(source, R.id.pulseRateTitle1, "field 'pulseRateTitle1'", TextView.class);
        target.pulseRateValue1 = Utils.findRequiredViewAsType(source, R.id.pulseRateValue1, "field 'pulseRateValue1'", TextView.class);
        target.weakPerfusionTitle = Utils.findRequiredViewAsType(source, R.id.weakPerfusionTitle, "field 'weakPerfusionTitle'", TextView.class);
        target.weakPerfusionValue = Utils.findRequiredViewAsType(source, R.id.weakPerfusionValue, "field 'weakPerfusionValue'", TextView.class);
        target.systolicPressureTitle = Utils.findRequiredViewAsType(source, R.id.systolicPressureTitle, "field 'systolicPressureTitle'", TextView.class);
        target.systolicPressureValue = Utils.findRequiredViewAsType(source, R.id.systolicPressureValue, "field 'systolicPressureValue'", TextView.class);
        target.diastolicPressureTitle = Utils.findRequiredViewAsType(source, R.id.diastolicPressureTitle, "field 'diastolicPressureTitle'", TextView.class);
        target.diastolicPressureValue = Utils.findRequiredViewAsType(source, R.id.diastolicPressureValue, "field 'diastolicPressureValue'", TextView.class);
        target.pulseRateTitle2 = Utils.findRequiredViewAsType(source, R.id.pulseRateTitle2, "field 'pulseRateTitle2'", TextView.class);
        target.pulseRateValue2 = Utils.findRequiredViewAsType(source, R.id.pulseRateValue2, "field 'pulseRateValue2'", TextView.class);
        target.bodyTemperatureTitle = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureTitle, "field 'bodyTemperatureTitle'", TextView.class);
        target.bodyTemperatureValue = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureValue, "field 'bodyTemperatureValue'", TextView.class);
        // item is looked up as a RoundLayout, and the fragment attaches its click listener to this
        // view.
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RoundLayout.class);
    }

    @Override
    public void unbind() {
        HomePageMeasureTypeFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding no longer holds the fragment even
        // while its fields are being cleared.
        this.target = null;

        // Nulling every bound field drops the fragment's references to the old view tree. Any
        // later use of these fields in the fragment, such as an event arriving, sees null until
        // the views are bound again.
        target.pic = null;
        target.ivArrow = null;
        target.bloodOxygenValuesFrame = null;
        target.bloodPressureValuesFrame = null;
        target.bodyTemperatureValuesFrame = null;
        target.bloodOxygenTitle = null;
        target.bloodOxygenValue = null;
        target.pulseRateTitle1 = null;
        target.pulseRateValue1 = null;
        target.weakPerfusionTitle = null;
        target.weakPerfusionValue = null;
        target.systolicPressureTitle = null;
        target.systolicPressureValue = null;
        target.diastolicPressureTitle = null;
        target.diastolicPressureValue = null;
        target.pulseRateTitle2 = null;
        target.pulseRateValue2 = null;
        target.bodyTemperatureTitle = null;
        target.bodyTemperatureValue = null;
        target.item = null;
    }
}
