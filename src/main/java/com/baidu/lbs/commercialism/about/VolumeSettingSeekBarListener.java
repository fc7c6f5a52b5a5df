/*
 * Applies the seek bar only when the user releases it: the progress becomes a ring volume and goes
 * to setVolume, which snaps the bar back to that volume's progress, e.g. progress 50 with a max of
 * 7 gives 3, shown as 43.
 */
package com.baidu.lbs.commercialism.about;

import android.widget.SeekBar;

class VolumeSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final VolumeSettingActivity activity;

    VolumeSettingSeekBarListener(VolumeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int volume = activity.getVolume(seekBar.getProgress());
        activity.setVolume(volume);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

}
