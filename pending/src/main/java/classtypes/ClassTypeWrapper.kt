/*
 * Wraps a ClassDescriptorImpl as a PlantCardSpan whose type is the descriptor's default type. The
 * toString, equals and hashCode methods all read the same classDescriptor, so two wrappers over
 * equal descriptors compare equal.
 */
package classtypes

import descriptorimpl.ClassDescriptorImpl
import types.KotlinType
import descriptors.ClassDescriptor

class ClassTypeWrapper(classDescriptorImpl: ClassDescriptorImpl) :
    PlantCardSpan,
    ClassDescriptorProvider {
    val descriptorCopy: ClassDescriptor = classDescriptorImpl
    override val classDescriptor: ClassDescriptor = classDescriptorImpl

    override fun getType(): KotlinType {
        return classDescriptor.defaultType
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.defaultType + "}"
    }

    override fun equals(other: Any?): Boolean {
        // Null or any other class makes the safe cast fail, and the method returns false.
        val otherDescriptor: ClassDescriptor = (other as? ClassTypeWrapper ?: return false).classDescriptor
        return classDescriptor == otherDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}
