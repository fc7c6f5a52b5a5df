package com.baidu.lbs.commercialism;

public final class R
{

}
