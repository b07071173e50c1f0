/*
 * Holds one result's model info, status, options, count and score, each cast from a field of the
 * constructor argument, so a field of the wrong type fails with ClassCastException at
 * construction.
 */
package app.navigation;

public final class ResultSpec {
    public final ModelInfo modelInfo;
    public final ModelStatus status;
    public final ModelOptions options;
    public final Integer count;
    public final Float score;

    public ResultSpec(com.google.android.gms.internal.mlkit_vision_internal_vkp.j6_2 resultSpecFields) {
        this.modelInfo = (ModelInfo) resultSpecFields.a;
        this.status = (ModelStatus) resultSpecFields.b;
        this.options = (ModelOptions) resultSpecFields.c;
        this.count = (Integer) resultSpecFields.e;
        this.score = (Float) resultSpecFields.d;
    }
}
