/*
 * Holds suggested dish names as a list of strings.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class DishSugs {

    /**
     * SugList
     */
    public List<String> name;
}
