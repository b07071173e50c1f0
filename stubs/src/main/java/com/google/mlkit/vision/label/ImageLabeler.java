// Stand-in for ML Kit's ImageLabeler (image-labeling-custom is not served); see ImageLabeling.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface ImageLabeler {
    Task<List<ImageLabel>> process(InputImage image);

    // The stand-in holds no model, so closing has nothing to release.
    default void close() {}
}
