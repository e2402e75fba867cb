/*
 * Lists blood-oxygen measurement samples, one row per BloodOxygenECGEntity, with load-more support
 * from the BaseQuickAdapter library. Each bind first shapes the row by cellCount: it sets the text
 * size, which of the hr, hrv and rr columns are visible, and the pixel widths of some columns
 * derived from the screen width. Then it writes the values and turns missing or zero optional
 * readings into "-". Because cellCount is fixed at construction, every recycled row gets the same
 * shaping.
 */
package cn.tellazo.yankercare.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BloodOxygenMeasureDataAdapter extends BaseQuickAdapter<BloodOxygenECGEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Chooses the row shaping in convert. A value of 6 gives one variant and 4 and 10 share
     * another. Any other value skips resizing, so rows keep the sizes, widths and visibility they
     * already have.
     */
    private int cellCount; //4, 6 或 10

    public BloodOxygenMeasureDataAdapter(int cellCount) {
        super(R.layout.sublayout_item_blood_oxygen_mesure_data);
        this.cellCount = cellCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodOxygenECGEntity item) {
        int screenWidth = UIUtil.getScreenPhysicalSize(getContext()).widthPixels;
        int dp2Px = UIUtil.Dp2Px(getContext(), 122);
        switch (cellCount) {
            case 6:
            {
                Log.e("BloodOxygenMeasureDataAdapter", "convert：--------------6");
                // The width budget for this variant is the screen width less 102 dp.
                int width = UIUtil.getScreenPhysicalSize(getContext()).widthPixels - UIUtil.Dp2Px(getContext(), 102);
                ((TextView)holder.getView(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.spo2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.pr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.pi)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.hr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.hrv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView)holder.getView(R.id.rr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // setGone(id, true) hides a view, so this variant shows hr and rr and hides hrv.
                holder.setGone(R.id.hrv, true);
                holder.setGone(R.id.hr, false);
                holder.setGone(R.id.rr, false);
                // The cast assumes the columns sit in a LinearLayout. The params are changed and
                // then set back so the view lays out again with the new width.
                LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.time).getLayoutParams();//取控件textView当前的布局参数
                timeLayoutParams.width = UIUtil.Dp2Px(getContext(), 70);
                holder.getView(R.id.time).setLayoutParams(timeLayoutParams);
                // spo2, pr and hr split what is left after a further 180 dp, and pi and rr keep
                // their layout widths. For example, on a 1080 px screen where 102 dp is 306 px and
                // 180 dp is 540 px, (1080 - 306 - 540) / 3 gives 78 px each. Integer division
                // drops any remainder.
                int widthParameter = (width - UIUtil.Dp2Px(getContext(), 180)) / 3;
                LinearLayout.LayoutParams spo2LayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.spo2).getLayoutParams();//取控件textView当前的布局参数
                spo2LayoutParams.width = widthParameter;
                holder.getView(R.id.spo2).setLayoutParams(spo2LayoutParams);
                LinearLayout.LayoutParams prLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.pr).getLayoutParams();//取控件textView当前的布局参数
                prLayoutParams.width = widthParameter;
                holder.getView(R.id.pr).setLayoutParams(prLayoutParams);
                LinearLayout.LayoutParams hrLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.hr).getLayoutParams();//取控件textView当前的布局参数
                hrLayoutParams.width = widthParameter;
                holder.getView(R.id.hr).setLayoutParams(hrLayoutParams);
                break;
            }
            case 4:
            {
                Log.e("BloodOxygenMeasureDataAdapter", "convert：--------------4");
                // This variant reserves 122 dp instead of 102 dp and uses larger 12 sp text.
                int width = UIUtil.getScreenPhysicalSize(getContext()).widthPixels - UIUtil.Dp2Px(getContext(), 122);
                ((TextView)holder.getView(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.spo2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.pr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.pi)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.hr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.hrv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.rr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // This is the reverse of the 6 case: hrv is shown and hr and rr are hidden, so
                // only spo2, pr, pi and hrv sit beside time.
                holder.setGone(R.id.hrv, false);
                holder.setGone(R.id.hr, true);
                holder.setGone(R.id.rr, true);
                LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.time).getLayoutParams();//取控件textView当前的布局参数
                timeLayoutParams.width = UIUtil.Dp2Px(getContext(), 90);
                holder.getView(R.id.time).setLayoutParams(timeLayoutParams);
                // spo2 and pr share what remains after 150 dp. On a 1080 px screen where 122 dp is
                // 366 px and 150 dp is 450 px, (1080 - 366 - 450) / 2 gives 132 px each.
                int widthParameter = (width - UIUtil.Dp2Px(getContext(), 150)) / 2;
                LinearLayout.LayoutParams spo2LayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.spo2).getLayoutParams();//取控件textView当前的布局参数
                spo2LayoutParams.width = widthParameter;
                holder.getView(R.id.spo2).setLayoutParams(spo2LayoutParams);
                LinearLayout.LayoutParams prLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.pr).getLayoutParams();//取控件textView当前的布局参数
                prLayoutParams.width = widthParameter;
                holder.getView(R.id.pr).setLayoutParams(prLayoutParams);
                break;
            }
            case 10:
            {
                // Matches the 4 case exactly in text size, visibility, time width and column
                // widths.
                Log.e("BloodOxygenMeasureDataAdapter", "convert：--------------10");
                int width = UIUtil.getScreenPhysicalSize(getContext()).widthPixels - UIUtil.Dp2Px(getContext(), 122);
                ((TextView)holder.getView(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.spo2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.pr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.pi)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.hr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.hrv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)holder.getView(R.id.rr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.setGone(R.id.hrv, false);
                holder.setGone(R.id.hr, true);
                holder.setGone(R.id.rr, true);
                LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.time).getLayoutParams();//取控件textView当前的布局参数
                timeLayoutParams.width = UIUtil.Dp2Px(getContext(), 90);
                holder.getView(R.id.time).setLayoutParams(timeLayoutParams);
                int widthParameter = (width - UIUtil.Dp2Px(getContext(), 150)) / 2;
                LinearLayout.LayoutParams spo2LayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.spo2).getLayoutParams();//取控件textView当前的布局参数
                spo2LayoutParams.width = widthParameter;
                holder.getView(R.id.spo2).setLayoutParams(spo2LayoutParams);
                LinearLayout.LayoutParams prLayoutParams = (LinearLayout.LayoutParams)holder.getView(R.id.pr).getLayoutParams();//取控件textView当前的布局参数
                prLayoutParams.width = widthParameter;
                holder.getView(R.id.pr).setLayoutParams(prLayoutParams);
                break;
            }
            default:
                break;
        }
        holder.setText(R.id.time, item.time);
        // Appends "%" to the raw spo2 string.
        holder.setText(R.id.spo2, item.spo2.getValue() + "%");
        holder.setText(R.id.pr, item.pluse.getValue());
        // pi arrives scaled by ten: "15" parses to 15.0, divides to 1.5 and shows as "1.5%", while
        // "0" shows "0.0%". A null or non-numeric value makes Float.parseFloat throw and aborts
        // the bind.
        holder.setText(R.id.pi, Float.parseFloat(item.pi.getValue())/10 + "%");
        // For hrv, hr and rr, a null field, an empty string or exactly "0" displays "-". Any other
        // string, including "0.0", is shown as it is.
        holder.setText(R.id.hrv, item.hrv != null && !TextUtils.isEmpty(item.hrv.getValue()) && !item.hrv.getValue().equals("0") ? item.hrv.getValue() : "-");
        holder.setText(R.id.hr, item.hr != null && !TextUtils.isEmpty(item.hr.getValue()) && !item.hr.getValue().equals("0") ? item.hr.getValue() : "-");
        holder.setText(R.id.rr, item.rr != null && !TextUtils.isEmpty(item.rr.getValue()) && !item.rr.getValue().equals("0") ? item.rr.getValue() : "-");
    }

}
