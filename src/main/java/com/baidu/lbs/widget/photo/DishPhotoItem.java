/*
 * Serializable gallery entry holding ids, a name and its photo details.
 */
package com.baidu.lbs.widget.photo;

import java.io.Serializable;
import java.util.List;

//相册 item
public class DishPhotoItem implements Serializable{
  public String gallery_id;
  public String id;
  public String name;
  public List<DishPhotoDetail> thumb;

  /**
   * Defaults to true; CropPhotoMatrixView appends its footer only when this is false.
   */
  public boolean last = true;
}
