/*
 * Serializable holder for one photo entry: an id, two image addresses and a flag stored as text.
 */
package com.baidu.lbs.widget.photo;

import java.io.Serializable;

/**
 * DishPhotoDetail 菜品的图片
 */
public class DishPhotoDetail implements Serializable {
  public String id;
  public String url;
  public String is_low_definition_img;
  public String newurl;
}
