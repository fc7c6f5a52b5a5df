/*
 * Lets the user set the ringer stream volume with a seek bar or the hardware volume keys, choose
 * one of two ring sound types, and toggle vibration. createContentView builds the views and
 * attaches three listener objects that each hold this activity and reach its package-private
 * fields and methods. onCreate uses mSeekBar right after super.onCreate, so it relies on the
 * content view already being built there; it then loads the current ring volume and the saved
 * settings into the controls. Volumes move between the stream's 0..max scale and a 0..100 bar
 * scale through getProgress and getVolume.
 */
package com.baidu.lbs.commercialism.about;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.lbs.alarm.SoundManager;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.SettingsManager;

/**
 * 设置响铃的音量
 */
public class VolumeSettingActivity extends BaseTitleActivity {
    private SeekBar mSeekBar;
    CheckBox mTypePersonCb;
    CheckBox mTypeMusicCb;
    TextView mTypePersonPlay;
    TextView mTypeMusicPlay;
    CheckBox mVibrate;

    private AudioManager mAudioManager;
    /**
     * Highest ring-stream index reported by AudioManager; both conversions scale by it.
     */
    private int mMaxVolume;

    SettingsManager mSettingsManager;

    /**
     * The three listeners are created at field initialisation with a reference to this activity;
     * they read its views only when events fire, after createContentView has assigned them.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new VolumeSettingSeekBarListener(this);

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new VolumeSettingCheckedListener(this);

    private View.OnClickListener mOnClickListener = new VolumeSettingClickListener(this);

    // 转换progress与volume
    private int getProgress(int volume) {
        // Rounds up, so getVolume maps it back to the same volume. With a max of 7, volume 3
        // gives (300 + 6) / 7 = 43.
        return (volume * 100 + mMaxVolume - 1) / mMaxVolume;
    }

    final int getVolume(int progress) {
        // Inverse mapping, truncating. With a max of 7, progress 43 gives 301 / 100 = 3.
        return mMaxVolume * progress / 100;
    }

    /**
     * Makes the two sound-type boxes act as a radio pair: the box whose id matches is checked and
     * the other unchecked; an id matching neither unchecks both.
     */
    final void setCheckedBtn(int id) {
        mTypePersonCb.setChecked(mTypePersonCb.getId() == id);
        mTypeMusicCb.setChecked(mTypeMusicCb.getId() == id);
    }

    /**
     * Used by the seek bar listener and the volume keys: applies the level with no flags, snaps
     * the bar to the matching progress and plays the new-order ring so the level can be heard. The
     * value is not range-checked here.
     */
    final void setVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
        mSeekBar.setProgress(getProgress(volume));
        SoundManager.getInstance().playNewOrderRing();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_volume_setting, null);
        mSeekBar = (SeekBar) view.findViewById(R.id.id_seekbar);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mTypePersonCb = (CheckBox) view.findViewById(R.id.id_title_person);
        mTypeMusicCb = (CheckBox) view.findViewById(R.id.id_title_music);
        mTypePersonCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mTypeMusicCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mTypePersonCb.setOnClickListener(mOnClickListener);
        mTypeMusicCb.setOnClickListener(mOnClickListener);
        mTypePersonPlay = (TextView) view.findViewById(R.id.id_play_person);
        mTypeMusicPlay = (TextView) view.findViewById(R.id.id_play_music);
        mTypePersonPlay.setOnClickListener(mOnClickListener);
        mTypeMusicPlay.setOnClickListener(mOnClickListener);
        mVibrate = (CheckBox) view.findViewById(R.id.id_vibrate_check);
        mVibrate.setOnCheckedChangeListener(mOnCheckedChangeListener);

        return view;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.title_ring_volume_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSettingsManager = new SettingsManager(this);

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);

        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        // Writes back the level just read, then shows it; with a max of 7 and volume 7 the bar
        // goes to (700 + 6) / 7 = 100.
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
        mSeekBar.setProgress(getProgress(volume));

        // 声音类型
        if ("sound_type_music".equals(mSettingsManager.getString("sound_type"))) {
            // A stored type of sound_type_music selects the music box; any other value, including
            // an absent one, falls through to the person box.
            setCheckedBtn(mTypeMusicCb.getId());
        } else {
            setCheckedBtn(mTypePersonCb.getId());
        }

        mVibrate.setChecked(mSettingsManager.getBoolean("sound_vibrate"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and step the ring stream one index from its current level;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_RING) - 1);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_RING) + 1);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
