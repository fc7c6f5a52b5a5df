/*
 * Builds a settings row by inflating view_common_settings_item into itself and caching its child
 * views. Callers change the row only through the views the getters return. Apart from those
 * references, which are filled once during construction, the row keeps no state of its own.
 */
package com.baidu.lbs.widget.manage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonSettingsItemLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each reference stays null until init looks it up, and stays null if the layout has no view
     * with the matching id.
     */
    private ImageView mNewIcon = null;
    private ImageView mTitleIcon = null;
    private TextView mTitle = null;
    private TextView mSubTitle = null;
    private ImageView mRightArrow = null;
    private TextView mRightText = null;
    private CheckBox mRightCb = null;

    public CommonSettingsItemLayout(Context context) {
        super(context);
        init(context);
    }

    public CommonSettingsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7517, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7517, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Passing this as the root attaches the layout's children to this row, so the returned
        // view is this row and the lookups below search its children.
        View inflate = View.inflate(context, R.layout.view_common_settings_item, this);
        mTitleIcon = (ImageView) inflate.findViewById(R.id.iv_comset_item_title_icon);
        mTitle = (TextView) inflate.findViewById(R.id.tv_comset_item_title);
        mSubTitle = (TextView) inflate.findViewById(R.id.tv_comset_item_subtitle);
        mRightArrow = (ImageView) inflate.findViewById(R.id.iv_comset_item_right);
        mNewIcon = (ImageView) inflate.findViewById(R.id.iv_comset_item_new);
        mRightText = (TextView) inflate.findViewById(R.id.tv_comset_item_right);
        mRightCb = (CheckBox) inflate.findViewById(R.id.cb_comset_item_right);
    }

    /**
     * Each getter returns the cached child itself, so changes made through it appear in the row
     * with no further call.
     */
    public ImageView getNewIcon()

    {
        return mNewIcon;
    }

    public ImageView getRightArrow()

    {
        return mRightArrow;
    }

    public CheckBox getRightCb()

    {
        return mRightCb;
    }

    public TextView getRightText()

    {
        return mRightText;
    }

    public TextView getSubTitle()

    {
        return mSubTitle;
    }

    public TextView getTitle()

    {
        return mTitle;
    }

    public ImageView getTitleIcon()

    {
        return mTitleIcon;
    }
}
