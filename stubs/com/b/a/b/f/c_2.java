// Universal Image Loader's SimpleImageLoadingListener under its obfuscated name: a listener that
// does nothing, for the app's listeners to extend.
package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c_2 implements a_2 {
    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
    }
}
