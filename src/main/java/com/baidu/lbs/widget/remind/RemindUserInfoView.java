/*
 * Displays the customer's name, sex, address and phone from OrderInfo, and opens a call dialog
 * when the phone text is tapped. setOrderInfo stores the order, and refresh copies the four
 * order_basic fields into the TextViews. The click listener reads the stored order at tap time, so
 * the dialog gets the phone of the most recently set order.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.dialog.CallUpDialog;

public class RemindUserInfoView extends RelativeLayout {
    private Context mContext;

    private TextView mUserName;
    private TextView mUserSex;
    private TextView mUserAddr;
    private TextView mUserPhone;
    /**
     * Created once in init and reused for every tap; only its phone number changes.
     */
    private CallUpDialog mCallUpPopWindow;

    private OrderInfo mOrderInfo;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCallUpPhonePopWindow();
        }
    };

    public RemindUserInfoView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RemindUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View remindView = View.inflate(mContext, R.layout.view_remind_user_info, this);
        mUserName = (TextView) remindView.findViewById(R.id.user_name);
        mUserSex = (TextView) remindView.findViewById(R.id.user_sex);
        mUserAddr = (TextView) remindView.findViewById(R.id.user_addr);
        mUserPhone = (TextView) remindView.findViewById(R.id.user_phone);

        // Only the phone TextView is clickable; the other fields are display-only.
        mUserPhone.setOnClickListener(mOnClickListener);

        mCallUpPopWindow = new CallUpDialog(mContext);
    }

    /**
     * 刷新视图
     */
    private void refresh() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mUserName.setText(mOrderInfo.order_basic.user_real_name);
            mUserAddr.setText(mOrderInfo.order_basic.user_address);
            // The sex field is shown exactly as given, with no mapping.
            mUserSex.setText(mOrderInfo.order_basic.sex);
            mUserPhone.setText(mOrderInfo.order_basic.user_phone);
        }
    }

    /**
     * 显示拨号界面
     */
    final void showCallUpPhonePopWindow() {
        // Without an order or order_basic, the tap does nothing.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mCallUpPopWindow.setPhoneNum(mOrderInfo.order_basic.user_phone);
            mCallUpPopWindow.show();
        }
    }

    /**
     * 设置OrderInfo
     *
     * @param orderInfo
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }
}
