// Stand-in for ML Kit custom object detection (com.google.mlkit:object-detection-custom is served, but its
// TFLite runtime is native Android code and the model file is not in the tree): the detector finds one
// object, the whole upright image, labelled through stubs.mlkit.StandInPlantModel when classification is
// on. It never reads the model file; the detector mode makes no difference.
package com.google.mlkit.vision.objects;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.mlkit.StandInPlantModel;

public final class ObjectDetection {
    private ObjectDetection() {
    }

    public static ObjectDetector getClient(CustomObjectDetectorOptions options) {
        return image -> {
            try {
                Bitmap bitmap = StandInPlantModel.upright(image);
                List<DetectedObject.Label> labels = new ArrayList<>();
                if (options.isClassificationEnabled()) {
                    for (ImageLabel l : StandInPlantModel.labels(bitmap,
                            options.getClassificationConfidenceThreshold(), options.getMaxPerObjectLabelCount())) {
                        labels.add(new DetectedObject.Label(l.getText(), l.getConfidence()));
                    }
                }
                Rect box = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                return Tasks.forResult(Collections.singletonList(new DetectedObject(box, labels)));
            } catch (MlKitException e) {
                return Tasks.forException(e);
            }
        };
    }
}
