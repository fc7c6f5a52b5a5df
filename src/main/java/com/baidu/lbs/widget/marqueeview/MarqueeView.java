/*
 * A ViewFlipper with one single-line TextView per notice. The constructor sets the 3s flip
 * interval and the slide animations. startWithList replaces the children and starts flipping only
 * when there is more than one, so a single notice stays still. mNotices mirrors the children in
 * order.
 */
package com.baidu.lbs.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的跑马灯：每条文字一行，一条以上时每隔 3 秒从下往上翻到下一条。
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<CharSequence> mNotices = new ArrayList<CharSequence>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Incoming text starts one own height below and slides up into place in 500ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // Outgoing text slides from its place up by its own height, so the two lines move
        // together.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 用新的文字列表重新开始滚动；空列表时停止并清空。
     */
    public void startWithList(List<? extends CharSequence> notices) {
        // Stops before clearing so that no flip runs on the old children.
        stopFlipping();
        removeAllViews();
        mNotices.clear();
        if (notices == null) {
            return;
        }
        for (CharSequence notice : notices) {
            // Null and empty notices are skipped; for example, three notices with the middle one
            // empty give two lines, which flip.
            if (!TextUtils.isEmpty(notice)) {
                mNotices.add(notice);
                addView(createTextView(notice));
            }
        }
        if (mNotices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(CharSequence text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // 14sp dark gray text, cut with an ellipsis at the end when it is wider than the view.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(text);
        return tv;
    }
}
