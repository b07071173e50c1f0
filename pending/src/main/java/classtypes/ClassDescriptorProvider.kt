/*
 * Lets a PlantCardSpan expose the ClassDescriptor it is built on.
 */
package classtypes

import descriptors.ClassDescriptor

interface ClassDescriptorProvider : PlantCardSpan {
    val classDescriptor: ClassDescriptor
}
