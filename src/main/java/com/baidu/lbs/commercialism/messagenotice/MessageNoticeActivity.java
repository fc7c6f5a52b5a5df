/*
 * Shows a server-sent notice as a dialog-style activity. A MessageNoticeInfo arrives as a
 * serializable intent extra and is stored in noticeInfo. init() then fills the title, message,
 * sub-content and two buttons from it. Button taps report a ClickType to MessageNoticeManager,
 * close the activity, and may open a link through JumpByUrlManager. When the is_show_47_dialog
 * setting is on and message_type is "5" or "6", the right button instead downloads an APK with
 * FileDownloader, shows progress in the message view and launches the installer when the download
 * completes. Most methods first let a registered Robust patch run in place of their body.
 */
package com.baidu.lbs.commercialism.messagenotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.net.type.MessageNoticeInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.NetworkUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageNoticeActivity extends Activity {

    /**
     * Extra key under which callers put the serialized MessageNoticeInfo; initReceiveIntent reads
     * it with getSerializableExtra.
     */
    public static final String INTENT_MESSAGE = "MESSAGE_NOTICE";

    /**
     * Tells MessageNoticeManager which control was tapped; in this activity only LEFT, RIGHT and
     * SUBCONTENT are sent.
     */
    public enum ClickType {
        CLOSE, LEFT, RIGHT, MIDDLE, SUBCONTENT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Notice currently shown; while it is null, init() returns without touching any view.
     */
    protected MessageNoticeInfo noticeInfo;

    /**
     * container is the bottom button row: it is hidden once a download starts and shown again by
     * onResume after downSuccess is set.
     */
    protected LinearLayout baseContainer, container;
    protected TextView mTitleView;
    protected TextView mMsgView;
    protected TextView mCancelView;
    protected TextView mOkView;
    protected TextView mSubContent;
    /**
     * Refreshed from SettingsManager on every init(), so a changed setting takes effect on the
     * next intent.
     */
    private boolean mIsShow47Dialog;

    /**
     * Hook that PatchProxy.isSupport checks at the top of each guarded method; when it reports a
     * patch, accessDispatch runs the patch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows text in view, or hides the view when text is empty. A tap sends clickType as feedback
     * if it is non-null, closes the activity, and when skip is non-empty opens skip as a link 100
     * ms later.
     */
    private void setView(final TextView view, String text, final String skip, final ClickType clickType) {
        if (PatchProxy.isSupport(new Object[]{view, text, skip, clickType}, this, changeQuickRedirect, false, 1670,
                new Class[]{TextView.class, String.class, String.class, ClickType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, text, skip, clickType}, this, changeQuickRedirect, false, 1670,
                    new Class[]{TextView.class, String.class, String.class, ClickType.class}, void.class);
            return;
        }
        // Only visibility depends on text: the click listener below is attached even to a hidden
        // view.
        if (TextUtils.isEmpty(text)) {
            Util.hideView(view);
        } else {
            Util.showView(view);
            view.setText(text);
        }
        view.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1662,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1662,
                            new Class[]{View.class}, void.class);
                    return;
                }
                // The title and the plain message are bound with a null clickType, so tapping them
                // closes the activity without sending feedback.
                if (clickType != null) {
                    MessageNoticeManager.getInstance().sendFeedBack(clickType);
                }
                // This is the overridden finish() below, so it also pauses any unfinished
                // download.
                finish();
                if (!TextUtils.isEmpty(skip)) {
                    // The Handler is bound to the looper of the thread running onClick; the jump
                    // is queued for 100 ms after finish() has been requested.
                    new Handler().postDelayed(new Runnable() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1661,
                                    new Class[]{}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1661,
                                        new Class[]{}, void.class);
                                return;
                            }
                            // The jump is skipped if noticeInfo has been cleared by then; skip
                            // itself was captured when the listener was set.
                            if (noticeInfo != null) {
                                JumpByUrlManager.jumpByUrl(skip);
                            }
                        }
                    }, 100);

                }

            }
        });
    }

    /**
     * Expected package size in bytes, parsed from package_size in init(). If parsing fails it
     * keeps its earlier value (0 at first), and updateDownloaded then reports 0.00MB.
     */
    long mUpdateFileSize = 0;

    /**
     * Opens the system installer for the APK at filepath, then closes this activity. A missing
     * file only shows an alert and leaves the activity open.
     */
    final void installApk(String filepath) {
        if (PatchProxy.isSupport(new Object[]{filepath}, this, changeQuickRedirect, false, 1671,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filepath}, this, changeQuickRedirect, false, 1671,
                    new Class[]{String.class}, void.class);
            return;
        }
        File apkfile = new File(filepath);
        if (!apkfile.exists()) {
            AlertMessage.show(R.string.settings_download_nofile);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider needs the authority to match a provider declared with packageName +
        // ".fileprovider". The read-URI grant lets the installer open the content URI.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkfile),
                "application/vnd.android.package-archive");
        this.startActivity(intent);
        this.finish();

    }

    /**
     * Id returned by FileDownloader's start(); it stays 0 until a download has been started.
     */
    int downLoadTaskId;
    /**
     * Set in completed(); finish() reads it to decide whether to pause the task, and onResume()
     * reads it to bring the buttons back.
     */
    boolean downSuccess;

    /**
     * Fills mMsgView for the update dialog and makes it dial the number shown in the first tel:
     * link. Callers must ensure content_h5 is non-null, as init() does.
     */
    private void set47MsgView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1669, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1669, new Class[]{},
                    void.class);
            return;
        }
        if (TextUtils.isEmpty(noticeInfo.content)) {
            Util.hideView(mMsgView);
        } else {
            Util.showView(mMsgView);
            mMsgView.setText(noticeInfo.content);
        }
        final String html = noticeInfo.content_h5;
        // The rendered HTML replaces whatever text the branch above set, and the view is made
        // visible regardless of content.
        mMsgView.setText(Html.fromHtml(noticeInfo.content_h5));
        mMsgView.setVisibility(View.VISIBLE);
        try {
            // Captures the link text, not the href. For example, <a href='tel:1'>400-123</a>
            // yields phone "400-123". Only single-quoted tel: hrefs match, and only the first
            // match is used.
            Pattern pt = Pattern.compile("<a.*?href='tel:.*?'>(.*?)<\\/a>");
            Matcher mh = pt.matcher(html);
            StringBuilder sb = new StringBuilder();
            if (mh.find()) {
                sb.append(mh.group(1).trim());
            }
            final String phone = sb.toString();
            mMsgView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1660,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1660,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    // With no matching link, tapping the message does nothing.
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    // The dial intent carries the link text as the number, passed through
                    // Utils.safe.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("tel:" + Utils.safe(phone)));
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows download progress in mMsgView. curSize is a percentage (0–100) and totalSize is a byte
     * count, so the downloaded amount is derived from mUpdateFileSize rather than from the task's
     * own byte counts.
     */
    final void updateDownloaded(long curSize, long totalSize) {
        if (PatchProxy.isSupport(new Object[]{curSize, totalSize}, this, changeQuickRedirect, false, 1673,
                new Class[]{long.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{curSize, totalSize}, this, changeQuickRedirect, false, 1673,
                    new Class[]{long.class, long.class}, void.class);
            return;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 50% of 10485760 bytes gives 10485760 * 50 / 100 / 1024 / 1024 = 5.00MB,
        // shown next to a total of 10.00MB.
        String currentSize = df.format((float) totalSize * curSize / 100f / 1024 / 1024) + "MB";
        String currentTotalSize = (df.format(totalSize / 1024f / 1024f)) + "MB";
        String downloadChatInfo = String.format("正在下载饿百商家最新版" + '\n' + "已下载%s", currentSize + '/' + currentTotalSize);
        mMsgView.setText(downloadChatInfo);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1674, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1674, new Class[]{},
                    void.class);
            return;
        }
        // Pausing runs after super.finish(); it also runs when no download was started, with
        // downLoadTaskId still 0.
        super.finish();
        // 没有下载完就暂停
        if (!downSuccess) {
            FileDownloader.getImpl().pause(downLoadTaskId);
        }
    }

    /**
     * Chooses between the update-download dialog and the plain notice. Both paths assume onCreate
     * has already bound every view field.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1668, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1668, new Class[]{},
                    void.class);
            return;
        }

        if (noticeInfo == null) {
            return;
        }

        SettingsManager setting = new SettingsManager(DuApp.getAppContext());
        mIsShow47Dialog = setting.getBoolean("is_show_47_dialog");
        // message_type is only read when the setting is on. In this branch mSubContent is left as
        // it is and the right button gets its own listener instead of setView's.
        if (mIsShow47Dialog && (noticeInfo.message_type.equals("5") || noticeInfo.message_type.equals("6"))) {
            // A missing HTML body aborts the whole update dialog, so no button is bound.
            if (noticeInfo.content_h5 == null) {
                return;
            }
            setView(mTitleView, noticeInfo.title, null, null);
            set47MsgView();
            setView(mCancelView, noticeInfo.left_button_desc, noticeInfo.left_button_skip, ClickType.LEFT);
            try {
                // A non-numeric or null package_size is caught here, so the dialog still opens;
                // only the size shown in the progress text is affected.
                mUpdateFileSize = Long.parseLong(noticeInfo.package_size);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mOkView.setText(Utils.safe(noticeInfo.right_button_desc));
            // The right button is not passed through setView here, so it stays visible even if
            // right_button_desc is empty.
            mOkView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1659,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1659,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    // Offline taps only show a toast; no feedback is sent and the dialog stays as
                    // it is.
                    if (!NetworkUtils.isNetworkAvailable(DuApp.getAppContext())) {
                        AlertMessage.show(R.string.no_net);
                        return;
                    }

                    MessageNoticeManager.getInstance().sendFeedBack(ClickType.RIGHT);
                    // Hiding the button row stops a second tap from starting another download
                    // while this one runs.
                    container.setVisibility(View.GONE);
                    mTitleView.setText("正在下载中，请稍等");
                    mMsgView.setText("尝试下载中，请稍等");
                    // right_button_skip is used as the download URL. The file always lands at
                    // updateFileDir/ebsj.apk, the same path installApk reads later.
                    downLoadTaskId = FileDownloader.getImpl()
                            .create(noticeInfo.right_button_skip)
                            .setPath(AppEnv.getUpdateFileDir() + "/ebsj.apk")
                            .setListener(new FileDownloadListener() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    if (PatchProxy.isSupport(new Object[] {task, soFarBytes, totalBytes}, this,
                                            changeQuickRedirect, false, 1655,
                                            new Class[] {BaseDownloadTask.class, int.class, int.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[] {task, soFarBytes, totalBytes}, this, changeQuickRedirect, false, 1655, new Class[] {BaseDownloadTask.class, int.class, int.class}, void.class);
                                    } else {
                                        // Converts bytes to a rounded percentage; for example,
                                        // 3145728 of 10485760 bytes gives 0.3 * 100 = 30.
                                        long result = Math.round(((float) soFarBytes / (float) totalBytes) * 100);
                                        System.out.println("num1和num2的百分比为:" + result + "%");
                                        updateDownloaded(result, mUpdateFileSize);
                                    }
                                }

                                @Override
                                public void completed(BaseDownloadTask task) {
                                    if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 1656, new Class[]{BaseDownloadTask.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 1656, new Class[]{BaseDownloadTask.class}, void.class);
                                    } else {
                                        // installApk finishes the activity once the installer has
                                        // been started.
                                        installApk(AppEnv.getUpdateFileDir() + "/ebsj.apk");
                                        downSuccess = true;
                                    }
                                }

                                @Override
                                public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void error(BaseDownloadTask task, Throwable e) {
                                    if (PatchProxy.isSupport(new Object[]{task, e}, this, changeQuickRedirect, false, 1657, new Class[]{BaseDownloadTask.class, Throwable.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{task, e}, this, changeQuickRedirect, false, 1657, new Class[]{BaseDownloadTask.class, Throwable.class}, void.class);
                                    } else {
                                        // Failures only change the message; the button row stays
                                        // hidden and no retry is offered here.
                                        mMsgView.setText("下载失败");
                                    }
                                }

                                @Override
                                public void warn(BaseDownloadTask task) {
                                    if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 1658, new Class[]{BaseDownloadTask.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 1658, new Class[]{BaseDownloadTask.class}, void.class);
                                    } else {
                                        mMsgView.setText("下载失败");
                                    }
                                }

                            }).start();

                }
            });
        } else {
            // Each field goes through setView, so an empty description hides its control. Only the
            // sub-content and the two buttons report a ClickType.
            setView(mTitleView, noticeInfo.title, null, null);
            setView(mMsgView, noticeInfo.content, null, null);
            setView(mSubContent, noticeInfo.subcontent, noticeInfo.subcontent_skip, ClickType.SUBCONTENT);
            setView(mCancelView, noticeInfo.left_button_desc, noticeInfo.left_button_skip, ClickType.LEFT);
            setView(mOkView, noticeInfo.right_button_desc, noticeInfo.right_button_skip, ClickType.RIGHT);
        }
    }

    /**
     * A null intent leaves the current notice and views untouched.
     */
    public void initReceiveIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1667,
                new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1667,
                    new Class[]{Intent.class}, void.class);
            return;
        }
        if (intent != null) {
            // The new notice replaces the old one, and re-running init() rebinds the listeners on
            // the same views.
            noticeInfo = (MessageNoticeInfo) intent.getSerializableExtra(INTENT_MESSAGE);
            init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1665,
                new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1665,
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Views must be bound before initReceiveIntent, because init() writes to them straight
        // away.
        setContentView(R.layout.message_notice_layout);
        baseContainer = (LinearLayout) super.findViewById(R.id.msn_message_container);
        mTitleView = (TextView) super.findViewById(R.id.msn_message_title);
        mMsgView = (TextView) super.findViewById(R.id.msn_message_title_msg);
        mCancelView = (TextView) super.findViewById(R.id.msn_message_cancel);
        mOkView = (TextView) super.findViewById(R.id.msn_message_ok);
        container = (LinearLayout) super.findViewById(R.id.msn_message_bottom);
        mSubContent = (TextView) super.findViewById(R.id.msn_message_sub);

        initReceiveIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1666,
                new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1666,
                    new Class[]{Intent.class}, void.class);
            return;
        }
        super.onNewIntent(intent);

        // Lets a running instance show a newer notice without being recreated.
        initReceiveIntent(intent);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1672, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1672, new Class[]{},
                    void.class);
            return;
        }
        super.onResume();
        // 下载完成后重新显示底部按钮
        if (container != null && downSuccess) {
            if (container instanceof View) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }
}
