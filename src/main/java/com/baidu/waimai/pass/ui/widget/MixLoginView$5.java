package com.baidu.waimai.pass.ui.widget;

/**
 * Watches the username field: same check as the other fields' watcher.
 */
public class MixLoginView$5 extends MixLoginView$4 {

    MixLoginView$5(MixLoginView loginView) {
        super(loginView);
    }
}
