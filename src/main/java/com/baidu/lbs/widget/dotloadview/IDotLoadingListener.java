/*
 * Callback contract for pages that show a loading indicator, then request their data, then add the
 * resulting content view.
 */
package com.baidu.lbs.widget.dotloadview;

import android.view.View;

public interface IDotLoadingListener {
    
    /**
     * 在请求成功后把获取到的结果需要展示的在这个在view上，然后加在DotLoadingView上。
     * 
     * @param view 菊花下面显示的内容
     */
    void addContent(View view);
    
    /**
     * 每个页面展示菊花后请求数据
     */
    void doLoadingWork();
    
    /**
     *  每个页面展示菊花
     */
    void showLoading();
}
