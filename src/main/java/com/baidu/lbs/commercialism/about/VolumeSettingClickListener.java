/*
 * Handles clicks on the volume settings screen, matching views by identity against the activity's
 * fields. The two play labels preview the person or music ring through SoundManager, and clicking
 * a type box calls setCheckedBtn so the other box is turned off.
 */
package com.baidu.lbs.commercialism.about;

import android.view.View;

import com.baidu.lbs.alarm.SoundManager;

class VolumeSettingClickListener implements View.OnClickListener {
    private final VolumeSettingActivity activity;

    VolumeSettingClickListener(VolumeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.mTypePersonPlay) {
            SoundManager.getInstance().playNewOrderRingTest();
        } else if (v == activity.mTypeMusicPlay) {
            SoundManager.getInstance().playMusicRingTest();
        } else if (v == activity.mTypePersonCb) {
            activity.setCheckedBtn(activity.mTypePersonCb.getId());
        } else if (v == activity.mTypeMusicCb) {
            activity.setCheckedBtn(activity.mTypeMusicCb.getId());
        }
    }
}
