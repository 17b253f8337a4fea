/*
 * Declares an element-by-element decoding contract shaped after kotlinx.serialization's composite
 * decoding. Each typed method reads one element of a structure, identified by the structure's
 * SerialDescriptor and the element's index within it. Nested values go through
 * decodeSerializableElement with a deserializer, and inline elements through a separate Decoder.
 * endStructure and close take no element index and apply to the structure or the decoder as a
 * whole.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule

interface StructureDecoder {

    fun getSerializersModule(): SerializersModule

    fun endStructure(descriptor: SerialDescriptor)

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * Returns a Decoder for the single element rather than a value, so the caller reads the inline
     * element's content through that decoder.
     */
    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    /**
     * previousValue carries any value already held for this element, so an implementation can
     * merge into it instead of building a new one.
     */
    fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<out T>, previousValue: T?): T

    /**
     * Accepts a star-projected serializer and returns Any?, so the caller must cast the result to
     * the element's type.
     */
    fun decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>, previousValue: Any?): Any?

    fun decodeCollectionSize(descriptor: SerialDescriptor): Int
    /**
     * Takes no descriptor, so it applies to the decoder as a whole, not to one structure.
     */
    fun close()
}
