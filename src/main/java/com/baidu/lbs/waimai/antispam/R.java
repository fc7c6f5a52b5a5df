package com.baidu.lbs.waimai.antispam;

public final class R {
}
