package com.baidu.lbs.net.request;
