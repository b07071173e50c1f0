// Stand-in for the on-device plant model (asset pv_v5_enl_51_03_q.tflite, not in the tree; ML Kit runs
// TFLite models only on a device), used by the ML Kit labeler and detector stand-ins. It names an image by
// its mean colour: each label has reference colours, a label scores exp(-distance / 20) per reference
// (RGB distance to the mean colour), and the scores are shared out as confidences that sum to 1. Labels are
// the "species" names of src/main/assets/v5_indoor_species.json, and "Not plant" (white, grey, black, red,
// blue).
package stubs.mlkit;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.ImageConvertUtils;
import com.google.mlkit.vision.label.ImageLabel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInPlantModel {
    private static final String NOT_PLANT = "Not plant";
    private static final Object[][] REFERENCES = {
            {"Monstera deliciosa", 0x1E501E}, {"Epipremnum aureum", 0x96B432}, {"Dracaena trifasciata", 0x648250},
            {"Ficus lyrata", 0x288C28}, {"Spathiphyllum wallisii", 0x143219}, {"Zamioculcas zamiifolia", 0x146446},
            {"Chlorophytum comosum", 0xAAD282}, {"Aloe vera", 0x6EA082},
            {NOT_PLANT, 0xFFFFFF}, {NOT_PLANT, 0x808080}, {NOT_PLANT, 0x000000}, {NOT_PLANT, 0xC82828}, {NOT_PLANT, 0x283CC8},
    };

    private StandInPlantModel() {
    }

    public static Bitmap upright(InputImage image) throws MlKitException {
        return ImageConvertUtils.getInstance().getUpRightBitmap(image);
    }

    /** The labels of the bitmap with at least the given confidence, highest first, at most max of them. */
    public static List<ImageLabel> labels(Bitmap bitmap, float threshold, int max) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        double r = 0, g = 0, b = 0;
        for (int p : pixels) {
            r += Color.red(p);
            g += Color.green(p);
            b += Color.blue(p);
        }
        int n = Math.max(1, pixels.length);
        Map<String, Double> scores = new LinkedHashMap<>();
        double total = 0;
        for (Object[] ref : REFERENCES) {
            int c = (Integer) ref[1];
            double d = Math.sqrt(sq(r / n - Color.red(c)) + sq(g / n - Color.green(c)) + sq(b / n - Color.blue(c)));
            double s = Math.exp(-d / 20);
            scores.merge((String) ref[0], s, Double::sum);
            total += s;
        }
        List<ImageLabel> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : scores.entrySet()) {
            float confidence = (float) (e.getValue() / total);
            if (confidence >= threshold) out.add(new ImageLabel(e.getKey(), confidence));
        }
        out.sort((x, y) -> Float.compare(y.getConfidence(), x.getConfidence()));
        return out.size() > max ? new ArrayList<>(out.subList(0, max)) : out;
    }

    private static double sq(double v) {
        return v * v;
    }
}
