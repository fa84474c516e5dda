// Universal Image Loader's ImageLoadingListener under its obfuscated name: loading started,
// complete and failed.
package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    void a(String imageUri, View view);

    void a(String imageUri, View view, Bitmap loadedImage);

    void a(String imageUri, View view, com.b.a.b.a.b_2 failReason);
}
