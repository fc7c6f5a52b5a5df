/*
 * Plays order-related alert sounds from the app's raw resources through one shared instance, with
 * an optional vibration first. getInstance creates the instance on first use; construction loads
 * eight Ringtone objects and a SettingsManager. Every play method returns early during a phone
 * call or while any of these ringtones is sounding. The "sound_type" setting chooses between the
 * event's own tone and the shared music tone, and "sound_vibrate" adds a one-second vibration
 * first. Each method except the constructor first asks PatchProxy whether it handles the call, and
 * if so skips its own body.
 */
package com.baidu.lbs.services.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.SettingsManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SoundManager {
	/**
	 * Passed to every PatchProxy check in this class; nothing here assigns it, so its value comes
	 * from outside the class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private final String TAG = "SoundManager";
	/**
	 * Holds the single instance that getInstance creates on first use and returns on later calls.
	 */
	private static SoundManager mInstance;
	
	private Ringtone mNewOrderRingtone;
	private Ringtone mOrderNoticeRingtone;
	private Ringtone mConfirmFailRingtone;
	private Ringtone mConfirmSuccessPrintSuccessRingtone;
	private Ringtone mConfirmSuccessPrintFailRingtone;
	/**
	 * Played in place of the event tone by every non-test play method when the sound type is
	 * music. Every event play method also requires it to be non-null before playing anything.
	 */
	private Ringtone mMusicRingtone;
	private Ringtone mCancelOrderRingtone;
	private Ringtone mOrderChangeRingtone;
	
	private SettingsManager mSettingsManager;
	
	/**
	 * Private, so instances only come from getInstance; construction loads the ringtones and the
	 * settings right away.
	 */
	private SoundManager() {
		init();
	}
	
	public static SoundManager getInstance() {
		// When PatchProxy supports this static call under its numeric id, accessDispatch's result
		// is returned and the lazy creation below is skipped.
		if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 5963, new Class[] {}, SoundManager.class)) {
            return (SoundManager) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 5963, new Class[] {}, SoundManager.class);
        }
		if (mInstance == null) {
			mInstance = new SoundManager();
		}
		return mInstance;
	}
	
	private void init() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5976, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5976, new Class[] {}, void.class);
            return;
        }
		// Ringtones load before mSettingsManager exists. The play methods need both: the ringtones
		// to play and the settings for vibration and sound type.
		initRingtone();
		mSettingsManager = new SettingsManager(DuApp.getAppContext());
	}
	
	/**
	 * 初始化铃声资源为Ringtone类
	 */
	private void initRingtone() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5980, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5980, new Class[] {}, void.class);
            return;
        }
		Context context = DuApp.getAppContext();
		if (mNewOrderRingtone == null) {
			mNewOrderRingtone = RingtoneManager.getRingtone(context,
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.new_order));
		}
		
		if (mOrderNoticeRingtone == null) {
			mOrderNoticeRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ordernotice));
		}
		
		if (mConfirmFailRingtone == null) {
			mConfirmFailRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.autoconfirm_fail));
		}
		
		if (mConfirmSuccessPrintSuccessRingtone == null) {
			mConfirmSuccessPrintSuccessRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.autoconfirm_success_print_success));
		}
		
		if (mConfirmSuccessPrintFailRingtone == null) {
			mConfirmSuccessPrintFailRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.autoconfirm_success_print_fail));
		}
		
		// Uses the same ordernotice resource as mOrderNoticeRingtone, but as a separate Ringtone
		// object, so isPlaying and play act on it independently.
		if (mMusicRingtone == null) {
			mMusicRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ordernotice));
		}
		
		if (mCancelOrderRingtone == null) {
			mCancelOrderRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ordercancel));
		}
		
		if (mOrderChangeRingtone == null) {
			mOrderChangeRingtone = RingtoneManager.getRingtone(context, 
					Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.orderchange));
		}
	}
	
	/**
	 * 音量是否为一半以下
	 */
	public boolean isSoundLessHalf() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5964, new Class[] {}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5964, new Class[] {}, boolean.class);
        }
		final AudioManager audioManager = (AudioManager) DuApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		// Reads the ring stream, the one whose volume these ringtones follow, not the music
		// stream.
		int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		// Integer division sets the threshold. With a maximum of 7 it is 3, so volumes 0 to 3
		// return true and 4 to 7 return false; with a maximum of 15 the threshold is 7.
		if (currVolume <= maxVolume / 2) {
			return true;
		}
		
		return false;
	}
	
	public void playNewOrderRingTest() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5965, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5965, new Class[] {}, void.class);
            return;
        }
		
		// The test methods skip vibration and the sound-type setting and always play their own
		// tone, but still stay silent during a call or while another tone sounds.
		if (isCalling() || isPlaying()) {
			return ;
		}
		// A missing tone triggers a reload, and this call returns silently; a later call can then
		// play the reloaded tone.
		if (mNewOrderRingtone == null) {
			initRingtone();
		} else {
			mNewOrderRingtone.play();
		}
	}
	
	public void playMusicRingTest() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5966, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5966, new Class[] {}, void.class);
            return;
        }
		
		if (isCalling() || isPlaying()) {
			return ;
		}
		if (mMusicRingtone == null) {
			initRingtone();
		} else {
			mMusicRingtone.play();
		}
	}
	
	/** 
	 * 播放新订单铃声
	 */
	public void playNewOrderRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5967, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5967, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		
		// Vibration comes before the ringtone check, so it happens even on a call that only
		// reloads ringtones and plays no sound.
		if (isVibrate()) {
			vibrate();
		}
		
		// Both the event tone and the music tone must be loaded, even though the setting will
		// choose only one. If either is null, the call reloads and stays silent.
		if (mNewOrderRingtone != null && mMusicRingtone != null) {
			// With the music setting, every event method plays the same mMusicRingtone, so events
			// can't be told apart by sound.
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mNewOrderRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 播放催单铃声
	 */
	public void playOrderNoticeRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5968, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5968, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		
		if (isVibrate()) {
			vibrate();
		}
		
		if (mOrderNoticeRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mOrderNoticeRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 信息确认失败铃声
	 */
	public void playConfirmFailRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5969, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5969, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		
		if (isVibrate()) {
			vibrate();
		}
		
		if (mConfirmFailRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mConfirmFailRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 信息确认成功,小票打印成功
	 */
	public void playConfirmSuccessPrintSuccessRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5970, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5970, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		if (isVibrate()) {
			vibrate();
		}
		
		if (mConfirmSuccessPrintSuccessRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mConfirmSuccessPrintSuccessRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 信息确认成功,小票打印失败
	 */
	public void playConfirmSuccessPrintFailRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5971, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5971, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		if (isVibrate()) {
			vibrate();
		}
		
		if (mConfirmSuccessPrintFailRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mConfirmSuccessPrintFailRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 取消订单铃声
	 */
	public void playOrderCancelRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5972, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5972, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		if (isVibrate()) {
			vibrate();
		}
		
		if (mCancelOrderRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mCancelOrderRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 订单更新铃声
	 */
	public void playOrderChangeRing() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5973, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5973, new Class[] {}, void.class);
            return;
        }
		if (isCalling() || isPlaying()) {
			return ;
		}
		if (isVibrate()) {
			vibrate();
		}
		
		if (mOrderChangeRingtone != null && mMusicRingtone != null) {
			if (isSoundTypeMusic()) {
				mMusicRingtone.play();
			} else {
				mOrderChangeRingtone.play();
			}
		} else {
			initRingtone();
		}
	}
	
	/**
	 * 震动
	 */
	private void vibrate() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5977, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5977, new Class[] {}, void.class);
            return;
        }
		Vibrator vibrator = (Vibrator)DuApp.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
		// A single vibration lasting 1000 milliseconds.
		vibrator.vibrate(1000);
	}
	
	/**
	 * 是否需要震动
	 */
	private boolean isVibrate() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5979, new Class[] {}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5979, new Class[] {}, boolean.class);
        }

        // Reads the vibration switch on every play call, so a settings change takes effect on the
        // next sound without rebuilding the manager.
        return mSettingsManager.getBoolean("sound_vibrate");
	}
	
	/**
	 * 是否音效为音乐
	 */
	private boolean isSoundTypeMusic() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5978, new Class[] {}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5978, new Class[] {}, boolean.class);
        }
		String soundType = mSettingsManager.getString("sound_type");
		// Only the exact string "sound_type_music" selects music. Any other value, including null,
		// keeps the event tone; putting the constant first keeps a null setting from throwing.
		if ("sound_type_music".equals(soundType)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * is playing ringtone
	 */
	public boolean isPlaying() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5974, new Class[] {}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5974, new Class[] {}, boolean.class);
        }
		// Null ringtones are skipped, and the first one found playing returns true. This is the
		// guard that keeps play methods from starting a tone over another one.
		if (mOrderChangeRingtone != null && mOrderChangeRingtone.isPlaying()) {
			return true;
		} else if (mNewOrderRingtone != null && mNewOrderRingtone.isPlaying()) {
			return true;
		} else if (mOrderNoticeRingtone != null && mOrderNoticeRingtone.isPlaying()) {
			return true;
		} else if (mConfirmFailRingtone != null && mConfirmFailRingtone.isPlaying()) {
			return true;
		} else if (mConfirmSuccessPrintSuccessRingtone != null && mConfirmSuccessPrintSuccessRingtone.isPlaying()) {
			return true;
		} else if (mConfirmSuccessPrintFailRingtone != null && mConfirmSuccessPrintFailRingtone.isPlaying()) {
			return true;
		} else if (mMusicRingtone != null && mMusicRingtone.isPlaying()) {
			return true;
		} else if (mCancelOrderRingtone != null && mCancelOrderRingtone.isPlaying()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * 是否正在通话
	 * @return 是否此时有来电
	 */
	public boolean isCalling() {
		if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5975, new Class[] {}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5975, new Class[] {}, boolean.class);
        }
		TelephonyManager tel = (TelephonyManager) DuApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing and off-hook both differ from idle, so an incoming call that has not been
        // answered also suppresses sounds.
        return tel.getCallState() != TelephonyManager.CALL_STATE_IDLE;
	}
}
