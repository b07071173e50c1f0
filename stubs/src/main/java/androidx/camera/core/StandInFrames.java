// Part of the camera stand-in (androidx.camera.lifecycle.ProcessCameraProvider): a frame of an image file, as
// a JPEG media image, put through an ImageAnalysis's analyzer the way CameraX's frame pipeline does (in
// CameraX's package, where the use case keeps its analyzer).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class StandInFrames {
    private StandInFrames() {
    }

    public static void deliver(ImageAnalysis analysis, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        if (analysis.mImageAnalysisAbstractAnalyzer == null) {
            // Binding to a camera makes it (ImageAnalysis.createPipeline), with the analyzer set before.
            try {
                Method recreate = ImageAnalysis.class.getDeclaredMethod("recreateImageAnalysisAbstractAnalyzer");
                recreate.setAccessible(true);
                recreate.invoke(analysis);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ImageAnalysisAbstractAnalyzer analyzer = analysis.mImageAnalysisAbstractAnalyzer;
        analyzer.attach();
        // Each frame is a single JPEG plane with zero strides, whereas CameraX's ImageAnalysis
        // delivers YUV_420_888 frames unless another output format is asked for.
        analyzer.analyzeImage(new AndroidImageProxy(new JpegImage(jpeg.toByteArray(), bitmap.getWidth(), bitmap.getHeight())));
    }

    private static final class JpegImage extends Image {
        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        JpegImage(byte[] bytes, int width, int height) {
            this.width = width;
            this.height = height;
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            planes = new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
