// Universal Image Loader's ImageLoaderConfiguration.Builder under its obfuscated name: a thin
// class that hands on to universal-image-loader.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class j extends ImageLoaderConfiguration.Builder {
    public j(Context context) {
        super(context);
    }

    public j a(int threadPriority) {
        threadPriority(threadPriority);
        return this;
    }

    public j a() {
        denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public j a(com.b.a.a.a.b.c_2 fileNameGenerator) {
        diskCacheFileNameGenerator(fileNameGenerator);
        return this;
    }

    public j b(int diskCacheSize) {
        diskCacheSize(diskCacheSize);
        return this;
    }

    public j a(com.b.a.b.a.h order) {
        tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
        return this;
    }

    public h b() {
        return new h(build());
    }
}
