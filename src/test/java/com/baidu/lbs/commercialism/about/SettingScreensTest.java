/*
 * These tests start no back end; the app is DuAppProxy. One checks that the vibration box keeps
 * its state across two instances of SysErrorSettingActivity, and that each sound box writes
 * sound_type. One checks that a volume-bar touch with no movement leaves the ring volume alone.
 * One checks the help rows' titles and the web page the sound row opens.
 */
package com.baidu.lbs.commercialism.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.widget.manage.CommonSettingsItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The me tab's sound settings and the user help screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class SettingScreensTest {

    @Test
    public void vibrationTurnedOnInSoundSettingsIsKept() {
        // The vibration box starting unchecked assumes the saved settings are fresh for this test.
        Activity settings = Robolectric.buildActivity(SysErrorSettingActivity.class).setup().get();
        CheckBox vibrate = settings.findViewById(R.id.setting_sound_view_cb_vibrate);
        assertFalse(vibrate.isChecked());
        vibrate.performClick();
        // each sound-type box sets the sound its words name
        ((CheckBox) AppFlow.withText("新订单提醒")).performClick();
        assertEquals("sound_type_music", new SettingsManager(settings).getString("sound_type"));
        ((CheckBox) AppFlow.withText("语音播报")).performClick();
        assertEquals("sound_type_person", new SettingsManager(settings).getString("sound_type"));
        // The first screen is closed, so the checked box seen next must come from saved settings,
        // not from a live view.
        settings.finish();

        Activity again = Robolectric.buildActivity(SysErrorSettingActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.setting_sound_view_cb_vibrate)).isChecked());
    }

    @Test
    public void releasingTheVolumeBarUnmovedKeepsTheVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The ring volume is set to 3 with flags 0, so no volume UI is shown.
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        Activity settings = Robolectric.buildActivity(SysErrorSettingActivity.class).setup().get();
        SeekBar bar = settings.findViewById(R.id.setting_sound_view_seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // A start followed at once by a stop, with no progress change between them, acts like a
        // finger that touches the bar and lets go without moving.
        listener.onStartTrackingTouch(bar);
        listener.onStopTrackingTouch(bar);
        // If the release wrote the bar's own position back, the volume would change from 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void userHelpRowsOpenTheirPages() {
        Activity help = Robolectric.buildActivity(UserHelpActivity.class).setup().get();
        CommonSettingsItemLayout sound = help.findViewById(R.id.sound_solution_item);
        assertEquals(help.getString(R.string.use_help_sound_solution), sound.getTitle().getText().toString());
        assertEquals(help.getString(R.string.use_help_video),
                ((CommonSettingsItemLayout) help.findViewById(R.id.request_help_item)).getTitle().getText().toString());

        // The click goes to sound_solution_layout, not to the item found by sound_solution_item
        // above.
        help.findViewById(R.id.sound_solution_layout).performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(BaseBridgeWebActivity.class.getName(), page.getComponent().getClassName());
        // The page is named by the key_url extra, which must equal NetInterface's sound-solution
        // address.
        assertEquals(NetInterface.getWEB_URL_USE_HELP_SOUND_SOLUTION(), page.getStringExtra("key_url"));
    }
}
