package com.baidu.lbs.commercialism.zhuangqian_menu.trade;
