/*
 * Shows a feedback screen with two image buttons that let the user vote once on the feature.
 * createContentView inflates the layout, wires both images to this activity's onClick and logs a
 * page-view event. The first tap on either image shows a toast, sends a feedback code through
 * NetInterface, changes the images and logs a stats event. The isClick flag shared by both
 * branches makes every later tap do nothing.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

public class GuestSeekFeedBackActivity extends BaseTitleActivity implements View.OnClickListener{

    /**
     * Bound in createContentView; onClick dereferences both, so they must be set before any click
     * arrives.
     */
    ImageView zanIv,boringIv;

    /**
     * Set by whichever button is tapped first and checked by both branches, so one vote per
     * activity instance; it is not persisted, so a new instance starts unset.
     */
    private boolean isClick;

    @Override
    public String getMidText() {
        return "揽客宝";
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_guest_seek_feedback, null);
        zanIv = (ImageView) view.findViewById(R.id.feedback_zan_iv);
        boringIv = (ImageView) view.findViewById(R.id.feedback_boring_iv);
        zanIv.setOnClickListener(this);
        boringIv.setOnClickListener(this);
        StatService.onEvent(this, "guest_seeker", "意向页PV");
        return view;
    }

    /**
     * Shared callback for every feedback request; the success override has an empty body, so a
     * reply changes nothing on screen.
     */
    private NetCallback<String> netCallback = new NetCallback<String>() {
        @Override
        public void onRequestSuccess(int errno, String errstr, String data) {

        }
    };

    /**
     * Passes the code string through unchanged; onClick sends "1" for the first image and "2" for
     * the second.
     */
    private void sendFeedBack(String lineFeedBack){
        NetInterface.sendGuestSeekFeedBack(lineFeedBack,netCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.feedback_zan_iv :
                // Guard that turns repeat taps, including taps on the other image, into no-ops
                // once a vote was sent.
                if(!isClick){
                    AlertMessage.show("赞+1");
                    sendFeedBack("1");
                    zanIv.setImageDrawable(getResources().getDrawable(R.drawable.guest_seek_praise_onitem));
                    boringIv.setImageDrawable(getResources().getDrawable(R.drawable.guest_boring_default));
                    isClick = true;
                    StatService.onEvent(this, "guest_seeker", "意向页点赞按钮");
                }
                break;
            case R.id.feedback_boring_iv :
                if(!isClick){
                    AlertMessage.show("踩+1");
                    sendFeedBack("2");
                    isClick = true;
                    boringIv.setImageDrawable(getResources().getDrawable(R.drawable.guest_boring_default));
                    zanIv.setImageDrawable(getResources().getDrawable(R.drawable.guest_seek_praise_onitem));
                    StatService.onEvent(this, "guest_seeker", "意向页无聊按钮");
                }
                break;
        }
    }
}
