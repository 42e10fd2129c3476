package com.lorvatec.libs.base.glide;

import androidx.annotation.Keep;

/**
 * Holds an archive path and a package name. The path is used whenever it is non-empty.
 */
@Keep
public class IconModel {
    public String path;
    public String pkgName;

    public IconModel(String path, String pkg) {
        this.path = path;
        this.pkgName = pkg;
    }

    public String getPath() {
        return path;
    }

    public String getPkg() {
        return pkgName;
    }


}
