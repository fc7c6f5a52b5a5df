/*
 * Mutable holder for one page: the view shown in the pager, its tab title, an optional count and
 * two icon resource ids.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class PagerItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 marks no count, and TitlePagerAdapter then shows the title without a "(n)" suffix; any
     * other value is appended.
     */
    private int count = -1;
    private View dataView;
    /**
     * 0 means no icon resource has been set.
     */
    private int iconResidN = 0;
    private int iconResidS = 0;
    private String title;

    public PagerItemModel(View view) {
        this.dataView = view;
    }

    public PagerItemModel(View view, String str) {
        this.dataView = view;
        this.title = str;
    }

    public int getCount() {
        return this.count;
    }

    public View getDataView() {
        return this.dataView;
    }

    public int getIconResidN() {
        return this.iconResidN;
    }

    public int getIconResidS() {
        return this.iconResidS;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setDataView(View view) {
        this.dataView = view;
    }

    public void setIconResidN(int i) {
        this.iconResidN = i;
    }

    public void setIconResidS(int i) {
        this.iconResidS = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
