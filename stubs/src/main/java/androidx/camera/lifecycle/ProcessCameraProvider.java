// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): there is no camera here.
// Binding use cases to a lifecycle points a camera at the image file given with setInput (a test passes a
// PNG): while bound, each ImageAnalysis gets a frame of it every 100 ms (StandInFrames), and an ImageCapture
// saves it as the picture (StandInCapture). No file, no frames and no picture.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.StandInCapture;
import androidx.camera.core.StandInFrames;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile File input;
    private ScheduledExecutorService frames;

    /** The image the camera sees. */
    public static void setInput(File image) {
        input = image;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public boolean hasCamera(@NonNull CameraSelector selector) {
        return true;
    }

    public synchronized void unbindAll() {
        if (frames != null) frames.shutdownNow();
        frames = null;
    }

    public synchronized Camera bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector selector, @NonNull UseCase... useCases) {
        unbindAll();
        ScheduledExecutorService bound = Executors.newSingleThreadScheduledExecutor();
        frames = bound;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageCapture) StandInCapture.attach((ImageCapture) useCase, () -> input);
            if (useCase instanceof ImageAnalysis) {
                bound.scheduleWithFixedDelay(() -> {
                    File image = input;
                    if (image != null) StandInFrames.deliver((ImageAnalysis) useCase, image);
                }, 100, 100, TimeUnit.MILLISECONDS);
            }
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                bound.shutdownNow();
            }
        });
        return StandInCapture.camera();
    }
}
