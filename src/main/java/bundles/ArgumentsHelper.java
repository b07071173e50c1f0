package bundles;

import android.os.Bundle;

/** Reads navigation arguments the way the generated Args classes do. */
public final class ArgumentsHelper {
    private ArgumentsHelper() {
    }

    /** Whether the bundle holds the argument; its values are read with the Args class's loader. */
    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String name) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(name);
    }
}
