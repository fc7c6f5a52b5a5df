/*
 * A LinearLayout that plugs into the message notice screen through IMessageCustomView and receives
 * the notice through initView; its constructor only passes the context on to LinearLayout.
 */
package com.baidu.lbs.commercialism.messagenotice.customview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.messagenotice.IMessageCustomView;
import com.baidu.lbs.net.type.MessageNoticeInfo;
import com.meituan.robust.ChangeQuickRedirect;

public class OrderReceiveTimeOutView extends LinearLayout implements IMessageCustomView {
    public static ChangeQuickRedirect changeQuickRedirect;


    protected TextView textView;

    public OrderReceiveTimeOutView(Context context) {
        super(context);
    }



    @Override
    public void initView(MessageNoticeInfo message_list) {

    }
}
