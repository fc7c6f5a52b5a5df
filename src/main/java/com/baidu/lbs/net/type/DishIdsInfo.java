/*
 * Wraps an array of dish ids, each in its own static nested holder.
 */
package com.baidu.lbs.net.type;

public class DishIdsInfo {

    public DishIdInfo[] id_list;


    public static class DishIdInfo {

        public String id;
    }
}
