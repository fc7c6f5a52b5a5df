package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnProtocolClickListener {
    /**
     * When set, a protocol tap calls this instead of opening the page.
     */
    void onProtocolClick();
}
