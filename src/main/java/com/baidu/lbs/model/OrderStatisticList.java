/*
 * Serializable wrapper around a list of OrderStatisticItem entries; the list is null until
 * assigned.
 */
package com.baidu.lbs.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStatisticList implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<OrderStatisticItem> items;
}
