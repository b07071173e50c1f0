/*
 * Abstract subclass of a_2 whose final k() always returns 9.
 */
package formats;

public abstract class MediaItemBase extends android.support.v4.media.a_2 {
    @Override
    public final int k() {
        return 9;
    }

}
