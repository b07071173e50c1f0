// Part of the camera stand-in (androidx.camera.lifecycle.ProcessCameraProvider): an ImageCapture bound to the
// stand-in camera "takes" a picture by writing the image file that the camera sees to the requested output
// file, then reports it saved. It fills in, in CameraX's package, what binding to a real camera would set.
// The bound Camera takes zoom and focus requests and is done with them at once; its zoom state is unknown.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class StandInCapture {
    private StandInCapture() {
    }

    public static Camera camera() {
        Object control = proxy(CameraControl.class, (name, args) -> null);
        Object info = proxy(CameraInfo.class, (name, args) -> null);
        return (Camera) proxy(Camera.class, (name, args) -> name.equals("getCameraControl") ? control : name.equals("getCameraInfo") ? info : null);
    }

    public static void attach(ImageCapture capture, Supplier<File> input) {
        Object cameraInfo = proxy(CameraInfoInternal.class, (name, args) -> null);
        Object camera = proxy(CameraInternal.class,
                (name, args) -> name.equals("getCameraInfoInternal") ? cameraInfo : null);
        TakePictureManager manager = (TakePictureManager) proxy(TakePictureManager.class, (name, args) -> {
            if (name.equals("offerRequest")) take((TakePictureRequest) args[0], input.get());
            return null;
        });
        set(UseCase.class, capture, "mCamera", camera);
        set(UseCase.class, capture, "mInSession", true);
        set(UseCase.class, capture, "mAttachedStreamSpec", StreamSpec.builder(new Size(640, 480)).build());
        set(ImageCapture.class, capture, "mTakePictureManager", manager);
        capture.mSessionConfigBuilder = new SessionConfig.Builder();
    }

    private static void take(TakePictureRequest request, File image) {
        ImageCapture.OnImageSavedCallback callback = request.getOnDiskCallback();
        try {
            Method appExecutor = TakePictureRequest.class.getDeclaredMethod("getAppExecutor");
            appExecutor.setAccessible(true);
            Executor executor = (Executor) appExecutor.invoke(request);
            File out = request.getOutputFileOptions().getFile();
            executor.execute(() -> {
                if (image == null) {
                    callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "No image before the camera", null));
                    return;
                }
                try {
                    // The picture is the input file copied byte for byte, so it keeps that file's
                    // format and size (a PNG in these tests). CameraX instead writes a JPEG taken
                    // from the sensor.
                    Files.copy(image.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(out)));
                } catch (java.io.IOException e) {
                    callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Answer {
        Object answer(String name, Object[] args);
    }

    /**
     * An interface's stand-in: the answer, else a done future, an empty LiveData or the return type's zero (true for
     * booleans: a transform is there).
     */
    private static Object proxy(Class<?> type, Answer answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                if (method.getName().equals("equals")) return self == args[0];
                return method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object value = answer.answer(method.getName(), args);
            if (value != null) return value;
            Class<?> returns = method.getReturnType();
            if (returns == ListenableFuture.class) return Futures.immediateFuture(null);
            if (returns == LiveData.class) return new MutableLiveData<>();
            if (returns == boolean.class) return true;
            if (returns == int.class) return 0;
            if (returns == long.class) return 0L;
            if (returns == float.class) return 0f;
            return null;
        });
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
