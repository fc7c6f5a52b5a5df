package com.baidu.lbs.netdiagnose;

public final class R {
}
