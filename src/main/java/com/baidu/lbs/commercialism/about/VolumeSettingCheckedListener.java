/*
 * Saves the vibration and sound-type choices from the volume settings screen into SettingsManager.
 * The vibrate box stores its state whether checked or not, while the two type boxes write only
 * when they become checked, so when setCheckedBtn unchecks the other box the saved type stays the
 * newly chosen one.
 */
package com.baidu.lbs.commercialism.about;

import android.widget.CompoundButton;

class VolumeSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final VolumeSettingActivity activity;

    VolumeSettingCheckedListener(VolumeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.mVibrate) {
            activity.mSettingsManager.putBoolean("sound_vibrate", isChecked);
        }
        if (isChecked) {
            if (buttonView == activity.mTypePersonCb) {
                activity.mSettingsManager.putString("sound_type", "sound_type_person");
            } else if (buttonView == activity.mTypeMusicCb) {
                activity.mSettingsManager.putString("sound_type", "sound_type_music");
            }
        }
    }

}
