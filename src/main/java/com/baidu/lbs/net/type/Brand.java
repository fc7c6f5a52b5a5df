/*
 * Serializable brand record pairing a brand name with its id, both kept as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class Brand implements Serializable {
    private static final long serialVersionUID = 1L;

    public String brand_name;

    public String brand_id;

}
