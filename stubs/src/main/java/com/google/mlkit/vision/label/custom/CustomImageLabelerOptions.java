// Stand-in for ML Kit's CustomImageLabelerOptions (image-labeling-custom is not served); see ImageLabeling.
package com.google.mlkit.vision.label.custom;

import com.google.mlkit.common.model.LocalModel;

public class CustomImageLabelerOptions {
    private final float confidenceThreshold;
    private final int maxResultCount;

    private CustomImageLabelerOptions(Builder builder) {
        confidenceThreshold = builder.confidenceThreshold;
        maxResultCount = builder.maxResultCount;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    public int getMaxResultCount() {
        return maxResultCount;
    }

    public static class Builder {
        private float confidenceThreshold;
        private int maxResultCount = 10;

        public Builder(LocalModel model) {
        }

        /**
         * No range check here; ML Kit rejects a threshold outside 0 to 1.
         */
        public Builder setConfidenceThreshold(float threshold) {
            confidenceThreshold = threshold;
            return this;
        }

        public Builder setMaxResultCount(int count) {
            maxResultCount = count;
            return this;
        }

        public CustomImageLabelerOptions build() {
            return new CustomImageLabelerOptions(this);
        }
    }
}
