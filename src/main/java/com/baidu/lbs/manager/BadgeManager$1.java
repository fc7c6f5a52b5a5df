package com.baidu.lbs.manager;

import com.baidu.lbs.widget.store.StoreModelBadge;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, StoreModelBadge> for Gson parsing in BadgeManager.
 */
public final class BadgeManager$1 extends TypeToken<HashMap<String, StoreModelBadge>> {
    BadgeManager$1() {
    }
}
