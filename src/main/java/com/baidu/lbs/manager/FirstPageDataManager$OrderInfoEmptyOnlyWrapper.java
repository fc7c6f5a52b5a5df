package com.baidu.lbs.manager;

/**
 * Carries only a feed_type code, tied to the given manager.
 */
public class FirstPageDataManager$OrderInfoEmptyOnlyWrapper {
    public int feed_type;
    final FirstPageDataManager manager;

    public FirstPageDataManager$OrderInfoEmptyOnlyWrapper(FirstPageDataManager firstPageDataManager) {
        this.manager = firstPageDataManager;
    }
}
