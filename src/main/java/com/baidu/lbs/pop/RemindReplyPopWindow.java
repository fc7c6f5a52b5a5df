/*
 * Shows a single-choice list of stock reply phrases for an order reminder and acts on the picked
 * one through its item-click listener. Picking an ordinary phrase posts a reply for the order set
 * by setOrderId, and the result goes to the reply callback. Picking the custom entry opens an
 * editing activity instead. setOrderId has to be called before the user picks, or no reply is
 * sent.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderOptionElementAdapter;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.widget.remind.ReminReplyCustomActivity;

import java.util.List;

/**
 * 订单提醒回复弹出框
 */
public class RemindReplyPopWindow extends SingleSelectPopWindow{

    private String mOrderId;
    private OrderOptionElementAdapter mAdapter;

    /**
     * Field initializers run before the constructor body, so both helpers exist by the time initUI
     * registers the listener.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new RemindReplyPopWindowItemClickListener(this);

    private NetCallback<Void> mRemindReplyCallback = new RemindReplyPopWindowReplyCallback(this);

    public RemindReplyPopWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        initUI();
    }


    /**
     * 初始化UI
     */
    private void initUI() {
        super.setTitle(R.string.title_order_notice_remind_reply_title);
        super.setOnItemClickListener(mOnItemClickListener);
        mAdapter = new OrderOptionElementAdapter(mContext);
        super.getListView().setAdapter(mAdapter);
        //获取常用语
        List<OrderOptionElementItem> remindReplyMsgArray = OrderOptionReasonManager.getInstance().getRemindReplyMsgArray();
        mAdapter.setGroup(remindReplyMsgArray);
    }


    /**
     * 回复提醒信息
     */
    final void replyRemind(String replyId, String replyContent){
        // Without an order id the pick is dropped silently and no request goes out.
        if(!TextUtils.isEmpty(mOrderId)){
            NetInterface.replyRemind(mOrderId, replyId, replyContent, mRemindReplyCallback);
        }
    }

    /**
     * 弹出编辑窗口
     */
    final void showEditPopWindow() {
        Intent intent = new Intent();
        intent.setClass(mContext, ReminReplyCustomActivity.class);
        intent.putExtra("order_id", mOrderId);
        // Starting an activity from a context that is not an Activity requires a new task, and
        // mContext is not guaranteed to be one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }
}
