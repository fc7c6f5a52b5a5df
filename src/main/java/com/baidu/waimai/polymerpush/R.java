package com.baidu.waimai.polymerpush;

public final class R {
}
