/*
 * Builds a tappable banner that is visible only while ShopInfoDetailManager says dishes cannot be
 * edited. The banner is a title with a trailing icon, above a line giving the restore time and the
 * days left. Both lines and the visibility are worked out once, in init, from the shop info the
 * manager holds when the view is constructed. Tapping the banner calls showDialog, which creates a
 * CustomTipDialog on first use, fills in start and end times, and reuses that dialog on later
 * taps. The dialog's OK button calls dismissDialog.
 */
package com.baidu.lbs.widget.dish;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.uilib.dialog.CustomTipDialog;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ForbidEditHintView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first tap. After that it is kept and reused, so its from/to times
     * reflect the shop info as it was at that first tap.
     */
    private CustomTipDialog mDialog;
    /**
     * Each constructor sets this before calling init, because init reads resources and creates
     * child views through it.
     */
    private Context mContext = null;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7184, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7184, new Class[]{View.class}, Void.TYPE);
            } else {
                ForbidEditHintView.this.showDialog();
            }
        }
    };
    /**
     * Only closes the dialog. The banner itself stays visible after the user confirms.
     */
    private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7185, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7185, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                ForbidEditHintView.this.dismissDialog();
            }
        }
    };

    public ForbidEditHintView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ForbidEditHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Does nothing while mDialog is still null, which is the case before the first tap.
     */
    final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7187, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7187, new Class[0], Void.TYPE);
        } else if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7186, new Class[0], Void.TYPE);
            return;
        }
        // The title sits above the content line.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(this.mContext.getResources().getColor(R.color.com_bg_bar));
        setOnClickListener(this.mOnClickListener);
        TextView titleView = new TextView(this.mContext);
        // The dp value is converted before it is applied.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.dip2px(this.mContext, 12.0f));
        titleView.setTextColor(this.mContext.getResources().getColor(R.color.font_color_bar_n));
        titleView.setCompoundDrawablePadding(Util.dip2px(this.mContext, 4.0f));
        Drawable rightDrawable = this.mContext.getResources().getDrawable(R.drawable.marketing_created_info_item_icon);
        // Compound drawables are not drawn without bounds, so the icon is given its minimum width
        // and height.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, rightDrawable, null);
        titleView.setText(R.string.dish_forbid_edit_title);
        // Centres the title horizontally and vertically.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = Util.dip2px(this.mContext, 10.0f);
        titleParams.gravity = Gravity.CENTER;
        addView(titleView, titleParams);
        TextView contentView = new TextView(this.mContext);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.dip2px(this.mContext, 12.0f));
        contentView.setTextColor(this.mContext.getResources().getColor(R.color.font_color_bar_n));
        StringBuffer sb = new StringBuffer();
        sb.append("恢复时间：");
        // Without complete shop info, only the prefix is shown. With an end time E and 3 days
        // left, the text reads "恢复时间：E，还有3天".
        ShopInfoDetail info = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (!(info == null || info.shopTrade == null || info.shopTrade.dishPrivileges == null)) {
            sb.append(info.shopTrade.dishPrivileges.dish_forbidden_end_time);
            sb.append("，还有");
            sb.append(info.shopTrade.dishPrivileges.dish_forbidden_last_day);
            sb.append("天");
        }
        contentView.setText(sb.toString());
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = Util.dip2px(this.mContext, 4.0f);
        contentParams.bottomMargin = Util.dip2px(this.mContext, 10.0f);
        contentParams.gravity = Gravity.CENTER;
        addView(contentView, contentParams);
        // Visibility is decided once, at construction. A later change in edit permission does not
        // show or hide an existing banner.
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            Util.hideView(this);
        } else {
            Util.showView(this);
        }
    }

    final void showDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7188, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7188, new Class[0], Void.TYPE);
            return;
        }
        // Any dialog that is already open is dismissed before show() runs again below.
        dismissDialog();
        // The content view and listeners are built only on the first call. Later calls skip
        // straight to show().
        if (this.mDialog == null) {
            this.mDialog = new CustomTipDialog(this.mContext);
            this.mDialog.getOkView().setText(R.string.dish_forbid_edit_ok);
            this.mDialog.getOkView().setTextColor(getResources().getColor(R.color.main_blue));
            this.mDialog.setOkClickListener(this.mOkClickListener);
            ShopInfoDetail info = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            StringBuffer buffer = new StringBuffer();
            // The <br/> tags turn into line breaks once Html.fromHtml parses the string below,
            // which splits the notice into three lines.
            buffer.append("平台暂时不允许您使用菜单功能，").append("<br/>").append("如需修改菜单、了解更多，").append("<br/>").append("请致电您的星选商务经理。");
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_dish_forbid_edit, null);
            TextView contentView = (TextView) view.findViewById(R.id.dish_forbid_content_tv);
            TextView fromView = (TextView) view.findViewById(R.id.dish_forbid_from_tv);
            TextView toView = (TextView) view.findViewById(R.id.dish_forbid_to_tv);
            // When shop info is incomplete, the from and to views keep whatever text the layout
            // gives them.
            if (!(info == null || info.shopTrade == null || info.shopTrade.dishPrivileges == null)) {
                fromView.setText(info.shopTrade.dishPrivileges.dish_forbidden_start_time);
                toView.setText(info.shopTrade.dishPrivileges.dish_forbidden_end_time);
            }
            contentView.setText(Html.fromHtml(buffer.toString()));
            this.mDialog.setContent(view);
        }
        this.mDialog.show();
    }
}
