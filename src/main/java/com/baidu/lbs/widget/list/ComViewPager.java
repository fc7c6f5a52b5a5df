/*
 * Gives the tab strip of a BaseViewPager a fixed look and turns off swipe paging. Both
 * constructors call init after super returns, so init relies on getmPagerTabs() and the inherited
 * mContext being usable by then. Colours are ARGB literals, and the tab text size and paddings
 * come from dimension resources.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.pager.BaseViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 基础ViewPager
 */
public class ComViewPager extends BaseViewPager {
	
	/**
	 * Checked by PatchProxy at the top of init. init runs its own styling only when
	 * PatchProxy.isSupport returns false.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    
    public ComViewPager(Context context) {
        super(context);
        init();
    }

    public ComViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
	    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7381, new Class[0], void.class)) {
		PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7381, new Class[0], void.class);
	} else {
	// The indicator and the selected-tab text use the same colour value, so the active tab's label
	// matches its indicator.
	getmPagerTabs().setIndicatorColor(0xFF228FEA);
        getmPagerTabs().setIndicatorHeight(4);
        
        getmPagerTabs().setUnderlineColor(0xFFC3C5C8);
        getmPagerTabs().setUnderlineHeight(1);
        
        // An alpha byte of 00 makes the divider fully transparent, so no divider shows between
        // tabs.
        getmPagerTabs().setDividerColor(0x00FFFFFF);

        getmPagerTabs().setTextColorN(0xFFB6B7B7);
        getmPagerTabs().setTextColorS(0xFF228FEA);
        getmPagerTabs().setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.com_pager_tab_text_size));
        getmPagerTabs().setTabPaddingTB(mContext.getResources().getDimensionPixelSize(R.dimen.com_pager_tab_padding_tb));
        getmPagerTabs().setTabPaddingLR(mContext.getResources().getDimensionPixelSize(R.dimen.com_pager_tab_padding_lr));
        getmPagerTabs().setBackgroundResource(R.color.white);
        getmPagerTabs().setShouldExpand(true);
        // 禁止左右滑动切换页面
	setScrollble(false);
	}
    }
}
