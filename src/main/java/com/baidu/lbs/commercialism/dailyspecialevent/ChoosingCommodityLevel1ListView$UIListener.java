package com.baidu.lbs.commercialism.dailyspecialevent;
