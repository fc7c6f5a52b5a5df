package com.baidu.lbs.util;

class BuildConfiguration {
    // To determine whether it was started by monkey or real user.
    public static final boolean IS_MONKEY = false;
}
