/*
 * Declares an element-by-element encoding contract, the write-side counterpart of
 * StructureDecoder. Each typed method writes one value at an index within the structure described
 * by a SerialDescriptor. Nested values go through a SerializationStrategy, and inline elements
 * through a returned Encoder. shouldEncodeElementDefault lets the caller ask whether elements
 * holding their default value should be written.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface StructureEncoder {

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    /**
     * Takes value first and descriptor last, the reverse of its siblings, so positional calls and
     * implementations must follow this order.
     */
    fun encodeIntElement(value: Int, index: Int, descriptor: SerialDescriptor)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Returns an Encoder that the caller writes the inline element's content into.
     */
    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * The serializer is contravariant in T, so a serializer for a supertype of the value is
     * accepted.
     */
    fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<in T>, value: T)

    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?)

    /**
     * Takes no element index, so its answer covers every element of the described structure.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean
}
