/*
 * A title bar that inflates a fixed layout with a clickable left area, a clickable right area and
 * a middle title group. Each setter passes its value to one of the views found in init, so the
 * constructors must have run first. Titles and the selection listener go to the middle title
 * group; text, backgrounds and click listeners go to the side areas.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

public class TitleTopComView extends FrameLayout {
    private TitleTopItemWrapView mItemWrapView;
    private View mLeftView;
    private TextView mLeftViewTv;
    private View mRightView;
    private TextView mRightViewTv;
    private Context mContext;

    public TitleTopComView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TitleTopComView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this view as root returns this view, so the lookups below search the
        // inflated children.
        View view = View.inflate(mContext, R.layout.title_top_com, this);

        mLeftView = view.findViewById(R.id.title_top_com_left);
        mLeftViewTv = (TextView) view.findViewById(R.id.title_top_com_left_tv);
        mRightView = view.findViewById(R.id.title_top_com_right);
        mRightViewTv = (TextView) view.findViewById(R.id.title_top_com_right_tv);
        mItemWrapView = (TitleTopItemWrapView) view.findViewById(R.id.title_top_com_item_wrap);
    }

    public void setLeftImageRes(int id) {
        // Sets the resource as the text view's background rather than as an image, so it shows
        // behind any left text.
        mLeftViewTv.setBackgroundResource(id);
    }

    public void setLeftText(String text) {
        mLeftViewTv.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        // The listener goes on the whole left area, not only its text view.
        mLeftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        // The listener goes on the whole right area, not only its text view.
        mRightView.setOnClickListener(listener);
    }

    public void setOnTitleSelectedListener(TitleTopItemWrapView.OnTitleSelectedListener listener) {
        mItemWrapView.setOnTitleSelectedListener(listener);
    }

    public void setRightImageRes(int id) {
        // Used as a background of the right text view, the same way as on the left.
        mRightViewTv.setBackgroundResource(id);
    }

    public void setRightText(String text) {
        mRightViewTv.setText(text);
    }

    public void setTitle(String[] titles) {
        // The title array is passed unchanged to the middle title group.
        mItemWrapView.setTitle(titles);
    }
}
