/*
 * Custom RelativeLayout shown when there is no report yet: both constructors inflate its layout
 * into itself and fill its two text views with fixed prompt text urging the merchant to start
 * using the service.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.GuestSeekReport;

public class GuestSeekerNoReportView extends RelativeLayout {

    private Context context;

    private TextView money;
    private TextView user;

    public GuestSeekerNoReportView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GuestSeekerNoReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search the new children.
        View contentView = inflate(context, R.layout.view_guestseeker_noreport, this);
        money = (TextView) contentView.findViewById(R.id.money);
        user = (TextView) contentView.findViewById(R.id.user);

        money.setText("您还没使用过揽客宝哦～");
        user.setText("请不要错过每日多赚千元的机会！");
    }

    public void refresh(GuestSeekReport.DetailInfo0 data) {
        // Returns when customer_liushui or customer_num is empty or null, checked in that order;
        // data itself must not be null since its fields are read directly, and the view's text is
        // not touched here.
        if (TextUtils.isEmpty(data.customer_liushui)) {
            return;
        } else if (TextUtils.isEmpty(data.customer_num)) {
            return;
        } else {


        }
    }
}
