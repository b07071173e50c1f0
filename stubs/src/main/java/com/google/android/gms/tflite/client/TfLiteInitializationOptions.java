// Stand-in for TensorFlow Lite in Google Play services: the initialisation options (see TfLite).
package com.google.android.gms.tflite.client;

public class TfLiteInitializationOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setEnableAutomaticDownload(boolean enable) {
            return this;
        }

        public TfLiteInitializationOptions build() {
            return new TfLiteInitializationOptions();
        }
    }
}
