/*
 * Plays the app's alert sounds from bundled raw resources. Each one is skipped during a phone call
 * or while any of its own ringtones is already playing. Seven Ringtone objects are built lazily
 * from raw resource URIs and shared through a single instance. The play methods check call state,
 * playback, the vibrate setting and the sound-type setting, in that order. When the music sound
 * type is chosen, every alert plays the shared music ringtone instead of its own sound.
 */
package com.baidu.lbs.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.common.R;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.woody.WoodyHelper;

public class SoundManager {

    private final String TAG = "SoundManager";

    /**
     * This is a lazily created single instance. The ringtones and SettingsManager are bound to the
     * application context once, in the constructor.
     */
    private static SoundManager mInstance;

    private Ringtone mNewOrderRingtone;
    private Ringtone mOrderNoticeRingtone;
    private Ringtone mConfirmFailRingtone;
    private Ringtone mConfirmSuccessPrintSuccessRingtone;
    private Ringtone mConfirmSuccessPrintFailRingtone;
    /**
     * This is built from the same ordernotice resource as mOrderNoticeRingtone but as a separate
     * Ringtone, used whenever the music sound type is chosen.
     */
    private Ringtone mMusicRingtone;
    private Ringtone mCancelOrderRingtone;
    private SettingsManager mSettingsManager;

    public static SoundManager getInstance() {

        if (mInstance == null) {
            mInstance = new SoundManager();
        }
        return mInstance;
    }

    private SoundManager() {
        init();
    }

    private void init() {
        initRingtone();
        mSettingsManager = new SettingsManager(DuApp.getAppContext());
    }

    private void initRingtone() {
        Context context = DuApp.getAppContext();
        if (mNewOrderRingtone == null) {
            mNewOrderRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.neworder));
        }
        if (mOrderNoticeRingtone == null) {
            mOrderNoticeRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.ordernotice));
        }
        if (mConfirmFailRingtone == null) {
            mConfirmFailRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.autoconfirm_fail));
        }
        if (mConfirmSuccessPrintSuccessRingtone == null) {
            mConfirmSuccessPrintSuccessRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.autoconfirm_success_print_success));
        }
        if (mConfirmSuccessPrintFailRingtone == null) {
            mConfirmSuccessPrintFailRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.autoconfirm_success_print_fail));
        }
        if (mMusicRingtone == null) {
            mMusicRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.ordernotice));
        }
        if (mCancelOrderRingtone == null) {
            mCancelOrderRingtone = RingtoneManager.getRingtone(
                    context,
                    Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.ordercancel));
        }
    }

    /**
     * True only when the stored "sound_type" value equals "sound_type_music". Any other value, or
     * none, picks the per-event sounds.
     */
    private boolean isSoundTypeMusic() {
        return "sound_type_music".equals(mSettingsManager.getString("sound_type"));
    }

    private boolean isVibrate() {
        return mSettingsManager.getBoolean("sound_vibrate");
    }

    /**
     * Vibrator.vibrate takes milliseconds, so this vibrates for one second.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) DuApp.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    /**
     * Any state other than CALL_STATE_IDLE, whether ringing or off-hook, counts as a call, so
     * alerts stay silent during both.
     */
    public boolean isCalling() {
        TelephonyManager tm = (TelephonyManager) DuApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only this class's own seven ringtones are checked. Sound from other apps does not block an
     * alert.
     */
    public boolean isPlaying() {
        if ((mNewOrderRingtone != null && mNewOrderRingtone.isPlaying())
                || (mOrderNoticeRingtone != null && mOrderNoticeRingtone.isPlaying())
                || (mConfirmFailRingtone != null && mConfirmFailRingtone.isPlaying())
                || (mConfirmSuccessPrintSuccessRingtone != null && mConfirmSuccessPrintSuccessRingtone.isPlaying())
                || (mConfirmSuccessPrintFailRingtone != null && mConfirmSuccessPrintFailRingtone.isPlaying())
                || (mMusicRingtone != null && mMusicRingtone.isPlaying())
                || (mCancelOrderRingtone != null && mCancelOrderRingtone.isPlaying())) {
            return true;
        }
        return false;
    }

    /**
     * Integer division rounds the threshold down. Example: with a max ring volume of 7, the
     * threshold is 7/4 = 1, so volumes 0 and 1 return true.
     */
    public boolean isSoundLessQuarter() {
        AudioManager audioMgr = (AudioManager) DuApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioMgr.getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_RING);
        if (currentVolume <= maxVolume/4) {
            return true;
        }
        return false;
    }

    /**
     * Vibration runs before the null check, so when a ringtone is missing the phone still
     * vibrates. The missing ringtones are then rebuilt and this call plays no sound.
     */
    public void playConfirmFailRing() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if (mConfirmFailRingtone == null || mMusicRingtone == null) {
            initRingtone();
            return;
        }
        // The music setting is read on every play, so a settings change applies to the next alert
        // without rebuilding anything.
        if(isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            mConfirmFailRingtone.play();
        }
    }

    public void playConfirmSuccessPrintFailRing() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if (mConfirmSuccessPrintFailRingtone == null || mMusicRingtone == null) {
            initRingtone();
            return;
        }
        if(isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            mConfirmSuccessPrintFailRingtone.play();
        }
    }

    public void playConfirmSuccessPrintSuccessRing() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if (mConfirmSuccessPrintSuccessRingtone == null || mMusicRingtone == null) {
            initRingtone();
            return;
        }
        if(isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            mConfirmSuccessPrintSuccessRingtone.play();
        }
    }

    /**
     * This test ignores the vibrate and sound-type settings and always plays the music ringtone,
     * unless a call or a ring is in progress.
     */
    public void playMusicRingTest() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (mMusicRingtone == null) {
            initRingtone();
            return;
        }
        mMusicRingtone.play();
    }

    /**
     * The first log line is written on every call, including calls later stopped by a phone call
     * or a ring already playing. The second log line is written only when the real new-order sound
     * plays.
     */
    public void playNewOrderRing() {
        WoodyHelper.getNoticeLog().t(TAG, "playNewOrderRing", "playNewOrderRing sound");
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if ((mNewOrderRingtone == null || mMusicRingtone == null)) {
            initRingtone();
            return;
        }
        if(isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            WoodyHelper.getNoticeLog().t(TAG, "playNewOrderRing", "playNewOrderRing sound real");
            mNewOrderRingtone.play();
        }
    }

    /**
     * This test plays the new-order ringtone itself, even when the music sound type is chosen, and
     * never vibrates.
     */
    public void playNewOrderRingTest() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (mNewOrderRingtone == null) {
            initRingtone();
            return;
        }
        mNewOrderRingtone.play();
    }

    /**
     * Used for cancelled orders. It follows the same order of checks as the other alerts, and
     * music mode replaces the cancel sound.
     */
    public void playOrderCancelRing() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if (mCancelOrderRingtone == null || mMusicRingtone == null) {
            initRingtone();
            return;
        }
        if (isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            mCancelOrderRingtone.play();
        }
    }

    /**
     * Used for Starbucks order alerts. In music mode it plays mMusicRingtone, which is built from
     * the same ordernotice resource as this alert's own sound.
     */
    public void playOrderNoticeRing() {
        if (isCalling()) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        if (isVibrate()) {
            vibrate();
        }
        if (mOrderNoticeRingtone == null || mMusicRingtone == null) {
            initRingtone();
            return;
        }
        if (isSoundTypeMusic()) {
            mMusicRingtone.play();
        } else {
            mOrderNoticeRingtone.play();
        }
    }

}
