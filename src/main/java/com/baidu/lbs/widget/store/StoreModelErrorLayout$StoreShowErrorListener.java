package com.baidu.lbs.widget.store;

/**
 * StoreModelErrorLayout calls this each time its reload button is tapped.
 */
public interface StoreModelErrorLayout$StoreShowErrorListener {
    void refreshNetData();
}
