/*
 * Serializable wrapper for a List of SpecialEventDetailItem entries, nothing more.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class SpecialEventDetail implements Serializable {
    public List<SpecialEventDetailItem> list;
}
