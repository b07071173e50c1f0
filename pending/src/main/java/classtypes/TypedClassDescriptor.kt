/*
 * Marks a PlantCardSpan that exposes a KotlinType as its defaultType.
 */
package classtypes

import types.KotlinType

interface TypedClassDescriptor : PlantCardSpan {
    val defaultType: KotlinType
}
