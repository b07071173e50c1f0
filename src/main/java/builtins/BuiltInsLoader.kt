/*
 * Declares one factory that turns a storage manager, module, names, parts provider, declaration
 * filter and fallback flag into a package fragment provider. It also exposes a process-wide
 * implementation found through ServiceLoader.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.storage.StorageManager as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as v_2
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as y_2
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter as a_2
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider as c_2
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun a(storageManager: k_2, module: v_2, packageFqNames: Iterable<b_2>, additionalClassPartsProvider: c_2, platformDependentDeclarationFilter: a_2, useFallback: Boolean): y_2

    companion object {
        /** The first implementation found through [ServiceLoader], loaded lazily. */
        val Instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // This searches with the interface's own class loader and takes the first provider. If
            // none is found, error throws IllegalStateException. With PUBLICATION, racing first
            // reads may each run the lookup, but only one result is kept.
            ServiceLoader
                .load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
                .firstOrNull()
                ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
