package com.baidu.lbs.services.stat;

import java.util.HashMap;

/**
 * HashMap holding the owning manager; it adds no behavior of its own.
 */
class StatReferManager$1 extends HashMap<String, String> {
    final StatReferManager manager;

    StatReferManager$1(StatReferManager manager) {
        this.manager = manager;
    }
}
