/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.CoreConfig (not served by any
 * registry): the picker's global setup (context, image loader, theme, default functions, and the
 * folder where taken and cropped photos are written).
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final FunctionConfig functionConfig;
    private final File editPhotoCacheFolder;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        functionConfig = builder.functionConfig;
        // When no folder is set, this stub falls back to a galleryfinal folder under the app's
        // cache directory, unlike the library, which defaults to a GalleryFinal folder on external
        // storage.
        if (builder.editPhotoCacheFolder != null) {
            editPhotoCacheFolder = builder.editPhotoCacheFolder;
        } else {
            editPhotoCacheFolder = new File(context.getCacheDir(), "galleryfinal");
        }
    }

    public Context getContext() {
        return context;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public File getEditPhotoCacheFolder() {
        return editPhotoCacheFolder;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private File editPhotoCacheFolder;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File editPhotoCacheFolder) {
            this.editPhotoCacheFolder = editPhotoCacheFolder;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
