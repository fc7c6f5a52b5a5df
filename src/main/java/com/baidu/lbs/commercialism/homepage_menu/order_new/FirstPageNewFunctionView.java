/*
 * Shows one menu entry as a title, a description and an icon, inflated from a fixed layout. All
 * constructors go through init, which keeps the context and caches the three child views. setData
 * later fills those views from a StoreOperateInfo menu entry, loading the icon through GlideUtils
 * with a default drawable. The cached views and the context are the only state shared between the
 * two steps, so setData depends on init having run, which construction ensures. When PatchProxy
 * reports a replacement for a method, the call goes there and the method's own body is skipped.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.util.GlideUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FirstPageNewFunctionView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView content;
    private Context context;
    private ImageView icon;
    private TextView title;

    public FirstPageNewFunctionView(Context context) {
        super(context);
        init(context);
    }

    public FirstPageNewFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FirstPageNewFunctionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Attaches the inflated layout to this view, so the findViewById lookups below search this
     * container's children.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1311, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1311, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        View itemView = inflate(context, R.layout.layout_first_page_function_view, this);
        this.title = (TextView) itemView.findViewById(R.id.first_page_new_function_title);
        this.content = (TextView) itemView.findViewById(R.id.first_page_new_function_content);
        this.icon = (ImageView) itemView.findViewById(R.id.first_page_new_function_icon);
    }

    /**
     * A null entry leaves the view untouched, so it keeps whatever title, description and icon it
     * showed before.
     */
    public void setData(StoreOperateInfo.MenuListCategory.MenuListInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1312, new Class[]{StoreOperateInfo.MenuListCategory.MenuListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 1312, new Class[]{StoreOperateInfo.MenuListCategory.MenuListInfo.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            this.title.setText(data.name);
            this.content.setText(data.desc);
            // The icon is not set directly: GlideUtils gets the context kept by init, the entry's
            // icon reference and a fallback drawable resource.
            GlideUtils.glideLoader(this.context, data.icon, R.drawable.first_page_function_default, this.icon);
        }
    }
}
