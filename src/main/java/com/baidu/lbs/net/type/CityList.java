/*
 * Serializable city list with server-sent totals; getTotalShop recounts the shops from the city
 * arrays.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CityList implements Serializable {
	
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;

	public int city_total;
	
	public int whole_shop_total;
	
	public City[] city_list;
	
	public int getTotalShop() {
	    // Adds up each city's shop_list length: cities with 3 and 2 shops give 5, and a null
	    // city_list gives 0.
	    int COUNT = 0;
	    if(city_list != null) {
	        for(int i=0;i<city_list.length;i++) {
	            COUNT+=city_list[i].shop_list.length;
	        }
	    }
	    return COUNT;
	}

}
