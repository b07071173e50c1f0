/*
 * Adds no members to the package fragment descriptor it extends.
 */
package ul

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as x_2

interface b_2 : x_2
