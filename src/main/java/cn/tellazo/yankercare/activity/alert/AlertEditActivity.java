/*
 * Loads the reminder row named by the AlertBean's id, fills the shared form from it and saves the
 * changes back to the same row.
 */
package cn.tellazo.yankercare.activity.alert;

import android.os.Bundle;

import cn.tellazo.base.db.DbController;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.databinding.ActivityAlertEditBinding;
import cn.tellazo.yankercare.models.AlertBean;

/**
 * Edits the reminder whose AlertBean arrives as "bean" and closes once it is saved.
 */
public class AlertEditActivity extends AlertFormActivity {

    private ActivityAlertEditBinding binding;
    private RemindEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AlertBean bean = (AlertBean) getIntent().getSerializableExtra("bean");
        // The bean supplies only the id; the form shows what the database holds.
        mEntity = DbController.getInstance(this).getDaoSession().getRemindEntityDao().load(bean.id);

        // There is no time-after view here, so no countdown is shown. initForm must run before
        // showEntity, which redraws these views.
        initForm(binding.typeMeasure, binding.typeMotion, binding.typeEat, binding.time, binding.timeArrow,
                null, binding.ring, binding.ringtone, binding.ringArrow, binding.oneTime, binding.oneTimePerDay);
        showEntity(mEntity);
        binding.submit.setOnClickListener(v -> {
            // The loaded row already has an id, so save updates it. A refused save keeps the
            // screen open.
            if (save(mEntity)) {
                finish();
            }
        });
    }
}
