package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.widget.flowlayout.FlowLayout;
import com.baidu.lbs.widget.flowlayout.TagAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Tag adapter that makes one TextView per title, in list order.
 */
public class MarketingAnalysisLayout$1 extends TagAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisLayout this$0;

    MarketingAnalysisLayout$1(MarketingAnalysisLayout this$0, List datas) {
        super(datas);
        this.this$0 = this$0;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 4601, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 4601, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
        }
        // Inflated against the tag row with attachToRoot false, so it gets the row's layout params
        // while the row adds it itself. The layout's root must be a TextView or the cast fails.
        TextView tv = (TextView) LayoutInflater.from(this.this$0.context).inflate(2130903416, this.this$0.tagFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
