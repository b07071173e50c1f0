// Stand-in for TensorFlow Lite in Google Play services (play-services-tflite-java, not served): there is no
// runtime to download here, so initialisation succeeds at once and the app's own code goes on.
package com.google.android.gms.tflite.java;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tflite.client.TfLiteInitializationOptions;

public final class TfLite {
    private TfLite() {
    }

    public static Task<Void> initialize(Context context, TfLiteInitializationOptions options) {
        return Tasks.forResult(null);
    }
}
