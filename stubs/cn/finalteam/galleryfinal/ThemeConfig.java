/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.ThemeConfig (not served by any
 * registry). The callers only build the default theme; the stand-in picker uses the system's screens.
 */
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class ThemeConfig implements Serializable {
    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
