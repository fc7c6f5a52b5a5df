/*
 * Carries a total and a list of city id and name pairs for an event.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class EventCityList implements Serializable {

    /**
     * Total is a StringBuilder rather than a number or string.
     */
    public StringBuilder total;
    public List<CityItem> list;

    public class CityItem implements Serializable {

        public String city_id;
        public String city_name;
    }
}
