/*
 * Lets the user enter a product barcode by typing it, scanning it on a capture screen or fetching
 * a generated one from the server, then checks that code with the server for the current shop. The
 * text field drives the title bar: refreshTitleTop enables the Next button and shows the clear
 * button only while the field holds text. Pressing Next stores the field text in mUpc and sends it
 * through checkUpc. The reply reaches onCheckUpcDone, which either shows an already-exists dialog,
 * keeping the returned SKU id for the edit screen, or opens EnterCommodityActivity with the
 * server's UPC id or the typed code.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CheckUpc;
import com.baidu.lbs.net.type.RandomUpc;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.dtr.zxing.activity.CaptureActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddCommodityActivity extends BaseActivity {
    /**
     * Slot read by every PatchProxy.isSupport guard in this class; when the guard reports a
     * replacement, the method dispatches to it with its own arguments and returns without running
     * its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code for the scanner screen; onActivityResult only accepts a result that comes back
     * with this code.
     */
    private static final int ZBAR_SCANNER_REQUEST = 0;

    private TitleTopView mTitleTopView;
    EditText mUpcEt;
    View mUpcDel;
    View mScanUpc, mGenerateUpc;

    /**
     * mUpc is captured when Next is pressed, so onCheckUpcDone forwards the same text that was
     * checked even if the field changes before the reply; mSkuId is set only when the server
     * reports the code in use, and startEditCommodityActivity reads it.
     */
    private String mUpc, mSkuId;
    /**
     * Null until showCommodityExistDialog first runs, then created once and reused for later
     * checks.
     */
    private ComDialog mCommodityExistDialog;

    /**
     * Back arrow in the title bar closes this screen.
     */
    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(
                    new Object[]{v}, this, changeQuickRedirect, false, 2596, new Class[]{
                            View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                        2596,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            finish();
        }
    };

    /**
     * Next button; refreshTitleTop enables it only while the field holds text, so checkUpc is
     * reached with a non-empty code.
     */
    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(
                    new Object[]{v}, this, changeQuickRedirect, false, 2597, new Class[]{
                            View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                        2597,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Logs a statistics event before the server check starts.
            StatService.onEvent(AddCommodityActivity.this, "commodity_manage",
                    "下一步（调到商品录入页)");
            checkUpc();
        }
    };

    /**
     * OK in the exists dialog closes the dialog first and then opens the edit screen for the
     * existing product named by mSkuId.
     */
    private DialogInterface.OnClickListener mOnDialogOkClickListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this,
                    changeQuickRedirect, false, 2598,
                    new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this,
                        changeQuickRedirect,
                        false, 2598,
                        new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                return;
            }
            dismissCommodityExistDialog();
            startEditCommodityActivity();
        }
    };

    /**
     * One listener serves the clear, scan and generate views, telling them apart by comparing the
     * clicked view with the stored references; a click on any other view does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(
                    new Object[]{v}, this, changeQuickRedirect, false, 2599, new Class[]{
                            View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                        2599,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mGenerateUpc) {
                StatService.onEvent(AddCommodityActivity.this, "commodity_manage", "自动输入条形码");
                getRandomUpc();
            } else if (v == mScanUpc) {
                StatService.onEvent(AddCommodityActivity.this, "commodity_manage", "扫描条形码");
                startZbarScanner();
            } else if (v == mUpcDel) {
                // Clearing the field fires the text watcher, which disables Next and hides this
                // clear button again.
                mUpcEt.setText("");
            }
        }
    };

    /**
     * Only afterTextChanged does work, so the title bar is refreshed once per edit, whether the
     * change came from typing, clearing, a generated code or a scan result.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2600,
                    new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2600,
                        new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            refreshTitleTop();
            // The statistics event is logged on every change, including text set by the code, not
            // just by typing.
            StatService.onEvent(AddCommodityActivity.this, "commodity_manage", "条形码输入框");
        }
    };

    /**
     * Puts the generated code in the field; a null reply leaves the field unchanged. Setting the
     * text triggers the watcher, which enables Next.
     */
    private NetCallback<RandomUpc> mRandomUpcCallback = new NetCallback<RandomUpc>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int code, String message, RandomUpc upc) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, upc}, this,
                    changeQuickRedirect, false, 2601,
                    new Class[]{int.class, String.class, RandomUpc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, upc}, this,
                        changeQuickRedirect,
                        false, 2601,
                        new Class[]{int.class, String.class, RandomUpc.class}, Void.TYPE);
                return;
            }
            if (upc != null) {
                mUpcEt.setText(upc.upc);
            }
        }
    };

    /**
     * Hands the server's reply straight to onCheckUpcDone; only the success callback is overridden
     * here.
     */
    private NetCallback<CheckUpc> mCheckUpcCallback = new NetCallback<CheckUpc>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int code, String message, CheckUpc upc) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, upc}, this,
                    changeQuickRedirect, false, 2602,
                    new Class[]{int.class, String.class, CheckUpc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, upc}, this,
                        changeQuickRedirect,
                        false, 2602,
                        new Class[]{int.class, String.class, CheckUpc.class}, Void.TYPE);
                return;
            }
            onCheckUpcDone(upc);
        }
    };

    /**
     * Takes the shop id from the login session and the current field text, keeps the text in mUpc,
     * and sends both to the server; the answer arrives later in mCheckUpcCallback.
     */
    final void checkUpc() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2606,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2606,
                    new Class[]{}, Void.TYPE);
            return;
        }
        String shopId = LoginManager.getInstance().getShopId();
        mUpc = mUpcEt.getEditableText().toString();

        NetInterface.checkUpc(shopId, mUpc, mCheckUpcCallback);
    }

    /**
     * Does nothing while the dialog has not been created yet.
     */
    final void dismissCommodityExistDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2611,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2611,
                    new Class[]{}, Void.TYPE);
            return;
        }
        if (mCommodityExistDialog != null) {
            mCommodityExistDialog.dismiss();
        }
    }

    /**
     * Asks the server for a generated code; the reply lands in mRandomUpcCallback.
     */
    final void getRandomUpc() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2605,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2605,
                    new Class[]{}, Void.TYPE);
            return;
        }
        NetInterface.getRandomUpc(mRandomUpcCallback);
    }

    /**
     * Must run after setContentView so that findViewById can find these views; it wires the title
     * bar, the field and the three action views to the shared listeners.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2604, new Class[]{},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2604,
                    new Class[]{}, Void.TYPE);
            return;
        }
        mTitleTopView = (TitleTopView) findViewById(R.id.sc_ttv);
        mTitleTopView.setTitle(R.string.sc_add_title);
        mTitleTopView.setLeftImageRes(R.drawable.actionbar_thirdly_back_selector);
        mTitleTopView.setRightText(R.string.next_step);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mUpcEt = (EditText) findViewById(R.id.sc_upc);
        mUpcEt.addTextChangedListener(mTextWatcher);

        mUpcDel = findViewById(R.id.sc_upc_del);
        mUpcDel.setOnClickListener(mOnClickListener);

        mScanUpc = findViewById(R.id.sc_scan);
        mScanUpc.setOnClickListener(mOnClickListener);

        mGenerateUpc = findViewById(R.id.sc_generate);
        mGenerateUpc.setOnClickListener(mOnClickListener);

        // Sets the starting state: with the field still empty, Next begins disabled and the clear
        // button hidden.
        refreshTitleTop();
    }

    /**
     * Chooses the next screen from the server reply; a null reply does nothing. Example: is_use
     * "1" with sku_id S stores S and shows the exists dialog; any other is_use opens
     * EnterCommodityActivity, passing upc_id if upc_type is "1" and otherwise the text saved in
     * mUpc.
     */
    final void onCheckUpcDone(CheckUpc upc) {
        if (PatchProxy.isSupport(new Object[]{upc}, this, changeQuickRedirect, false, 2607,
                new Class[]{CheckUpc.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upc}, this, changeQuickRedirect, false, 2607,
                    new Class[]{CheckUpc.class}, Void.TYPE);
            return;
        }
        if (upc != null) {
            if ("1".equals(upc.is_use)) {
                mSkuId = upc.sku_id;
                showCommodityExistDialog();
            } else {
                Intent intent = new Intent();
                intent.setClass(this, EnterCommodityActivity.class);
                // The server's upc_id is passed only when upc_type is exactly "1"; any other
                // value, or null, sends the typed code under KEY_UPC instead.
                if ("1".equals(upc.upc_type)) {
                    intent.putExtra(Constant.KEY_UPC_ID, upc.upc_id);
                } else {
                    intent.putExtra(Constant.KEY_UPC, mUpc);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Reads the field directly rather than a watcher argument, so init can also call it to set the
     * starting state.
     */
    final void refreshTitleTop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2608,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2608,
                    new Class[]{}, Void.TYPE);
            return;
        }
        // An empty field disables Next and hides the clear button; any text, even one space,
        // enables Next and shows the clear button.
        if (TextUtils.isEmpty(mUpcEt.getEditableText().toString())) {
            mTitleTopView.setRightViewEnabled(false);
            mUpcDel.setVisibility(View.INVISIBLE);
        } else {
            mUpcDel.setVisibility(View.VISIBLE);
            mTitleTopView.setRightViewEnabled(true);
        }
    }

    private void showCommodityExistDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2610,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2610,
                    new Class[]{}, Void.TYPE);
            return;
        }
        // Closes any copy already showing so the same dialog is not shown over itself.
        dismissCommodityExistDialog();
        // Text and OK listener are set only on creation; later calls reuse the configured dialog.
        if (mCommodityExistDialog == null) {
            mCommodityExistDialog = new ComDialog(this);
            mCommodityExistDialog.getContentView().setText(R.string.sc_commodity_exist);
            mCommodityExistDialog.getOkView().setText(R.string.sc_view_commodity);
            mCommodityExistDialog.setOkClickListener(mOnDialogOkClickListener);
        }

        mCommodityExistDialog.show();
    }

    /**
     * Opens the edit screen with only the stored SKU id, which onCheckUpcDone sets just before the
     * dialog appears.
     */
    final void startEditCommodityActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2612,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2612,
                    new Class[]{}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, EnterCommodityActivity.class);
        intent.putExtra(Constant.KEY_SKU_ID, mSkuId);
        startActivity(intent);
    }

    final void startZbarScanner() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2609,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2609,
                    new Class[]{}, Void.TYPE);
            return;
        }
        // The scanner's reply comes back through onActivityResult under ZBAR_SCANNER_REQUEST.
        Intent intent = new Intent(this, CaptureActivity.class);
        // Any exception from launching the scanner is printed and swallowed, so the screen stays
        // open with the field unchanged.
        try {
            startActivityForResult(intent, ZBAR_SCANNER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode),
                data}, this, changeQuickRedirect, false, 2613, new Class[]{int.class, int.class,
                Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(
                    resultCode), data}, this, changeQuickRedirect, false, 2613, new Class[]{int.class,
                    int.class, Intent.class}, Void.TYPE);
            return;
        }
        // All three conditions must hold: a cancelled scan, another request code or a missing
        // Intent leaves the field as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == ZBAR_SCANNER_REQUEST && data !=
                null) {
            String result;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // the scanner returns the decoded barcode under "result"
                result = bundle.getString("result");
                // Writing the scan result into the field fires the watcher, which updates the Next
                // and clear buttons.
                mUpcEt.setText(result);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 2603, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 2603, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout has to be set before init, which looks up its views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_commodity);
        init();
    }
}
