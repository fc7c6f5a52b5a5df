/*
 * Basic rider record: name, phone, id and a status string.
 */
package com.baidu.lbs.net.type;

public class RiderInfo {
    public String delivery_name;
    public String delivery_phone;
    public String delivery_id;
    public String status;
}
