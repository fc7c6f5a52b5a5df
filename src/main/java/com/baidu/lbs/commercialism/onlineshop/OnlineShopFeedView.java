/*
 * Draws one numbered step of a vertical feed: a number badge, a tips label, and connector images
 * above and below the badge. refresh is the only public entry; it sets the text, then picks
 * drawables and colours from status, then hides the top or bottom connector based on the number.
 * init inflates the layout and caches the four child views, so every setter relies on a
 * constructor having run. Each non-trivial method first offers its call to the changeQuickRedirect
 * hook and returns early if the hook takes it.
 */
package com.baidu.lbs.commercialism.onlineshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnlineShopFeedView extends LinearLayout {

    /**
     * Shared by all instances; when set and it reports support for a method's index, that method's
     * body is skipped and the hook runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private TextView numberTv;

    private ImageView topIv;

    private ImageView bottomIv;

    private TextView tipsTv;

    public OnlineShopFeedView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OnlineShopFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1757, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1757, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below find views inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.online_shop_feed_view, this);
        numberTv = (TextView) view.findViewById(R.id.online_shop_feed_view_number_tv);
        topIv = (ImageView) view.findViewById(R.id.online_shop_feed_view_top_iv);
        bottomIv = (ImageView) view.findViewById(R.id.online_shop_feed_view_bottom_iv);
        tipsTv = (TextView) view.findViewById(R.id.online_shop_feed_view_tips_tv);
    }

    private void setText(int number, String tips) {
        if(PatchProxy.isSupport(new Object[]{new Integer(number),tips}, this, changeQuickRedirect, false, 1759, new Class[]{int.class,String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(number),tips}, this, changeQuickRedirect, false, 1759, new Class[]{int.class,String.class}, Void.TYPE);
            return;
        }
        numberTv.setText(String.valueOf(number));
        tipsTv.setText(tips);
    }

    /**
     * Status 0 uses the unselected badge, low text colour and no tips background. Status 1 uses
     * the selected badge, a tips background with white text, and a selected image above over an
     * unselected one below. Status 2 uses the visited badge with white number text and selected
     * images above and below. Any other value changes nothing and leaves what the layout set.
     */
    private void setState(int status) {
        if(PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1760, new Class[]{int.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1760, new Class[]{int.class}, Void.TYPE);
            return;
        }
        switch (status) {
            case 0:
                numberTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedview_number_unselected));
                numberTv.setTextColor(getResources().getColor(R.color.common_text_low));
                tipsTv.setBackgroundDrawable(null);
                tipsTv.setTextColor(getResources().getColor(R.color.common_text_low));
                topIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_unselected));
                bottomIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_unselected));
                break;
            case 1:
                numberTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedview_number_selected));
                numberTv.setTextColor(getResources().getColor(R.color.common_text_middle));
                tipsTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedview_tips_selected_bg));
                tipsTv.setTextColor(getResources().getColor(R.color.white));
                topIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_selected));
                bottomIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_unselected));
                break;
            case 2:
                numberTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedview_number_visited));
                numberTv.setTextColor(getResources().getColor(R.color.white));
                tipsTv.setBackgroundDrawable(null);
                tipsTv.setTextColor(getResources().getColor(R.color.common_text_high));
                topIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_selected));
                bottomIv.setImageDrawable(getResources().getDrawable(R.drawable.feedview_top_selected));
                break;
        }
    }

    /**
     * Position of a step in the feed, deciding which connector setSort hides.
     */
    public enum SORT {
        TOP, MIDDLE, BOTTOM;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only 1 maps to TOP and only 4 to BOTTOM; every other number, including 0, negatives and 5 or
     * more, stays MIDDLE. For example getSort(1) is TOP, getSort(4) is BOTTOM, getSort(3) is
     * MIDDLE.
     */
    private SORT getSort(int number){
        SORT sort = SORT.MIDDLE;
        switch (number){
            case 1:
                sort = SORT.TOP;
                break;
            case 4:
                sort = SORT.BOTTOM;
                break;
        }
        return sort;
    }

    private void setSort(int number) {
        if(PatchProxy.isSupport(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 1761, new Class[]{int.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 1761, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // INVISIBLE keeps the hidden image's space, so badges stay aligned; MIDDLE has no case and
        // leaves both visibilities as they were.
        switch (getSort(number)){
            case TOP:
                topIv.setVisibility(View.INVISIBLE);
                bottomIv.setVisibility(View.VISIBLE);
                break;
            case BOTTOM:
                topIv.setVisibility(View.VISIBLE);
                bottomIv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * number drives both the badge text and the position, so it alone decides whether a connector
     * is hidden; status only affects colours and drawables.
     */
    public void refresh(int number, int status, String tips) {
        if(PatchProxy.isSupport(new Object[]{new Integer(number),new Integer(status),tips}, this, changeQuickRedirect, false, 1758, new Class[]{int.class,int.class,String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(number),new Integer(status),tips}, this, changeQuickRedirect, false, 1758, new Class[]{int.class,int.class,String.class}, Void.TYPE);
            return;
        }
        setText(number, tips);
        setState(status);
        setSort(number);
    }

}
