// Stand-in for ML Kit custom image labeling (com.google.mlkit:image-labeling-custom, not served; its model
// file is not in the tree): the labeler labels each image through stubs.mlkit.StandInPlantModel, with the
// options' confidence threshold and result count, and never reads the model file.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions;

import stubs.mlkit.StandInPlantModel;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(CustomImageLabelerOptions options) {
        return image -> {
            try {
                return Tasks.forResult(StandInPlantModel.labels(StandInPlantModel.upright(image),
                        options.getConfidenceThreshold(), options.getMaxResultCount()));
            } catch (MlKitException e) {
                return Tasks.forException(e);
            }
        };
    }
}
