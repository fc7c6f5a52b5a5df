/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.FunctionConfig (not served by any
 * registry): what one pick may do (camera, multiple selection, crop to a size).
 */
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class FunctionConfig implements Serializable {
    /**
     * The stub stores the preview, camera, edit and both force-crop flags but has no getter for
     * them, so nothing can read them back; the library's class offers getters for these, such as
     * isCamera and isEnablePreview.
     */
    private final boolean enablePreview;
    private final boolean enableCamera;
    private final boolean enableEdit;
    private final boolean enableCrop;
    private final boolean cropSquare;
    private final int cropWidth;
    private final int cropHeight;
    private final boolean forceCrop;
    private final boolean forceCropEdit;
    private final int mutiSelectMaxSize;

    private FunctionConfig(Builder builder) {
        enablePreview = builder.enablePreview;
        enableCamera = builder.enableCamera;
        enableEdit = builder.enableEdit;
        enableCrop = builder.enableCrop;
        cropSquare = builder.cropSquare;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        forceCrop = builder.forceCrop;
        forceCropEdit = builder.forceCropEdit;
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
    }

    public boolean isCrop() {
        return enableCrop;
    }

    public boolean isCropSquare() {
        return cropSquare;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getMaxSize() {
        return mutiSelectMaxSize;
    }

    public static class Builder {
        private boolean enablePreview;
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean cropSquare;
        private int cropWidth;
        private int cropHeight;
        private boolean forceCrop;
        private boolean forceCropEdit;
        private int mutiSelectMaxSize = 9;

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setCropWidth(int cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(int cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setForceCropEdit(boolean forceCropEdit) {
            this.forceCropEdit = forceCropEdit;
            return this;
        }

        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            this.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
