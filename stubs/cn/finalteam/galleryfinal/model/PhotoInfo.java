/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.model.PhotoInfo (not served by any
 * registry): one picked photo, as a file path.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

}
