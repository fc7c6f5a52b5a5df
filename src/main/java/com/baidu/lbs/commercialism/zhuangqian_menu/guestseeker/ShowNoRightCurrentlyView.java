/*
 * Shows a notice for a plan that cannot be used this time. Each constructor stores the context and
 * inflates the layout, keeping the text view and the button. setData later fills in the text from
 * the plan and wires up the button. setData must run after construction, because it writes to
 * views found during inflation. Every method first asks PatchProxy whether a patch is registered
 * in changeQuickRedirect; if one is, it forwards the call there and skips its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowNoRightCurrentlyView extends RelativeLayout {
    /**
     * Kept for inflating the layout and for the statistics event sent when the button is clicked.
     */
    Context mContext;
    private TextView mNextTimeToCome;
    private Button mBtn;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowNoRightCurrentlyView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ShowNoRightCurrentlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ShowNoRightCurrentlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3731, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3731, new Class[0], Void.TYPE);
            return;
        }
        // Attaches the inflated layout to this view, so the two lookups below search its new
        // children.
        inflate(mContext, R.layout.layout_guest_seeker_no_contact, this);
        mNextTimeToCome = (TextView) findViewById(R.id.tv_guest_seeker_no_contact);
        mBtn = (Button) findViewById(R.id.btn_guest_seeker_no_contact);
    }

    public void setData(final GuestSeekPlan plan) {
        if (PatchProxy.isSupport(new Object[]{plan}, this, changeQuickRedirect, false, 3732, new Class[]{GuestSeekPlan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{plan}, this, changeQuickRedirect, false, 3732, new Class[]{GuestSeekPlan.class}, Void.TYPE);
            return;
        }
        // When detail_info_five is null, the method returns before touching the text or the
        // button, so whatever they showed or did before stays. Otherwise the text is a fixed
        // prefix, then guest_seek_next, then a fixed suffix.
        if (plan.detail_info_five != null) {
            mNextTimeToCome.setText("本次暂不能使用揽客宝，" + plan.detail_info_five.guest_seek_next + "再来看看");
        } else {
            return;
        }
        mBtn.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3730, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3730, new Class[]{View.class}, Void.TYPE);
                } else {
                    JumpByUrlManager.jumpByUrl(plan.detail_info_five.skip_url);
                    StatService.onEvent(mContext, "guest_seeker", "揽客营业体检点击");
                }
            }
        });
    }
}
