/*
 * Builds the list once in onCreate: the app's own tone first, then one row for each entry of the
 * RingtoneManager alarm-tone cursor. Previews are driven by RingtonePlayStatusChangeEvent. Each
 * event stops the current player and clears isPlaying on every other bean. A new MediaPlayer
 * starts only if the event's bean has isPlaying set, so at most one preview plays at a time.
 * mMediaPlayer is the single player; it is released on each event and in onDestroy.
 */
package cn.tellazo.yankercare.activity.alert;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.adapter.RingToneAdapter;
import cn.tellazo.yankercare.databinding.ActivityRingToneListBinding;
import cn.tellazo.yankercare.eventbusmodel.RingtonePlayStatusChangeEvent;
import cn.tellazo.yankercare.eventbusmodel.RingtoneSelectedEvent;
import cn.tellazo.yankercare.models.RingToneBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ring tone picker: the app's own tone (rawId) followed by the system alarm tones (url). The
 * current one, passed as "sound" or "soundRes", is checked. A row's icon plays or stops a
 * preview; its name posts RingtoneSelectedEvent and closes the list.
 */
public class RingToneListActivity extends YCBaseActivity {

    private ActivityRingToneListBinding binding;
    private RingToneAdapter adapter;
    /**
     * Every item's second value is a RingToneBean; onPlayStatusChange casts it without checking.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> data = new ArrayList<>();
    /**
     * The one preview player. It is null whenever nothing plays.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRingToneListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String sound = getIntent().getStringExtra("sound");
        int soundRes = getIntent().getIntExtra("soundRes", 0);

        RingToneBean defaultBean = new RingToneBean();
        defaultBean.name = getString(R.string.defaultRingtone);
        defaultBean.rawId = R.raw.default_ringtone;
        // The default tone is checked only when no uri is given and soundRes equals its resource
        // id. With an empty sound and a soundRes of 0, no row is checked.
        defaultBean.selected = TextUtils.isEmpty(sound) && soundRes == R.raw.default_ringtone;
        data.add(new Pair<>(RecyclerViewItemViewEnum.RingToneItemView, defaultBean));

        RingtoneManager manager = new RingtoneManager(this);
        // TYPE_ALARM limits the cursor to alarm tones.
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();
        // A null cursor skips the loop and leaves only the default tone.
        while (cursor != null && cursor.moveToNext()) {
            RingToneBean bean = new RingToneBean();
            bean.name = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            // The uri is taken for the cursor's current row position.
            bean.url = manager.getRingtoneUri(cursor.getPosition()).toString();
            // bean.url is never null here, so calling equals on it also handles a null sound,
            // which matches nothing.
            bean.selected = bean.url.equals(sound);
            data.add(new Pair<>(RecyclerViewItemViewEnum.RingToneItemView, bean));
        }

        // Picking a name posts the bean and closes the list.
        adapter = new RingToneAdapter(this, data, bean -> {
            EventBus.getDefault().post(new RingtoneSelectedEvent(bean));
            finish();
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayStatusChange(RingtonePlayStatusChangeEvent event) {
        // Any running preview stops first, whether the event starts a new one or only stops.
        stopPlaying();
        RingToneBean playing = event.ringToneBean;
        for (Pair<RecyclerViewItemViewEnum, Object> item : data) {
            RingToneBean bean = (RingToneBean) item.second;
            // Compares by reference, so the event must carry the same object that is in data, or
            // that bean's flag is cleared too.
            if (bean != playing) {
                bean.isPlaying = false;
            }
        }
        if (playing.isPlaying) {
            // An empty url means the raw resource tone; otherwise the tone is played from its uri.
            mMediaPlayer = TextUtils.isEmpty(playing.url) ? MediaPlayer.create(this, playing.rawId)
                    : MediaPlayer.create(this, Uri.parse(playing.url));
            if (mMediaPlayer != null) {
                // When a preview ends by itself, its flag is cleared and the rows are redrawn.
                mMediaPlayer.setOnCompletionListener(mp -> {
                    playing.isPlaying = false;
                    adapter.notifyDataSetChanged();
                });
                mMediaPlayer.start();
            } else {
                // MediaPlayer.create returned null, so the flag is reset and the row does not stay
                // marked as playing.
                playing.isPlaying = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down, so a preview does not outlive the
        // screen.
        stopPlaying();
        super.onDestroy();
    }
}
