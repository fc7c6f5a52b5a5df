/*
 * Serializable week entry that can be selected, with a name, a display name and a selection flag.
 */
package com.baidu.lbs.model;

import java.io.Serializable;

public class Week implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public boolean isSelected;
	public String displayName;
}
