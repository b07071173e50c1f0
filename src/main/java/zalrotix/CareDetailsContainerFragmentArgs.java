/*
 * Typed navigation arguments for the care-details screen. fromBundle parses a Bundle into one raw
 * map, and typed getters read the values back. Parsing checks five keys in a fixed order (title,
 * plant, initialType, types, fromPlantCard). It throws IllegalArgumentException at the first key
 * that is absent or, for the object-valued ones, null. equals, hashCode and toString work over
 * those same five values.
 */
package zalrotix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import bundles.ArgumentsHelper;
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo;

import java.util.Arrays;
import java.util.HashMap;

public final class CareDetailsContainerFragmentArgs implements NavArgs {

    /**
     * Raw storage keyed by argument name. The getters cast entries straight out of it, so reading
     * a key never put here returns null for the object-valued ones and throws NullPointerException
     * when unboxing plant or fromPlantCard.
     */
    public final HashMap values = new HashMap();

    public static CareDetailsContainerFragmentArgs fromBundle(Bundle bundle) {
        CareDetailsContainerFragmentArgs args = new CareDetailsContainerFragmentArgs();
        // Presence of title goes through ArgumentsHelper.hasArgument, while each later key is
        // checked with bundle.containsKey directly.
        if (!ArgumentsHelper.hasArgument(CareDetailsContainerFragmentArgs.class, bundle, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title != null) {
            args.values.put("title", title);
            if (bundle.containsKey("plant")) {
                // plant is a primitive int, so only its presence is checked and there is no null
                // case.
                args.values.put("plant", Integer.valueOf(bundle.getInt("plant")));
                if (bundle.containsKey("initialType")) {
                    String initialType = bundle.getString("initialType");
                    if (initialType != null) {
                        args.values.put("initialType", initialType);
                        if (bundle.containsKey("types")) {
                            Parcelable[] rawTypes = bundle.getParcelableArray("types");
                            if (rawTypes != null) {
                                // getParcelableArray returns a Parcelable[] that may not be a
                                // CareDetailsTypeInfo[]. Copying into a new typed array lets the
                                // cast in getTypes succeed, and System.arraycopy throws
                                // ArrayStoreException if an element is not a CareDetailsTypeInfo.
                                CareDetailsTypeInfo[] typeFragments = new CareDetailsTypeInfo[rawTypes.length];
                                System.arraycopy(rawTypes, 0, typeFragments, 0, rawTypes.length);
                                args.values.put("types", typeFragments);
                                if (bundle.containsKey("fromPlantCard")) {
                                    args.values.put("fromPlantCard", Boolean.valueOf(bundle.getBoolean("fromPlantCard")));
                                    // The only successful exit, reached once all five keys are
                                    // stored.
                                    return args;
                                }
                                throw new IllegalArgumentException("Required argument \"fromPlantCard\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"types\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"types\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"initialType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"initialType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"plant\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
    }

    public final boolean getFromPlantCard() {
        return (Boolean) this.values.get("fromPlantCard");
    }

    public final String getInitialType() {
        return (String) this.values.get("initialType");
    }

    public final int getPlant() {
        return (Integer) this.values.get("plant");
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    /**
     * Returns the stored array itself, so writes through it change what equals and hashCode later
     * see.
     */
    public final CareDetailsTypeInfo[] getTypes() {
        return (CareDetailsTypeInfo[]) this.values.get("types");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = getClass();
            Class<?> cls2 = obj.getClass();
            if (cls == cls2) {
                CareDetailsContainerFragmentArgs careDetailsContainerFragmentArgs = (CareDetailsContainerFragmentArgs) obj;
                if (this.values.containsKey("title") != careDetailsContainerFragmentArgs.values.containsKey("title")) {
                    return false;
                }
                if ((getTitle() == null ? careDetailsContainerFragmentArgs.getTitle() == null : getTitle().equals(careDetailsContainerFragmentArgs.getTitle())) && this.values.containsKey("plant") == careDetailsContainerFragmentArgs.values.containsKey("plant") && getPlant() == careDetailsContainerFragmentArgs.getPlant() && this.values.containsKey("initialType") == careDetailsContainerFragmentArgs.values.containsKey("initialType")) {
                    if ((getInitialType() == null ? careDetailsContainerFragmentArgs.getInitialType() == null : getInitialType().equals(careDetailsContainerFragmentArgs.getInitialType())) && this.values.containsKey("types") == careDetailsContainerFragmentArgs.values.containsKey("types")) {
                        if (Arrays.equals(getTypes(), careDetailsContainerFragmentArgs.getTypes()) && this.values.containsKey("fromPlantCard") == careDetailsContainerFragmentArgs.values.containsKey("fromPlantCard") && getFromPlantCard() == careDetailsContainerFragmentArgs.getFromPlantCard()) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equivalent to starting at 1 and applying h = h*31 + x for title, plant, initialType,
        // types and fromPlantCard in turn. For example, title null, plant 2, initialType null,
        // types null and fromPlantCard true give 961, 963, 29853, 925443, 28688733 and finally
        // 28688734.
        return ((Arrays.hashCode(getTypes()) + ((((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + getPlant()) * 31) + (getInitialType() != null ? getInitialType().hashCode() : 0)) * 31))) * 31) + (getFromPlantCard() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // types is concatenated through the array's default toString, which gives its type and
        // identity hash rather than its elements.
        return "CareDetailsContainerFragmentArgs{title=" + getTitle() + ", plant=" + getPlant() + ", initialType=" + getInitialType() + ", types=" + getTypes() + ", fromPlantCard=" + getFromPlantCard() + "}";
    }
}
