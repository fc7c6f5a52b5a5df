/*
 * Serializable holder for one store operation entry; icon is transient, so a deserialized copy has
 * a null Drawable and only iconUrl survives.
 */
package com.baidu.lbs.net.type;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class StoreOperateModel implements Serializable {
    public String id;
    public String name;
    public String url;
    public String iconUrl;
    public transient Drawable icon;
    public boolean canShowIcon;// icon不为空，icon_url为空才能展示，否则用icon_url
    public String newiconText;
    public boolean isNewIcon;
    public boolean isTpUrl; // 带参数跳转
    public String tpDeclare;

}
