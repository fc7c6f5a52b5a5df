/*
 * Shows a screen where the user picks a reason for refusing an order, optionally types extra text,
 * and sends the refusal for the order id passed in the launching Intent. onCreate reads that id,
 * wires the listeners and fills the reason adapter, then calls refresh(). refresh() is the one
 * place that turns the shared state (the chosen mReason plus the edit text) into the visible
 * reason label, the remaining-character counter, the confirm button's enabled flag and the
 * must-fill marker. The reason pop window, the text watcher and item selection all feed back into
 * refresh(). Confirm calls refuseOrder(), whose success callback closes the screen.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.PopCancelReasonAdapter;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderCancelInfo;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RefuseOrderActivity extends BaseTitleActivity {
    /**
     * Every method first asks PatchProxy whether a replacement is registered through this field;
     * if so, the call is handed over and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopCancelReasonAdapter mAdapter;
    View mConfirmView;
    private String mOrderId;
    /**
     * Currently chosen reason; null until the user picks one from the pop window, which keeps
     * confirm disabled and makes refuseOrder() do nothing.
     */
    OrderCancelInfo mReason;
    private EditText mReasonEdit;
    private TextView mReasonEditCount;
    private View mReasonEditForceFill;
    TextView mReasonView;
    private SingleSelectPopWindow mRefusePopWindow;
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1369, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1369, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // The window is closed on any tap, even when the tapped item turns out not to be an
            // OrderCancelInfo.
            RefuseOrderActivity.this.dismissRefuseWindow();
            Object item = parent.getItemAtPosition(position);
            // Items of other types are ignored, so the previous selection and screen state stay as
            // they were.
            if (item instanceof OrderCancelInfo) {
                RefuseOrderActivity.this.mReason = (OrderCancelInfo) item;
                RefuseOrderActivity.this.refresh();
            }
        }
    };
    /**
     * Shared by the reason label and the confirm button; the view identity decides which action
     * runs.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1370, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1370, new Class[]{View.class}, Void.TYPE);
            } else if (view == RefuseOrderActivity.this.mReasonView) {
                RefuseOrderActivity.this.showRefuseWindow();
            } else if (view == RefuseOrderActivity.this.mConfirmView) {
                RefuseOrderActivity.this.refuseOrder();
            }
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        // Re-running refresh() after each edit keeps the counter and the confirm button's enabled
        // state in step with the typed text.
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1371, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 1371, new Class[]{Editable.class}, Void.TYPE);
            } else {
                RefuseOrderActivity.this.refresh();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    /**
     * Only success is handled here; nothing in this class reacts to a failed request.
     */
    private NetCallback<Void> mRefuseOrderCallback = new NetCallback<Void>() {
        public void onRequestSuccess(int taskId, String statusMsg, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(taskId), statusMsg, data}, this, changeQuickRedirect, false, 1372, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(taskId), statusMsg, data}, this, changeQuickRedirect, false, 1372, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            // The global order-detail event is sent before this screen finishes, then a success
            // toast is shown.
            GlobalEvent.sendMsgOrderDetailFinish();
            RefuseOrderActivity.this.finish();
            AlertMessage.show(R.string.refuse_order_success);
        }
    };

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1373, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1373, new Class[0], View.class);
        }
        // init() dereferences these views, so they must be assigned before onCreate reaches
        // init().
        View root = View.inflate(this, R.layout.act_refuse_order, null);
        this.mReasonView = (TextView) root.findViewById(R.id.reason);
        this.mReasonEditForceFill = root.findViewById(R.id.reason_edit_force_fill);
        this.mReasonEdit = (EditText) root.findViewById(R.id.reason_edit);
        this.mReasonEditCount = (TextView) root.findViewById(R.id.reason_edit_count);
        this.mConfirmView = root.findViewById(R.id.confirm);
        return root;
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1374, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1374, new Class[0], String.class);
        }
        return getResources().getString(R.string.refuse_order_title);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1375, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1375, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Base setup runs first, then data and listeners, then refresh() sets the initial disabled
        // confirm state.
        super.onCreate(savedInstanceState);
        init();
        refresh();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1376, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1376, new Class[0], Void.TYPE);
            return;
        }
        initReceiveData();
        initUI();
    }

    private void initReceiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1377, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1377, new Class[0], Void.TYPE);
            return;
        }
        // With no Intent or no extra, mOrderId stays null and refuseOrder() will never send a
        // request.
        Intent intent = getIntent();
        if (intent != null) {
            this.mOrderId = intent.getStringExtra("key_order_id");
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1378, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1378, new Class[0], Void.TYPE);
            return;
        }
        this.mReasonView.setOnClickListener(this.mOnClickListener);
        this.mReasonEdit.addTextChangedListener(this.mTextWatcher);
        this.mConfirmView.setOnClickListener(this.mOnClickListener);
        // Built once here and reused by each new pop window that showRefuseWindow() creates.
        this.mAdapter = new PopCancelReasonAdapter(this);
        List<OrderCancelInfo> data = new ArrayList<>();
        List<OrderOptionElementItem> array;
        // An alternate reason list is used only when both checks pass; otherwise the default
        // refuse-reason list is used.
        if (Constant.isJihe() && StarbucksManager.getInstance().isStarbucks()) {
            array = OrderOptionReasonManager.getInstance().getRefuseReasonStarbucksArray();
        } else {
            array = OrderOptionReasonManager.getInstance().getRefuseReasonArray();
        }
        // A null array leaves the adapter with an empty list, and null entries are skipped rather
        // than added.
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                OrderOptionElementItem item = (OrderOptionElementItem) array.get(i);
                if (item != null) {
                    OrderCancelInfo info = new OrderCancelInfo();
                    // Only status and text are copied; the status string is what refresh() and the
                    // request compare and send.
                    info.cancel_reason_status = item.status;
                    info.cancel_reason = item.text;
                    data.add(info);
                }
            }
        }
        this.mAdapter.setGroup(data);
    }

    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1381, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1381, new Class[0], Void.TYPE);
            return;
        }
        // Before any selection the label keeps whatever text the layout gives it.
        if (this.mReason != null) {
            this.mReasonView.setText(this.mReason.cancel_reason);
        }
        String text = this.mReasonEdit.getText().toString().trim();
        // The count uses trimmed text, so surrounding spaces are free; e.g. 12 trimmed characters
        // show 18. It goes below zero if the trimmed text is longer than 30.
        this.mReasonEditCount.setText((30 - text.length()) + "字");
        // With a reason whose status is "99", confirm stays disabled until the trimmed text is
        // non-empty; any other chosen reason enables it even with empty text.
        if (this.mReason == null) {
            this.mConfirmView.setEnabled(false);
        } else if (!"99".equals(this.mReason.cancel_reason_status) || text.length() != 0) {
            this.mConfirmView.setEnabled(true);
        } else {
            this.mConfirmView.setEnabled(false);
        }
        // The must-fill marker is shown only for the "99" status, matching the case where text is
        // required above.
        if (this.mReason == null || !"99".equals(this.mReason.cancel_reason_status)) {
            Util.hideView(this.mReasonEditForceFill);
        } else {
            Util.showView(this.mReasonEditForceFill);
        }
    }

    final void refuseOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1382, new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty(this.mOrderId) && this.mReason != null) {
            // The trimmed text is sent with every reason, not only the one that requires it,
            // together with the reason's label and status.
            NetInterface.refuseOrder(this.mOrderId, this.mReason.cancel_reason, this.mReasonEdit.getText().toString().trim(), this.mReason.cancel_reason_status, this.mRefuseOrderCallback);
        }
    }

    final void showRefuseWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1379, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1379, new Class[0], Void.TYPE);
            return;
        }
        // Closing any earlier window first keeps two reason windows from being open at once.
        dismissRefuseWindow();
        // The window is anchored to the root view reached from the title view provided by the base
        // class.
        this.mRefusePopWindow = new SingleSelectPopWindow(this, this.mTitle.getRootView());
        this.mRefusePopWindow.setTitle(R.string.refuse_order_pop_title);
        this.mRefusePopWindow.getListView().setAdapter(this.mAdapter);
        this.mRefusePopWindow.setOnItemClickListener(this.mOnItemClickListener);
        this.mRefusePopWindow.show();
    }

    final void dismissRefuseWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1380, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1380, new Class[0], Void.TYPE);
        } else if (this.mRefusePopWindow != null) {
            this.mRefusePopWindow.dismiss();
        }
    }
}
