// Stand-in for ML Kit's ObjectDetector (object-detection-custom runs only on a device); see ObjectDetection.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface ObjectDetector {
    Task<List<DetectedObject>> process(InputImage image);

    // The stand-in holds no model, so closing has nothing to release.
    default void close() {}
}
