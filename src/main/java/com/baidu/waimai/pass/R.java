package com.baidu.waimai.pass;

public final class R {}
