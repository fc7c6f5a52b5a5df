/*
 * Inflates a page for when the plan cannot be used yet. setData fills a next-time message and a
 * check-out button from the plan's fifth detail block. Unlike the no-guest page, no role check
 * changes visibility here.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.mobstat.StatService;

public class ShowNoRightCurrentlyView extends RelativeLayout {
    Context mContext;
    private Button mBtn;
    private TextView mNextTimeToCome;

    public ShowNoRightCurrentlyView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShowNoRightCurrentlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShowNoRightCurrentlyView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }


    private void init() {
        // Attached to this view as root, so findViewById below searches the inflated children.
        inflate(mContext, R.layout.layout_no_right_currently, this);
        mNextTimeToCome = (TextView) findViewById(R.id.next_time_text);
        mBtn = (Button) findViewById(R.id.check_out_btn);

    }

    public void setData(final GuestSeekPlan data){
        // data must not be null; a null fifth detail block leaves the layout's text and no click
        // listener on the button.
        if(data.detail_info_five != null){
            // The message puts fixed text around the block's guest_seek_next value.
            mNextTimeToCome.setText("本次暂不能使用揽客宝，"
                    + data.detail_info_five.guest_seek_next + "再来看看");
            mBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read from the block at click time, and the statistics event is
                    // sent after the jump call.
                    JumpByUrlManager.jumpByUrl(data.detail_info_five.skip_url);
                    StatService.onEvent(mContext, "guest_seeker", "揽客营业体检点击");
                }
            });
        }

    }

}
