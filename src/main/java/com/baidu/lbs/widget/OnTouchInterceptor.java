package com.baidu.lbs.widget;

import android.view.MotionEvent;

/**
 * 事件预拦截接口
 */
public interface OnTouchInterceptor {
    
    /**
     * 返回false表示不截获这个事件，true表示截获，截获后不再分发下去，
     * 无论哪个子View都不会收到
     * @param direction 滑动方向，取值为SCROLL_LEFT、SCROLL_RIGHT、SCROLL_UP、SCROLL_DOWN
     * @param event 触摸事件
     * @return 是否截获
     */
    boolean onIntercept(int direction, MotionEvent event);

    void onPreIntercept(MotionEvent event);

    /**
     * Direction codes passed to onIntercept; each of the four values must stay distinct.
     */
    int SCROLL_LEFT = 0;
    int SCROLL_RIGHT = 1;
    int SCROLL_UP = 2;
    int SCROLL_DOWN = 3;
	
}
