package com.baidu.waimai.pass.ui.widget;

/**
 * Watches the username field: same check as the other fields' watcher.
 */
public class MixLoginViewUserNameWatcher extends MixLoginViewLoginConditionWatcher {

    MixLoginViewUserNameWatcher(MixLoginView loginView) {
        super(loginView);
    }
}
