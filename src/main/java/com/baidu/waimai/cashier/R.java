package com.baidu.waimai.cashier;

public final class R {
}
