/*
 * Feedback page for the guest-seeking feature that offers two icons, a like and a "boring" vote.
 * createContentView inflates the layout, registers this activity as the click listener of both
 * icons and logs a page-view event. The first tap on either icon shows a toast, sends feedback
 * code "1" or "2" through sendFeedBack, resets both icon drawables and logs a StatService event.
 * The shared isClick flag then blocks any further vote for the life of this activity instance.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuestSeekFeedBackActivity extends BaseTitleActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView boringIv;
    /**
     * The server's reply to a feedback request is ignored: success has an empty body, and no other
     * callback is overridden here.
     */
    private NetCallback<String> netCallback = new NetCallback<String>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int statusCode, String messageHint, String result) {
        }
    };
    /**
     * Starts false and is set by whichever icon is tapped first; both branches test it, so a
     * second tap on either icon does nothing.
     */
    private boolean isClick;
    ImageView zanIv;

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], View.class);
        }
        View v = View.inflate(this, R.layout.activity_guest_seek_feed_back, null);
        this.zanIv = (ImageView) v.findViewById(R.id.zan_iv);
        this.boringIv = (ImageView) v.findViewById(R.id.boring_iv);
        this.zanIv.setOnClickListener(this);
        this.boringIv.setOnClickListener(this);
        // The page-view event is logged each time the content view is built, not on each resume.
        StatService.onEvent(this, "guest_seeker", "意向页PV");
        return v;
    }

    public String getMidText() {
        return "揽客宝";
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3666, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3666, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.zan_iv:
                if (!this.isClick) {
                    AlertMessage.show("赞+1");
                    sendFeedBack("1");
                    // Both branches assign the same pair of drawables, so the icons end up looking
                    // the same whichever vote was cast.
                    this.zanIv.setImageDrawable(getResources().getDrawable(R.drawable.guestseeker_feedback_zan));
                    this.boringIv.setImageDrawable(getResources().getDrawable(R.drawable.guestseeker_feedback_boring));
                    this.isClick = true;
                    StatService.onEvent(this, "guest_seeker", "意向页点赞按钮");
                    return;
                }
                return;
            case R.id.boring_iv:
                if (!this.isClick) {
                    AlertMessage.show("踩+1");
                    sendFeedBack("2");
                    this.isClick = true;
                    this.boringIv.setImageDrawable(getResources().getDrawable(R.drawable.guestseeker_feedback_boring));
                    this.zanIv.setImageDrawable(getResources().getDrawable(R.drawable.guestseeker_feedback_zan));
                    StatService.onEvent(this, "guest_seeker", "意向页无聊按钮");
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void sendFeedBack(String feedbackType) {
        if (PatchProxy.isSupport(new Object[]{feedbackType}, this, changeQuickRedirect, false, 3667, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedbackType}, this, changeQuickRedirect, false, 3667, new Class[]{String.class}, Void.TYPE);
        } else {
            // The code is passed through unchanged as a string, "1" for like and "2" for boring,
            // and the reply goes to netCallback.
            NetInterface.sendGuestSeekFeedBack(feedbackType, this.netCallback);
        }
    }
}
