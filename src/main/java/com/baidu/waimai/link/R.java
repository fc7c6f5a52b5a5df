package com.baidu.waimai.link;

public final class R {
}
