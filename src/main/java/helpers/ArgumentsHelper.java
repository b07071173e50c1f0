package helpers;

import android.os.Bundle;

/** The Safe-Args check of generated Args classes: whether the bundle holds the argument. */
public final class ArgumentsHelper {
    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String name) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(name);
    }
}
