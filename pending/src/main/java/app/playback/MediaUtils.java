/*
 * Collects static string and request helpers alongside three interface implementations: one
 * discards camera images, one delegates list parsing to ListParser, and one consumes player
 * listeners. The implementations share no state.
 */
package app.playback;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import app.async.AppComponent;
import app.di.DoubleCheckProvider;
import inject.Provider;
import parsing.ListParser;
import parsing.ListReader;
import util.PlayerHelper;

import com.amazonaws.DefaultRequest;

import java.util.List;

public final class MediaUtils implements PlayerHelper.Consumer, ListReader, ImageReaderProxy.OnImageAvailableListener {
    public MediaUtils() {}

    /**
     * capacity only sizes the initial buffer; buildString(16, "id", 7) returns "id7".
     */
    public static String buildString(int capacity, String builder, int value) {
        return new StringBuilder(capacity).append(builder).append(value).toString();
    }

    /**
     * Mutates the caller's builder and returns its entire content, so earlier text is included: a
     * builder holding "a" with "b" and "c" yields "abc".
     */
    public static String appendAll(String currentWindowIndex, java.lang.StringBuilder builder, String trimmedEventTime) {
        builder.append(currentWindowIndex.toString());
        builder.append(trimmedEventTime);
        return builder.toString();
    }

    /**
     * Float appends in Java form, so 1.5f and 'x' give "1.5x" after any existing content.
     */
    public static String appendFloatChar(java.lang.StringBuilder builder, float pitch, char seekProcessed) {
        builder.append(pitch);
        builder.append(seekProcessed);
        return builder.toString();
    }

    /**
     * Each call builds a fresh BindingProvider for id before wrapping it.
     */
    public static Provider createFlow(AppComponent viewModelProvider, int id) {
        return DoubleCheckProvider.of(new AppComponent.BindingProvider<>(viewModelProvider, id));
    }

    /**
     * String.replace swaps every literal occurrence, so "/a/x/a" with "a"→"b" becomes "/b/x/b";
     * the path is set even when the header check returns false.
     */
    public static boolean replacePathAndCheckHeader(String currentMinBatteryLevel, String budget, String pending, DefaultRequest headerName, String decoderCounters) {
        headerName.setResourcePath(currentMinBatteryLevel.replace(budget, pending));
        return headerName.getHeaders().containsKey(decoderCounters);
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // try-with-resources closes the returned proxy right after logging; an
        // IllegalStateException is logged rather than rethrown.
        try (ImageProxy imageProxy = imageReaderProxy.b()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }

    @Override // parsing.ListReader
    public List readList(String strFn, boolean firstFlag, boolean secondFlag) throws ListParser.ParseException {
        // ParseException from ListParser propagates unchanged to the caller.
        return ListParser.parse(strFn, firstFlag, secondFlag);
    }

    @Override // util.PlayerHelper.Consumer
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    /**
     * All arguments are ignored; the instance is identical to one made with the no-argument
     * constructor.
     */
    public MediaUtils(PlayerEventListener.EventTime eventTime, String name, long first, long second) {}
}
