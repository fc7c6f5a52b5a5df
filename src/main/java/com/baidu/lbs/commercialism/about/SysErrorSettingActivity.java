/*
 * Screen for new-order alert settings: ring volume, voice or music alert type, vibration, and
 * links that send the user to device-maker background-protection pages or to web tutorials.
 * createContentView inflates the layout, wires all listeners and shows the maker-specific buttons;
 * onCreate then reads the ring stream's range and level and stored settings into those views, so
 * it needs the views to exist already. Volume changes from the seek bar and from the hardware
 * volume keys both go through setVolume, then checkIfSoundTooWeak. Alert type and vibration go to
 * SettingsManager under the keys "sound_type" and "sound_vibrate".
 */
package com.baidu.lbs.commercialism.about;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.manager.SysStatusManager;
import com.baidu.lbs.services.alarm.SoundManager;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.services.bridge.OrderNoticeHelpWebActivity;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class SysErrorSettingActivity extends BaseTitleActivity {

    /**
     * Shows the ring volume on a 0..100 scale; getProgress and getVolume convert between this
     * scale and the stream's own index.
     */
    private SeekBar mSeekBar;

    CheckBox mTypePersonCb;

    CheckBox mTypeMusicCb;

    TextView mTypePersonPlay;

    TextView mTypeMusicPlay;

    CheckBox mVibrate;

    /**
     * Ring stream's top index, read once in onCreate; getProgress divides by it, and getVolume
     * scales by it.
     */
    private int mMaxVolume;

    SettingsManager mSettingsManager;

    private AudioManager mAudioManager;
    /**
     * Warning view that checkIfSoundTooWeak shows or hides after each volume change.
     */
    private View mSoundWeakWarning;

    // 是否在本页面显示后台设置提醒
    private boolean showSettingWarningInThisActivity = false;

    /**
     * Only onStopTrackingTouch acts, so the ring volume changes and the test ring plays once per
     * drag, on release, not at each step of the drag.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting", "铃音设置条点击");
            // Example with max 7: a release at 50 gives volume 350 / 100 = 3, and setVolume then
            // moves the bar to getProgress(3) = 43, so the bar snaps to the nearest real volume
            // step.
            int level = seekBar.getProgress();
            int volume = getVolume(level);
            setVolume(volume);
            checkIfSoundTooWeak();
        }

        @Override
        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    /**
     * The vibrate box and both sound-type boxes share this listener, so buttonView tells them
     * apart.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == mVibrate) {
                mSettingsManager.putBoolean("sound_vibrate", isChecked);
            }
            // Only a box becoming checked writes "sound_type". When setCheckedBtn unchecks the
            // other box, that change falls through and leaves the stored type alone.
            if (isChecked) {
                if (buttonView == mTypePersonCb) {
                    mSettingsManager.putString("sound_type", "sound_type_person");
                } else if (buttonView == mTypeMusicCb) {
                    mSettingsManager.putString("sound_type", "sound_type_music");
                }
            }
        }
    };
    /**
     * Every clickable item on the screen goes through this listener, and the branches are tested
     * in order: play buttons, type boxes, tutorial entry, and last the maker-specific background
     * buttons.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mTypePersonPlay) {
                SoundManager.getInstance().playNewOrderRingTest();
            } else if (v == mTypeMusicPlay) {
                SoundManager.getInstance().playMusicRingTest();
            } else if (v == mTypePersonCb) {
                setCheckedBtn(mTypePersonCb.getId());
            } else if (v == mTypeMusicCb) {
                setCheckedBtn(mTypeMusicCb.getId());
            } else if (v.getId() == R.id.setting_2) { // 教程入口
                // Build.MANUFACTURER is lowercased so that values such as "HUAWEI" or "Xiaomi"
                // match the case labels.
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                // 已适配的品牌打开系统保护教程，其他品牌打开通用教程
                switch (manufacturer) {
                    // The four makers that have their own background buttons get the
                    // system-protection tutorial page in BaseBridgeWebActivity. Every other maker
                    // falls to default and gets the generic page.
                    case "huawei":
                    case "xiaomi":
                    case "meizu":
                    case "vivo":
                        StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting", "默认教程页面点击");
                        Intent intentHelp1 = new Intent(SysErrorSettingActivity.this, BaseBridgeWebActivity.class);
                        // The URL is the CRM environment base from PlatformEnvironmentManager with
                        // a fixed page path appended, so the tutorial follows whichever
                        // environment is active.
                        intentHelp1.putExtra(
                                "key_url",
                                PlatformEnvironmentManager.getInstance().getCRMEnv()
                                        + "/static/waimaiwebapp/html/no_sound_help_system.html");
                        intentHelp1.putExtra("key_title", "系统保护教程");
                        startActivity(intentHelp1);
                        break;
                    default:
                        StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting", "默认教程页面点击");
                        Intent intentHelp = new Intent(SysErrorSettingActivity.this,
                                OrderNoticeHelpWebActivity.class);
                        intentHelp.putExtra(
                                "key_url",
                                PlatformEnvironmentManager.getInstance().getCRMEnv()
                                        + "/static/waimaiwebapp/html/no_sound_help.html");
                        intentHelp.putExtra("key_title", "系统保护教程");
                        startActivity(intentHelp);
                        break;
                }
            } else { // 后台设置的几个按钮
                // Any Throwable from the maker branches below, including a failed startActivity
                // for a component the device lacks, ends in the catch at the bottom, which opens
                // the generic tutorial instead.
                try {
                    String manufacturer = Build.MANUFACTURER.toLowerCase();
                    // 按厂商打开对应的系统设置页
                    switch (manufacturer) {
                        // Makers other than these four do nothing here; createContentView hides
                        // these three buttons for them.
                        case "huawei":
                            if (v.getId() == R.id.setting_startactivity_item) { // 华为应用保护按钮
                                StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                        "华为应用保护点击");
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK starts the maker's settings screen in its
                                // own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Passes this app's package name so the target screen can show
                                // this app's entry.
                                intent.putExtra("packageName", getPackageName());
                                intent.setComponent(new ComponentName(
                                        "com.huawei.systemmanager",
                                        "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                                startActivity(intent);
                            } else if (v.getId() == R.id.setting_allocateet_container) {
                                // 华为自启动管理按钮
                                try {
                                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                            "自启动管理及通知设置点击");
                                    // If the permission-manager screen cannot be started, the
                                    // inner catch tries the generic settings tab instead. A
                                    // failure there goes to the outer Throwable catch.
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("packageName", getPackageName());
                                    intent.setComponent(new ComponentName(
                                            "com.huawei.systemmanager",
                                            "com.huawei.permissionmanager.ui.MainActivity"));
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                            "自启动管理及通知设置点击");
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("packageName", getPackageName());
                                    intent.setComponent(new ComponentName(
                                            "com.Android.settings",
                                            "com.android.settings.permission.TabItem"));
                                    startActivity(intent);
                                }
                            }
                            break;
                        case "xiaomi":
                            if (v.getId() == R.id.setting_startactivity_item) { // 小米开启通知
                                try {
                                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                            "小米通知设置点击");
                                    // The MIUI permission editor is addressed by action and class
                                    // name. If it is absent, the catch below opens the standard
                                    // app-details settings page for this package.
                                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                    intent.setClassName("com.miui.securitycenter",
                                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                    intent.putExtra("extra_pkgname", getPackageName());
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    // If this fallback also fails, the exception leaves the inner
                                    // catch, and the outer handler opens the generic tutorial.
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            } else if (v.getId() == R.id.setting_allocateet_container) { // 小米自启动管理
                                try {
                                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                            "自启动管理设置点击");
                                    // Same fallback pattern as the notification button, aimed at
                                    // the autostart manager.
                                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                    intent.setComponent(new ComponentName("com.miui.securitycenter",
                                                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                    intent.putExtra("extra_pkgname", getPackageName());
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            } else if (v.getId() == R.id.setting_hidden_item) { // 小米神隐模式设置
                                try {
                                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                            "神隐模式设置点击");
                                    // If this activity is missing, the user only gets a message
                                    // that the device lacks the mode, and no settings page opens.
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.miui.powerkeeper",
                                                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"));
                                    intent.putExtra("package_name", getPackageName());
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    AlertMessage.show("本款小米手机不支持神隐模式");
                                }
                            }
                            break;
                        case "meizu":
                            // 魅族后台管理
                            if (v.getId() == R.id.setting_startactivity_item) { // 魅族通知提醒设置及后台管理
                                StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                        "通知提醒设置及后台管理点击");
                                // Addressed by action plus DEFAULT category instead of an explicit
                                // component, so the system resolves the target; if nothing
                                // matches, the outer catch opens the tutorial.
                                Intent notifyIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                notifyIntent.addCategory("android.intent.category.DEFAULT");
                                notifyIntent.putExtra("packageName", getPackageName());
                                startActivity(notifyIntent);
                            } else if (v.getId() == R.id.setting_allocateet_container) { // 魅族自启动管理按钮
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // unflattenFromString accepts "package/.Class" and expands the
                                // leading dot with the package name.
                                intent.setComponent(ComponentName.unflattenFromString("com.meizu.safe"
                                        + "/.permission.SmartBGActivity"));
                                startActivity(intent);
                            }
                            break;
                        case "vivo":
                            if (v.getId() == R.id.setting_startactivity_item) { // Vivo加速白名单
                                StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting",
                                        "加速白名单点击");
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(ComponentName.unflattenFromString(
                                        "com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity"));
                                startActivity(intent);
                            } else if (v.getId() == R.id.setting_allocateet_container) {
                                // Vivo后台开启按钮
                                AlertMessage.show("BgStartUpManager需要权限");
                                // The message is shown before the launch, so it still appears when
                                // startActivity throws and the outer catch takes over.
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(ComponentName.unflattenFromString(
                                        "com.iqoo.secure/.ui.phoneoptimize" + "" + ".BgStartUpManager"));
                                startActivity(intent);
                            } else if (v.getId() == R.id.setting_hidden_item) {
                                // Vivo悬浮窗权限按钮
                                AlertMessage.show("FloatWindowManager需要权限");
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(ComponentName.unflattenFromString(
                                        "com.iqoo.secure/.ui.phoneoptimize"
                                                + "" + ".FloatWindowManager"));
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable throwable) {
                    // Reached when any maker screen fails to start. It logs the same event label
                    // as the default tutorial branch and opens the generic tutorial page.
                    StatService.onEvent(SysErrorSettingActivity.this, "syserrorsetting", "默认教程页面点击");
                    Intent intentHelp = new Intent(SysErrorSettingActivity.this, OrderNoticeHelpWebActivity.class);
                    intentHelp.putExtra("key_url", PlatformEnvironmentManager.getInstance()
                            .getCRMEnv() + "/static/waimaiwebapp/html/no_sound_help.html");
                    intentHelp.putExtra("key_title", "系统保护教程");
                    startActivity(intentHelp);
                }
            }
        }
    };

    /**
     * Called after every volume change so the warning follows the current level as reported by
     * SoundManager.isSoundLessHalf.
     */
    final void checkIfSoundTooWeak() {
        if (SoundManager.getInstance().isSoundLessHalf()) {
            Util.showView(mSoundWeakWarning);
        } else {
            Util.hideView(mSoundWeakWarning);
        }
    }

    /**
     * Maps a ring-stream index to the 0..100 bar scale rounding up, e.g. max 7, volume
     * 3 gives (300 + 6) / 7 = 43. mMaxVolume must be nonzero.
     */
    private int getProgress(int currentVolume) {
        return ((currentVolume * 100 + mMaxVolume - 1) / mMaxVolume);
    }

    /**
     * Inverse of getProgress, truncating, e.g. max 7, level 43 gives 301 / 100 = 3. A round
     * trip returns the same index.
     */
    final int getVolume(int level) {
        int farad = mMaxVolume * level / 100;
        return farad;
    }

    /**
     * Checks the box whose id equals viewId and unchecks the other. Each change fires
     * mOnCheckedChangeListener, which stores the type for the box that became checked.
     */
    final void setCheckedBtn(int viewId) {
        mTypePersonCb.setChecked(mTypePersonCb.getId() == viewId);
        mTypeMusicCb.setChecked(mTypeMusicCb.getId() == viewId);
    }

    /**
     * Shared by the seek-bar release and the volume keys. It sets the stream, moves the bar to the
     * matching position and plays the new-order ring so the user hears the new level.
     */
    final void setVolume(int volume) {
        // The flags value 0 asks AudioManager to show no system volume panel and play no sound of
        // its own.
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
        mSeekBar.setProgress(getProgress(volume));

        SoundManager.getInstance().playNewOrderRing();
    }

    /**
     * Builds and wires the whole view tree. All view fields are assigned only here, and onCreate
     * reads them after super.onCreate returns.
     */
    @Override
    public View createContentView() {
        View root = View.inflate(this, R.layout.setting_sound, null);
        mSeekBar = (SeekBar) root.findViewById(R.id.setting_sound_view_seekbar);
        mSoundWeakWarning = root.findViewById(R.id.setting_sound_view_sound_weak);
        // The listener fields are initialised when the instance is built, so they are already set
        // when they are attached here.
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mTypePersonCb = (CheckBox) root.findViewById(R.id.setting_sound_view_cb1);
        mTypeMusicCb = (CheckBox) root.findViewById(R.id.setting_sound_view_cb2);

        mTypePersonCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mTypeMusicCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Each type box has both a check listener, which saves the choice, and a click listener,
        // which keeps the two boxes exclusive.
        mTypePersonCb.setOnClickListener(mOnClickListener);
        mTypeMusicCb.setOnClickListener(mOnClickListener);

        mTypePersonPlay = (TextView) root.findViewById(R.id.setting_sound_view_play_person);
        mTypeMusicPlay = (TextView) root.findViewById(R.id.setting_sound_view_play_music);

        mTypePersonPlay.setOnClickListener(mOnClickListener);
        mTypeMusicPlay.setOnClickListener(mOnClickListener);

        mVibrate = (CheckBox) root.findViewById(R.id.setting_sound_view_cb_vibrate);

        mVibrate.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // 后台设置入口按钮
        View protectItem = root.findViewById(R.id.setting_startactivity_item);
        // All four entry items share mOnClickListener, which tells them apart by view id.
        protectItem.setOnClickListener(mOnClickListener);
        View allocateItem = root.findViewById(R.id.setting_allocateet_container);
        allocateItem.setOnClickListener(mOnClickListener);
        View hiddenItem = root.findViewById(R.id.setting_hidden_item);
        hiddenItem.setOnClickListener(mOnClickListener);
        View helpItem = root.findViewById(R.id.setting_2);
        helpItem.setOnClickListener(mOnClickListener);
        // Banner at the top of the screen; its text is set per maker below, and whether it shows
        // depends on showSettingWarningInThisActivity.
        View setWedget = root.findViewById(R.id.default_setting_view_bg);
        TextView setWedgetText = (TextView) setWedget.findViewById(R.id.default_setting_view_text);

        // 本版本未记录 syserrdialog 标记且可以弹窗时，显示后台设置提醒
        if (!SharedPrefManager.getBoolean(
                SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                "syserrdialog" + DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName(),
                false) && SysStatusManager.getInstance().canAlertDialog()) {
            // The preference key joins "syserrdialog" and the app version name, so each new
            // version name starts unmarked. The banner shows only while that flag is false and
            // SysStatusManager allows dialogs.
            showSettingWarningInThisActivity = true;
        }
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // The visible buttons here must match the click branches in mOnClickListener for the same
        // maker: every button left visible has a branch there.
        switch (manufacturer) {
            // Huawei shows the protection and autostart buttons but not the hidden-mode one,
            // because the Huawei click branch handles only those two ids.
            case "huawei":
                ((TextView) protectItem.findViewById(R.id.setting_startactivity_item_text)).setText("开启应用保护");
                ((TextView) allocateItem.findViewById(R.id.allocate_text)).setText("允许应用自动启动");
                Util.showView(protectItem);
                Util.showView(allocateItem);
                Util.hideView(hiddenItem);
                Util.showView(helpItem);
                setWedgetText.setText("请保障后台应用保护、自启动管理及通知弹窗设置正常，以免错失订单");
                break;
            case "xiaomi":
                ((TextView) protectItem.findViewById(R.id.setting_startactivity_item_text)).setText("开启通知");
                ((TextView) allocateItem.findViewById(R.id.allocate_text)).setText("允许自启动");
                ((TextView) hiddenItem.findViewById(R.id.hidden_text)).setText("允许省电模式下无限制运行");
                Util.showView(protectItem);
                Util.showView(allocateItem);
                Util.showView(hiddenItem);
                Util.showView(helpItem);
                setWedgetText.setText("请保障通知设置、自启动管理及神隐模式（如果有）设置正常，以免错失订单");
                break;
            case "meizu":
                ((TextView) protectItem.findViewById(R.id.setting_startactivity_item_text))
                        .setText("开启通知及允许自启动");
                Util.showView(protectItem);
                // Meizu shows one combined button, and the tutorial entry is hidden.
                Util.hideView(allocateItem);
                Util.hideView(hiddenItem);
                Util.hideView(helpItem);
                setWedgetText.setText("请保障通知提醒设置及后台管理设置正常，以免错失订单");
                break;
            case "vivo":
                ((TextView) protectItem.findViewById(R.id.setting_startactivity_item_text)).setText("开启白名单加速");
                Util.showView(protectItem);
                Util.hideView(allocateItem);
                Util.hideView(hiddenItem);
                Util.showView(helpItem);
                setWedgetText.setText("请保障加速白名单设置正常，以免错失订单");
                break;
            // Unlisted makers see only the tutorial entry; mOnClickListener's default case ignores
            // the background buttons anyway.
            default:
                Util.hideView(protectItem);
                Util.hideView(allocateItem);
                Util.hideView(hiddenItem);
                Util.showView(helpItem);
                setWedgetText.setText("请参照教程，保障后台设置正常，以免错失订单");
                break;
        }
        // The per-maker text is always set above, but the banner only appears when the flag
        // computed before the switch is true.
        if (showSettingWarningInThisActivity) {
            Util.showView(setWedget);
        } else {
            Util.hideView(setWedget);
        }



        return root;
    }

    @Override
    public String getMidText() {
        // Text for the middle of the title bar supplied by BaseTitleActivity.
        return getResources().getString(R.string.alarm_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SettingsManager reads and writes the alert type and vibration settings that
        // mOnCheckedChangeListener saves.
        mSettingsManager = new SettingsManager(SysErrorSettingActivity.this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Must be set before getProgress below runs, since it is the divisor there. For example,
        // max 7 and current 5 give progress (500 + 6) / 7 = 72.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int currentLevel = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

        // Writes the current ring level back to the stream, with no panel shown because flags is
        // 0.
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, currentLevel, 0);
        checkIfSoundTooWeak();
        // mSeekBar is assigned only in createContentView, so these view calls depend on that
        // method having run during super.onCreate.
        mSeekBar.setProgress(getProgress(currentLevel));

        // Any stored type other than "sound_type_music", including none at all, selects the voice
        // box. Checking it fires the check listener, which writes that type back to storage.
        if ("sound_type_music".equals(mSettingsManager.getString("sound_type"))) {
            setCheckedBtn(mTypeMusicCb.getId());
        } else {
            setCheckedBtn(mTypePersonCb.getId());
        }
        // Setting the box fires mOnCheckedChangeListener, which stores the same vibrate value
        // again.
        mVibrate.setChecked(mSettingsManager.getBoolean("sound_vibrate"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys are consumed (return true), so the system does not adjust its own
        // default stream. Instead the ring stream moves one step and the bar follows, e.g. 4 of 7
        // up becomes 5 and the bar becomes 72.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // setVolume also plays the new-order ring, so each key press gives an audible sample
            // of the new level.
            setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_RING) - 1);
            checkIfSoundTooWeak();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_RING) + 1);
            checkIfSoundTooWeak();
            return true;
        }
        // Every other key keeps the base activity behaviour.
        return super.onKeyDown(keyCode, event);
    }

}
