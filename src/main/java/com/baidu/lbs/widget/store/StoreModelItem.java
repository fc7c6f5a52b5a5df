/*
 * A single grid cell showing an icon, a name and an optional badge for one operation model.
 * Construction inflates the cell layout and caches its three views; setData then splits the model
 * across setIcon, setText and setNewIcon. A cell can be rebound to a new model, and a null icon
 * URL or name leaves the previous image or text in place rather than clearing it.
 */
package com.baidu.lbs.widget.store;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StoreModelItem extends RelativeLayout {
    private ImageView mOperateIcon;
    private TextView mOperateName;
    private TextView mNewIcon;
    private Context mContext;
    public static ChangeQuickRedirect changeQuickRedirect;
    public StoreModelItem(Context context) {
        super(context);
        this.init(context);
    }

    public StoreModelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public StoreModelItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * All three constructors end here, so the view fields are set before setData runs; the layout
     * must supply the three ids looked up below.
     */
    private void init(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7936, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7936, new Class[]{Context.class}, Void.TYPE);
        } else {
            mContext = context;

            inflate(context, R.layout.store_model_item, this);

            mOperateIcon = (ImageView) findViewById(R.id.operate_item_icon);
            mOperateName = (TextView) findViewById(R.id.operate_item_name);
            mNewIcon = (TextView) findViewById(R.id.operate_item_new_icon);
        }
    }

    private void setIcon(String iconUrl) {

        if (PatchProxy.isSupport(new Object[]{iconUrl}, this, changeQuickRedirect, false, 7933, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconUrl}, this, changeQuickRedirect, false, 7933, new Class[]{String.class}, Void.TYPE);
        } else {

            if (iconUrl != null) {

                // Loading is handed to GlideUtils, which gets the context, the URL, the
                // pic_default resource and the target icon view.
                GlideUtils.glideLoader(mContext, iconUrl, R.drawable.pic_default, mOperateIcon);
            }
        }
    }

    private void setNewIcon(boolean isNewIcon, boolean canShowIcon, String newiconText) {

        if (PatchProxy.isSupport(new Object[]{new Byte((isNewIcon)? (byte) 1 : 0), new Byte((canShowIcon)? (byte) 1 : 0), newiconText}, this, changeQuickRedirect, false, 7935, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((isNewIcon)? (byte) 1 : 0), new Byte((canShowIcon)? (byte) 1 : 0), newiconText}, this, changeQuickRedirect, false, 7935, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE);
        } else {

            // The badge is visible only when the model both has a new badge and allows showing it;
            // every other case hides it with GONE so it takes no space.
            if (isNewIcon) {
                if (canShowIcon) {
                    mNewIcon.setText(newiconText);
                    // widen numeric badges so the digits fit
                    if (TextUtils.isDigitsOnly(newiconText)) {
                        // Widths are compared in dp: below 15 dp becomes 20 dp, 15 to under 30 dp
                        // becomes 30 dp, and 30 dp or more is left alone. Before the badge has
                        // been laid out getWidth returns 0, which takes the 20 dp branch.
                        if (Util.px2dip(mContext, mNewIcon.getWidth()) < 15) {
                            mNewIcon.setWidth(Util.dip2px(mContext, 20));
                        } else if (Util.px2dip(mContext, mNewIcon.getWidth()) < 30) {
                            mNewIcon.setWidth(Util.dip2px(mContext, 30));
                        }
                    }
                    mNewIcon.setVisibility(View.VISIBLE);
                } else {

                    mNewIcon.setVisibility(View.GONE);
                }
            } else {

                mNewIcon.setVisibility(View.GONE);
            }
        }
    }

    private void setText(String text) {

        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7934, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7934, new Class[]{String.class}, Void.TYPE);
        } else {

            if (text != null) {

                mOperateName.setText(text);
            }
        }
    }

    /**
     * The model must not be null because its fields are read directly; icon and name are each
     * skipped when null, and the badge state is always reapplied.
     */
    public void setData(StoreOperateModel model) {

        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7932, new Class[]{StoreOperateModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 7932, new Class[]{StoreOperateModel.class}, Void.TYPE);
        } else {
            setIcon(model.iconUrl);
            setText(model.name);
            setNewIcon(model.isNewIcon, model.canShowIcon, model.newiconText);
        }
    }
}
