/*
 * Binds one row of a measurement history list per HistoryDataListEntity. It splits create_at into
 * date and time text, parses the JSON in val into the entity class matching the type string given
 * at construction, and fills that type's value views. For "ecg" and "bloodOxygenEcg" rows,
 * dataRecord caches heart-rate summaries (and SpO2 summaries for the second type) in ecgDataList
 * at the row's layout position. Tapping the row's ecgViewButton then reads that cached entry by
 * adapter position to fill an Intent for a detail screen. The status view's background is chosen
 * from val_state, and the stored index-level settings are read once in the constructor.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.SharedPreferenceHelper;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.testing.EcgAnalysisDetailsActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG3LeadDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG6LeadDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECGDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryBloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryBloodPressureEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDataListEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryTemperatureEntity;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HistoryListRecordAdapter extends BaseQuickAdapter<HistoryDataListEntity, BaseViewHolder> {
    /**
     * Chooses the branch of every switch in convert: "temperature", "bloodPressure",
     * "bloodOxygen", "ecg", "bloodOxygenEcg" or "sleepBloodOxygen". Any other value binds only
     * date, time and status. It must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String mType;
    /**
     * Date text of the most recently parsed create_at, shared across binds. If a row's create_at
     * is empty or fails to parse, it still holds the previous row's date.
     */
    private String fullDay;
    /**
     * One entry per "ecg" and "bloodOxygenEcg" row, kept at the row's position; binding a row
     * again replaces its entry.
     */
    ArrayList<ecgData> ecgDataList = new ArrayList<>();
    /**
     * Receives the bound item each time a "bloodOxygen" or "sleepBloodOxygen" row is converted, so
     * binding the same row again appends it again.
     */
    ArrayList<HistoryDataListEntity> HistoryDataList =  new ArrayList<>();
    /**
     * Stays null when nothing non-empty is stored under the "indexLevel" preference key.
     */
    private IndexLevelInfoEntity indexLevelInfoEntity;

    /**
     * layoutResId must contain every view id that the branch for the given type sets, or setText
     * has no view to write to.
     */
    public HistoryListRecordAdapter(int layoutResId, String type) {
        super(layoutResId);
        mType = type;
        String indexInfo = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(indexInfo)) {
            indexLevelInfoEntity = new Gson().fromJson(indexInfo, IndexLevelInfoEntity.class);
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, final HistoryDataListEntity item) {
        // Expected in the form "yyyy-MM-dd HH:mm:ss"; the date view gets the part before the space
        // and the time view the part after it.
        String time = item.getCreate_at();
        Log.i("mTypeResult", "===" + time);
        if (!TextUtils.isEmpty(time)) {
            try {
                java.util.Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
                String str = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                fullDay = str;
                Log.i("mTypeResult", "===" + fullDay);
                helper.setText(R.id.date, fullDay);
                String str1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
                helper.setText(R.id.time, str1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // JSON whose shape depends on mType; each branch parses it into its own entity class.
        String result = item.getVal();
        switch (mType) {
            case "temperature":
                HistoryTemperatureEntity historyTemperatureEntity = GsonUtils.fromJson(result, HistoryTemperatureEntity.class);
                helper.setText(R.id.value, String.valueOf(historyTemperatureEntity.getTemperature()));
                // Unit code 0 shows the Celsius unit string; every other code shows Fahrenheit.
                helper.setText(R.id.unit, historyTemperatureEntity.getUnit() == 0 ? getContext().getString(R.string.unitCentigradeSimple) : getContext().getString(R.string.unitFahrenheitSimple));
                break;
            case "bloodPressure":
                HistoryBloodPressureEntity historyBloodPressureEntity = GsonUtils.fromJson(result, HistoryBloodPressureEntity.class);
                helper.setText(R.id.valueSystolicPressure, String.valueOf(historyBloodPressureEntity.getSys().getValue()));
                helper.setText(R.id.valueDiastolicPressure, String.valueOf(historyBloodPressureEntity.getDia().getValue()));
                helper.setText(R.id.valuePulseRate, String.valueOf(historyBloodPressureEntity.getPluse().getValue()));
                // Unit code 0 is shown as mmHg and any other code as kPa; the pulse rate gets no
                // unit view here.
                helper.setText(R.id.systolicPressureUnit, historyBloodPressureEntity.getSys().getUnit() == 0 ? "mmHg" : "kPa");
                helper.setText(R.id.diastolicPressureUnit, historyBloodPressureEntity.getDia().getUnit() == 0 ? "mmHg" : "kPa");
                break;
            case "bloodOxygen":
                Log.i("historyBloodOxygenEntity", "===" + new Gson().toJson(item));
                HistoryBloodOxygenEntity historyBloodOxygenEntity = GsonUtils.fromJson(result, HistoryBloodOxygenEntity.class);
                // With a null SpO2 value, value1 is not written and keeps the text it already
                // holds.
                if (historyBloodOxygenEntity.getSpo2().getValue() != null) {
                    helper.setText(R.id.value1, String.valueOf(historyBloodOxygenEntity.getSpo2().getValue()));
                }
                helper.setText(R.id.value2, String.valueOf(historyBloodOxygenEntity.pluse.getValue()));
                helper.setText(R.id.value3, String.valueOf(historyBloodOxygenEntity.getPi().getValue()));
                historyBloodOxygenEntity.setDate(fullDay);
                HistoryDataList.add(item);
                break;
            case "ecg":
                BloodOxygenECGEntity bloodOxygenECGEntity = GsonUtils.fromJson(result, BloodOxygenECGEntity.class);
                // The heart rate is already a String, so it is set without conversion, unlike the
                // values in the other branches.
                helper.setText(R.id.value, bloodOxygenECGEntity.hr.getValue());
                dataRecord(helper, bloodOxygenECGEntity);
                break;
            case "bloodOxygenEcg":
                BloodOxygenECGEntity bloodOxygenECGEntity2 = GsonUtils.fromJson(result, BloodOxygenECGEntity.class);
                helper.setText(R.id.value1, String.valueOf(bloodOxygenECGEntity2.spo2.getValue()));
                helper.setText(R.id.value2, String.valueOf(bloodOxygenECGEntity2.pluse.getValue()));
                helper.setText(R.id.value3, String.valueOf(bloodOxygenECGEntity2.pi.getValue()));
                helper.setText(R.id.value4, bloodOxygenECGEntity2.hr == null || TextUtils.isEmpty(bloodOxygenECGEntity2.hr.getValue()) || bloodOxygenECGEntity2.hr.getValue().equals("0") ? "-" : bloodOxygenECGEntity2.hr.getValue());
                helper.setText(R.id.value5, bloodOxygenECGEntity2.rr == null || TextUtils.isEmpty(bloodOxygenECGEntity2.rr.getValue()) || bloodOxygenECGEntity2.rr.getValue().equals("0") ? "-" : bloodOxygenECGEntity2.rr.getValue());
                // dataRecord also rewrites the date and time views from the entity's own time
                // field, replacing the text taken from create_at.
                dataRecord(helper, bloodOxygenECGEntity2);
                break;
            case "sleepBloodOxygen":
                Log.i("historyBloodOxygenEntity", "===" + new Gson().toJson(item));
                HistoryBloodOxygenEntity bloodOxygenEntitySleep = GsonUtils.fromJson(result, HistoryBloodOxygenEntity.class);
                if (bloodOxygenEntitySleep.getSpo2().getValue() != null) {
                    helper.setText(R.id.value1, String.valueOf(bloodOxygenEntitySleep.getSpo2().getValue()));
                }
                helper.setText(R.id.value2, String.valueOf(bloodOxygenEntitySleep.pluse.getValue()));
                helper.setText(R.id.value3, String.valueOf(bloodOxygenEntitySleep.getPi().getValue()));
                bloodOxygenEntitySleep.setDate(fullDay);
                HistoryDataList.add(item);
                break;
        }
        switch (mType) {
            case "bloodOxygen":

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.getAdapterPosition();
                    }
                });

                break;
        }

        switch (mType) {
            // Adapter position indexes ecgDataList, which dataRecord fills by layout position, so
            // an entry must already have been stored for this row when it was bound.
            case "ecg":
                Button button = helper.itemView.findViewById(R.id.ecgViewButton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        Context context = getContext();
                        // This class is only the default; it is kept when the model string is
                        // empty, and the chain below may replace it through setClass.
                        Intent intent = new Intent(context, MeasureECGDetailNewActivity.class);

                        intent.putExtra("mType", mType);
                        intent.putExtra("day", ecgDataList.get(position).day);
                        intent.putExtra("time", ecgDataList.get(position).time);

                        intent.putExtra("maxHr", ecgDataList.get(position).mMaxHr);
                        intent.putExtra("mMaxHrTime", ecgDataList.get(position).mMaxHrTime);
                        intent.putExtra("mMinHr", ecgDataList.get(position).mMinHr);
                        intent.putExtra("mMinHrTime", ecgDataList.get(position).mMinHrTime);
                        intent.putExtra("mAvgHr", ecgDataList.get(position).mAvgHr);

                        HistoryDataListEntity historyDataListEntity = item;
                        String mModel = historyDataListEntity.getModel();
                        // pick the detail screen by device model
                        if (!TextUtils.isEmpty(mModel) && mModel != null) {
                            if ("YK-ER6".equals(mModel)) {
                                intent.setClass(context, MeasureECG6LeadDetailNewActivity.class);
                            } else if ("YK-ER3".equals(mModel)) {
                                intent.setClass(context, MeasureECG3LeadDetailNewActivity.class);
                            } else if ("YK-ER2".equals(mModel)) {
                                // Channel type 0 and any value other than 1 open the plain ECG
                                // detail screen; 1 opens EcgAnalysisDetailsActivity.
                                int mEcgMode = YankerCareApplication.getInstance().getChannelType();
                                if (mEcgMode == 0) {
                                    intent.setClass(context, MeasureECGDetailNewActivity.class);
                                } else if (mEcgMode == 1) {
                                    intent.setClass(context, EcgAnalysisDetailsActivity.class);
                                } else {
                                    intent.setClass(context, MeasureECGDetailNewActivity.class);
                                }
                            } else {
                                intent.setClass(context, MeasureECGDetailNewActivity.class);
                            }
                        }

                        context.startActivity(intent);
                    }
                });
                break;
            // These rows always open MeasureECGDetailNewActivity, regardless of model, and add the
            // three SpO2 extras on top of the heart-rate extras.
            case "bloodOxygenEcg":
                Button button2 = helper.itemView.findViewById(R.id.ecgViewButton);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        Context context = getContext();
                        Intent intent = new Intent(context, MeasureECGDetailNewActivity.class);
                        intent.putExtra("mType", mType);
                        intent.putExtra("day", ecgDataList.get(position).day);
                        intent.putExtra("time", ecgDataList.get(position).time);

                        intent.putExtra("maxHr", ecgDataList.get(position).mMaxHr);
                        intent.putExtra("mMaxHrTime", ecgDataList.get(position).mMaxHrTime);
                        intent.putExtra("mMinHr", ecgDataList.get(position).mMinHr);
                        intent.putExtra("mMinHrTime", ecgDataList.get(position).mMinHrTime);
                        intent.putExtra("mAvgHr", ecgDataList.get(position).mAvgHr);
                        intent.putExtra("mAvgSpo2", ecgDataList.get(position).mAvgSpo2);
                        intent.putExtra("mMinSpo2", ecgDataList.get(position).mMinSpo2);
                        intent.putExtra("mMinSpo2Time", ecgDataList.get(position).mMinSpo2Time);

                        context.startActivity(intent);
                    }
                });
                break;
        }

        // status background by value state
        switch (item.getVal_state()) {
            // Values 1 to 4 map to blue, green, orange and red backgrounds; any other value leaves
            // the status background unchanged.
            case 1:
                helper.setBackgroundResource(R.id.status, R.drawable.right_roundrectangle_blue_bg);
                break;
            case 2:
                helper.setBackgroundResource(R.id.status, R.drawable.right_roundrectangle_green_bg);
                break;
            case 3:
                helper.setBackgroundResource(R.id.status, R.drawable.right_roundrectangle_orange_bg);
                break;
            case 4:
                helper.setBackgroundResource(R.id.status, R.drawable.right_roundrectangle_red_bg);
                break;
        }

    }

    /**
     * Copies the entity's max, min and average heart-rate values and times into a new ecgData,
     * plus the SpO2 summaries for "bloodOxygenEcg". It then derives day and time from the entity's
     * time field and stores the entry at the row's layout position. Each summary field read here
     * must be non-null in the parsed JSON.
     */
    private void dataRecord(BaseViewHolder helper, BloodOxygenECGEntity bloodOxygenECGEntity) {
        ecgData ecgData1 = new ecgData();
        ecgData1.mMaxHr = bloodOxygenECGEntity.maxHr.getValue();
        ecgData1.mMaxHrTime = bloodOxygenECGEntity.maxHrTime.getValue();
        ecgData1.mMinHr = bloodOxygenECGEntity.minHr.getValue();
        ecgData1.mMinHrTime = bloodOxygenECGEntity.minHrTime.getValue();
        ecgData1.mAvgHr = bloodOxygenECGEntity.avgHr.getValue();

        if (mType.equals("bloodOxygenEcg")) {
            ecgData1.mAvgSpo2 = bloodOxygenECGEntity.avgSpo2.getValue();
            ecgData1.mMinSpo2 = bloodOxygenECGEntity.minSpo2.getValue();
            ecgData1.mMinSpo2Time = bloodOxygenECGEntity.minSpo2Time.getValue();
        }

        String time = bloodOxygenECGEntity.time;
        // If parsing fails, day and time stay null in the cached entry and are passed as null
        // extras when the button is tapped.
        try {
            java.util.Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            String year = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);

            helper.setText(R.id.date, year);
            String str = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
            helper.setText(R.id.time, str);

            ecgData1.day = year;
            ecgData1.time = str;
            Log.e("time", "----------------------year= " + year + "  time= " + str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pads with nulls so set can reach the layout position. Example: with size 2 and position
        // 4, three nulls are added (indices 2, 3, 4), then index 4 is replaced with the entry.
        while (ecgDataList.size() <= helper.getLayoutPosition()) {
            ecgDataList.add(null);
        }
        ecgDataList.set(helper.getLayoutPosition(), ecgData1);

    }

    /**
     * Per-row values read by the ecgViewButton click handlers and passed as Intent extras under
     * the keys used there.
     */
    public class ecgData {
        public String day;
        public String time;

        public String mMaxHr;
        public String mMaxHrTime;
        public String mMinHr;
        public String mMinHrTime;
        public String mAvgHr;
        public String mAvgSpo2;
        public String mMinSpo2;
        public String mMinSpo2Time;

        public int index;
    }
}
