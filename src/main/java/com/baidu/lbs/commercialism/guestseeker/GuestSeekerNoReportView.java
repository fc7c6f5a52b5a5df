/*
 * Shows a fixed prompt telling the user the feature has not been used yet; both constructors
 * inflate the same layout into this view and set the same two texts.
 */
package com.baidu.lbs.commercialism.guestseeker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.GuestSeekReport.DetailInfo0;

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

    /**
     * The layout is inflated with this view as its parent, so its children become direct children
     * here.
     */
    private void init() {
        View view = inflate(context, R.layout.view_guestseeker_no_report, this);
        money = (TextView) view.findViewById(R.id.tv_money);
        user = (TextView) view.findViewById(R.id.tv_user);
        money.setText("您还没使用过揽客宝哦～");
        user.setText("请不要错过每日多赚千元的机会！");
    }

    public void refresh(DetailInfo0 data) {

        if (TextUtils.isEmpty(data.customer_liushui)) {

        }

        if (TextUtils.isEmpty(data.customer_num)) {

        }

    }
}
