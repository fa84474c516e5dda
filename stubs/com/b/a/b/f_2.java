// Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name: a thin class
// that hands on to universal-image-loader.
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 extends DisplayImageOptions.Builder {
    public f_2 a(boolean cacheInMemory) {
        cacheInMemory(cacheInMemory);
        return this;
    }

    public f_2 b(boolean cacheOnDisk) {
        cacheOnDisk(cacheOnDisk);
        return this;
    }

    public f_2 c(boolean considerExifParams) {
        considerExifParams(considerExifParams);
        return this;
    }

    public f_2 a(com.b.a.b.c.b_2 displayer) {
        displayer(displayer);
        return this;
    }

    public d_2 a() {
        return new d_2(build());
    }
}
