// Stand-in for ML Kit's CustomObjectDetectorOptions (object-detection-custom runs only on a device); see
// ObjectDetection.
package com.google.mlkit.vision.objects.custom;

import com.google.mlkit.common.model.LocalModel;

public class CustomObjectDetectorOptions {
    private final boolean classificationEnabled;
    private final float classificationConfidenceThreshold;
    private final int maxPerObjectLabelCount;

    private CustomObjectDetectorOptions(Builder builder) {
        classificationEnabled = builder.classificationEnabled;
        classificationConfidenceThreshold = builder.classificationConfidenceThreshold;
        maxPerObjectLabelCount = builder.maxPerObjectLabelCount;
    }

    public boolean isClassificationEnabled() {
        return classificationEnabled;
    }

    public float getClassificationConfidenceThreshold() {
        return classificationConfidenceThreshold;
    }

    public int getMaxPerObjectLabelCount() {
        return maxPerObjectLabelCount;
    }

    public static class Builder {
        private boolean classificationEnabled;
        private float classificationConfidenceThreshold;
        private int maxPerObjectLabelCount = 10;

        public Builder(LocalModel model) {
        }

        public Builder setDetectorMode(int mode) {
            return this;
        }

        public Builder enableClassification() {
            classificationEnabled = true;
            return this;
        }

        /**
         * No range check here; ML Kit rejects a threshold outside 0 to 1.
         */
        public Builder setClassificationConfidenceThreshold(float threshold) {
            classificationConfidenceThreshold = threshold;
            return this;
        }

        public Builder setMaxPerObjectLabelCount(int count) {
            maxPerObjectLabelCount = count;
            return this;
        }

        public CustomObjectDetectorOptions build() {
            return new CustomObjectDetectorOptions(this);
        }
    }
}
