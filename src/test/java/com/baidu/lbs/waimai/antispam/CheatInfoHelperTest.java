/*
 * Calls CheatInfoHelper.getAsyncCheatData after init and waits for its callback, which arrives
 * through the main looper. The test polls and idles that looper until the map arrives or ten
 * seconds pass. It then checks the device id entry and the JSON under KEY_CHEAT_INFO.
 */
package com.baidu.lbs.waimai.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The device information sent with every POST (CheatInfoManager) is gathered off the main thread
 * and handed back on it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheatInfoHelperTest {

    @Test
    public void deviceInfoArrivesOnTheMainThread() throws Exception {
        CheatInfoHelper.init(RuntimeEnvironment.getApplication());
        // A final holder the anonymous callback can set and the polling loop can read.
        final AtomicReference<HashMap<String, String>> info = new AtomicReference<>();
        CheatInfoHelper.getAsyncCheatData("device-1", new CheatInfoHelper.CheatInfoCallback() {
            @Override
            public void onComplete(HashMap<String, String> map) {
                info.set(map);
            }
        });
        // The ten-second limit keeps a callback that never comes from hanging the run;
        // assertNotNull then fails.
        long end = System.currentTimeMillis() + 10000;
        while (info.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Robolectric's main looper is paused, so a callback posted there runs only when it is
            // idled.
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(info.get());
        assertEquals("device-1", info.get().get(CheatInfoHelper.KEY_DEVICE_ID));
        // The cheat info value is JSON text: cuid must equal the device id passed in, and model
        // must equal Build.MODEL.
        JSONObject phone = new JSONObject(info.get().get(CheatInfoHelper.KEY_CHEAT_INFO));
        assertEquals("device-1", phone.getString("cuid"));
        assertEquals(Build.MODEL, phone.getString("model"));
    }
}
