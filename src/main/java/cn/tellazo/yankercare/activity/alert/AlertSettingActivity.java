/*
 * Keeps two lists in step: mListData holds the RemindEntity rows read from the database, and data
 * holds the adapter rows built from them, one AlertBean per entity in the same order. loadData
 * rebuilds both from the database. It is the only refresh path and runs on create, after a delete,
 * and whenever an UpdateAlertEvent arrives on the main thread. A delete also posts
 * TargetAndAlertEvent so that other subscribers can refresh.
 */
package cn.tellazo.yankercare.activity.alert;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntityDao;
import cn.tellazo.yankercare.adapter.AlertAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.databinding.ActivityAlertSettingBinding;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateAlertEvent;
import cn.tellazo.yankercare.models.AlertBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the saved reminders, newest first, and adds new ones through the form below the list.
 * A row opens AlertEditActivity; its delete button removes the reminder and its alarm.
 */
public class AlertSettingActivity extends AlertFormActivity {

    private ActivityAlertSettingBinding binding;
    private AlertAdapter adapter;
    /**
     * The adapter is given this list instance, so loadData clears and refills it in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> data = new ArrayList<>();
    /**
     * Keeps the entities behind the rows so that a delete can find the entity, and its alarm, from
     * the id carried in the AlertBean.
     */
    private List<RemindEntity> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // deleteAlert becomes the callback for each row's delete button.
        adapter = new AlertAdapter(this, data, this::deleteAlert);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);

        // The form views go to the base class's initForm. Submit saves a fresh RemindEntity with
        // no id, so this screen's form creates reminders rather than editing them.
        initForm(binding.typeMeasure, binding.typeMotion, binding.typeEat, binding.time, binding.timeArrow,
                binding.tvAlertTime, binding.ring, binding.ringtone, binding.ringArrow, binding.oneTime,
                binding.oneTimePerDay);
        binding.submit.setOnClickListener(v -> save(new RemindEntity()));

        // This runs after the adapter is created because loadData notifies it.
        loadData();
    }

    private void loadData() {
        RemindEntityDao dao = DbController.getInstance(this).getDaoSession().getRemindEntityDao();
        mListData.clear();
        // Sorted by id descending. The id column is AUTOINCREMENT, so a newer reminder has a
        // higher id and appears first.
        mListData.addAll(dao.queryBuilder().orderDesc(RemindEntityDao.Properties.Id).list());

        data.clear();
        for (RemindEntity entity : mListData) {
            data.add(new Pair<>(RecyclerViewItemViewEnum.AlertItemView, toAlertBean(entity)));
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no reminder was read.
        binding.emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private AlertBean toAlertBean(RemindEntity entity) {
        AlertBean bean = new AlertBean();
        bean.id = entity.getId();
        bean.type = entity.getType();
        bean.time = getHourMinute(entity.getTime());
        // A type outside 1 to 3 leaves bean.name at its default.
        switch (entity.getType()) {
            case 1:
                bean.name = getString(R.string.measure);
                break;
            case 2:
                bean.name = getString(R.string.motion);
                break;
            case 3:
                bean.name = getString(R.string.eat);
                break;
        }
        return bean;
    }

    private void deleteAlert(AlertBean bean) {
        for (RemindEntity entity : mListData) {
            // bean.id was copied from entity.getId() in toAlertBean, so this matches exactly one
            // row. If nothing matches, nothing is deleted, but the list still reloads.
            if (entity.getId().equals(bean.id)) {
                DbController.getInstance(this).getDaoSession().getRemindEntityDao().delete(entity);
                // Removes the alarm as well as the row, so a deleted reminder does not fire later.
                AlarmManagerUtil.cancelAlert(this, entity);
                break;
            }
        }
        loadData();
        EventBus.getDefault().post(new TargetAndAlertEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAlertEvent updateAlertEvent) {
        loadData();
    }
}
