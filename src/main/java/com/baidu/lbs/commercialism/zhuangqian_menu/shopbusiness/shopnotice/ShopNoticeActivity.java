/*
 * Shows a shop notice editor that loads the current notice over the network, lets the user edit
 * it, and saves it back. The login role (supplier or not) picks which NetInterface load and save
 * calls are used, but both roles share the same two callbacks. The title bar's save button starts
 * disabled, turns on after any text edit, and is turned off again once a loaded notice has been
 * put into the editor. The remaining-character counter is recomputed from the editor text on every
 * change. Each method first offers its call to PatchProxy, and runs its own body only when no
 * redirect is installed.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopNotice;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopNoticeActivity extends BaseActivity {

    /**
     * Static redirect hook that every PatchProxy.isSupport check in this class reads; while it
     * holds no redirect for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleTopView mTitleTopView;
    ShopNotice mShopNotice;
    private EditText mEt;
    private TextView mCountView;
    private TextView mLastNoticeTimeView;
    /**
     * Budget for the remaining-character counter; it is not final and is only read in
     * refreshCount.
     */
    private int MAX_LENGTH = 300;

    /**
     * Back button handler: closes the screen without saving anything.
     */
    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4888, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4888, new Class[]{View.class}, Void.TYPE);
            } else {
                finish();
            }
        }
    };

    /**
     * Save button handler: validates and sends the notice, then logs an analytics event with a
     * label chosen by the supplier role.
     */
    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4889, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4889, new Class[]{View.class}, Void.TYPE);
                return;
            }
            onRightClick();

            // The event is logged after onRightClick returns, so it is recorded even when empty
            // content blocked the request.
            if (LoginManager.getInstance().isSupplier()) {
                StatService.onEvent(ShopNoticeActivity.this, "shop_notice", "发布公告保存供应商");
            } else {
                StatService.onEvent(ShopNoticeActivity.this, "shop_notice", "发布公告保存非供应商");
            }
        }
    };

    /**
     * Only afterTextChanged does work; it runs for user typing and for programmatic setText alike.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4890, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 4890, new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            refreshCount();
            // Any change counts as an edit, including typing the same text back, so this enables
            // save without comparing against the loaded notice.
            mTitleTopView.setRightViewEnabled(true);
        }
    };

    /**
     * Shared by both load requests; only success is handled here.
     */
    private NetCallback<ShopNotice> mShopNoticeCallback = new NetCallback<ShopNotice>() {

        @Override
        public void onRequestSuccess(int requestCode, String tag, ShopNotice data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), tag, data}, this, changeQuickRedirect, false, 4891, new Class[]{Integer.TYPE, String.class, ShopNotice.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), tag, data}, this, changeQuickRedirect, false, 4891, new Class[]{Integer.TYPE, String.class, ShopNotice.class}, Void.TYPE);
                return;
            }
            mShopNotice = data;
            // refreshContent calls setText, which fires the text watcher and enables the save
            // button, so the disable below must come after this call.
            refreshContent();
            refreshCount();
            // Loading the saved notice is not an edit, so saving stays disabled
            mTitleTopView.setRightViewEnabled(false);
        }
    };

    /**
     * Shared by both save requests; on success the screen closes and a success message is shown.
     */
    private NetCallback<Void> mSaveShopNoticeCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int requestCode, String tag, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), tag, data}, this, changeQuickRedirect, false, 4892, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), tag, data}, this, changeQuickRedirect, false, 4892, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                finish();
                AlertMessage.show(R.string.shop_info_alert_save_success);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4893, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4893, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set and init must run before the fetch, because the load callback
        // writes to the views that init looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_notice_layout);
        init();
        // The same role check is repeated in onRightClick, so load and save use the matching
        // supplier or non-supplier endpoints.
        if (LoginManager.getInstance().isSupplier()) {
            getShopNoticeSupplier();
        } else {
            getShopNotice();
        }
    }

    private void getShopNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4895, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4895, new Class[0], Void.TYPE);
        } else {
            NetInterface.getShopNotice(mShopNoticeCallback);
        }
    }

    private void getShopNoticeSupplier() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4896, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4896, new Class[0], Void.TYPE);
        } else {
            NetInterface.getShopNoticeSupplier(mShopNoticeCallback);
        }
    }

    /**
     * Looks up the views, wires the title bar buttons and the text watcher, and leaves save
     * disabled until the first edit.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4894, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4894, new Class[0], Void.TYPE);
            return;
        }
        mTitleTopView = (TitleTopView) findViewById(R.id.title_top_view);
        mTitleTopView.setTitle(R.string.shop_notice);
        mTitleTopView.setLeftImageRes(R.drawable.btn_actionbar_back);
        mTitleTopView.setRightText(R.string.actionbar_save);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);
        mEt = (EditText) findViewById(R.id.shop_notice_edit);
        mEt.addTextChangedListener(mTextWatcher);
        mCountView = (TextView) findViewById(R.id.shop_notice_count);
        mLastNoticeTimeView = (TextView) findViewById(R.id.last_notice_time);
        mTitleTopView.setRightViewEnabled(false);
    }

    /**
     * Sends the editor text after trimming; content that is empty or only whitespace shows an
     * alert and sends no request.
     */
    final void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4899, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4899, new Class[0], Void.TYPE);
            return;
        }
        // The trimmed text is sent, while refreshCount measures the untrimmed text, so leading or
        // trailing spaces use up the counter but are not saved.
        String content = mEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AlertMessage.show(R.string.shop_notice_cannot_empty);
        } else {
            if (LoginManager.getInstance().isSupplier()) {
                saveShopNoticeSupplier(content);
            } else {
                saveShopNotice(content);
            }
        }
    }

    /**
     * Called from the text watcher and after a load, so the counter always reflects the current
     * editor text.
     */
    final void refreshCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4900, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4900, new Class[0], Void.TYPE);
            return;
        }
        // Shows how many characters are still left
        String content = mEt.getEditableText().toString();
        // For example, 12 characters give 300 - 12 = 288, and 300 characters give 0; nothing here
        // clamps the result, so longer text would show a negative number.
        int count = MAX_LENGTH - content.length();
        mCountView.setText(String.valueOf(count));
    }

    /**
     * Copies mShopNotice into the editor and the last-notice-time label, clearing both when no
     * notice was returned.
     */
    final void refreshContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4901, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4901, new Class[0], Void.TYPE);
            return;
        }
        String lastTime = getResources().getString(R.string.last_notice_time);
        if (mShopNotice == null) {
            mEt.setText("");
            mLastNoticeTimeView.setText("");
        } else {
            mEt.setText(mShopNotice.content);
            // The label text is the resource prefix joined directly to announce_time, with no
            // separator added here.
            mLastNoticeTimeView.setText(lastTime + mShopNotice.announce_time);
        }
    }

    /**
     * Non-supplier save path; its result goes to mSaveShopNoticeCallback.
     */
    private void saveShopNotice(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 4897, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 4897, new Class[]{String.class}, Void.TYPE);
        } else {
            NetInterface.saveShopNotice(content, mSaveShopNoticeCallback);
        }
    }

    /**
     * Supplier save path; it shares mSaveShopNoticeCallback with the non-supplier path, so success
     * handling is the same for both roles.
     */
    private void saveShopNoticeSupplier(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 4898, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 4898, new Class[]{String.class}, Void.TYPE);
        } else {
            NetInterface.saveShopNoticeSupplier(content, mSaveShopNoticeCallback);
        }
    }
}
