// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which only JitPack serves: a plain image
// view without pinch zoom, so layouts and bindings that name the class inflate and show the image.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
