/*
 * Layout shown when no guest coupon is needed for now: it tells the merchant when to come back and
 * offers a button that opens another page by URL. Construction checks the login state once to
 * decide whether the button and its description are shown. setData then fills in the message and
 * wires the button from the plan's detail_info_four.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowNoGuestView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mNextTimeToCome;
    private Button mBtn;
    private TextView desc;
    /**
     * Package-visible; the click handler also uses it to log the stat event.
     */
    Context mContext;

    public ShowNoGuestView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShowNoGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3728, new Class[0], Void.TYPE);
            return;
        }
        inflate(mContext, R.layout.show_no_guest_view, this);
        mNextTimeToCome = (TextView) findViewById(R.id.next_time_to_come);
        mBtn = (Button) findViewById(R.id.go_to_other);
        desc = (TextView) findViewById(R.id.show_no_guest_view_desc);

        // The supplier check runs only at construction, so a later change in login state does not
        // update this visibility.
        if (LoginManager.getInstance().isSupplier()) {// 如果是供货商则不展示
            Util.hideView(mBtn);
            Util.hideView(desc);
        } else {
            Util.showView(mBtn);
            Util.showView(desc);
        }
    }

    /**
     * plan must be non-null because its field is read directly; when detail_info_four is null,
     * neither the text nor the click listener changes.
     */
    public void setData(final GuestSeekPlan plan) {
        if (PatchProxy.isSupport(new Object[]{plan}, this, changeQuickRedirect, false, 3729, new Class[]{GuestSeekPlan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{plan}, this, changeQuickRedirect, false, 3729, new Class[]{GuestSeekPlan.class}, Void.TYPE);
            return;
        }
        if (plan.detail_info_four != null) {
            // The next-visit value from guest_seek_next is placed between the fixed start and end
            // of the message.
            mNextTimeToCome.setText("本次暂不需要您发揽客券，" + plan.detail_info_four.guest_seek_next + "再来看看");
            // The listener is set even for suppliers, whose button is hidden, and each call
            // replaces the previous listener.
            mBtn.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3727, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3727, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // skip_url is read from the captured plan when the button is tapped, so it
                    // reflects the plan at tap time rather than when setData ran.
                    String url = plan.detail_info_four.skip_url;
                    JumpByUrlManager.jumpByUrl(url);
                    // The click is logged under the guest_seeker event after the jump has been
                    // requested.
                    StatService.onEvent(mContext, "guest_seeker", "揽客浏览其他活动点击");
                }
            });
        }
    }

}
