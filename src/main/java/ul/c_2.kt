/*
 * Builds a fixed set of top-level built-in class ids, for the number types plus String, Boolean
 * and Enum. It also tests class descriptors against that set.
 */
package ul

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType as l_2
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object c_2 {
    /**
     * Each name is placed under the built-ins package. LinkedHashSet keeps number types first and
     * then String, Boolean and Enum, and drops any duplicates.
     */
    @JvmField
    val a: LinkedHashSet<ClassId> = l_2.NUMBER_TYPES
        .map { k_2.BUILT_INS_PACKAGE_FQ_NAME.child(it.getTypeName()) }
        .plus(k_2.FqNames.string.toSafe())
        .plus(k_2.FqNames._boolean.toSafe())
        .plus(k_2.FqNames._enum.toSafe())
        .mapTo(LinkedHashSet(), ClassId::topLevel)

    /**
     * True only for a companion object whose outer class id is in the set. A null class id or
     * outer id gives false.
     */
    @JvmStatic
    fun a(e: ClassDescriptor): Boolean =
        DescriptorUtils.isCompanionObject(e) && a.contains(DescriptorUtilsKt.getClassId(e)?.outerClassId)
}
