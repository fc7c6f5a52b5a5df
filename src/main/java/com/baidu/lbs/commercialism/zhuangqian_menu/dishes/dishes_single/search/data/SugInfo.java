/*
 * A serializable holder for a list of suggestion strings.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.data;

import java.io.Serializable;
import java.util.List;

public class SugInfo implements Serializable {

    public List<String> name;

}
