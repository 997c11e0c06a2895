/*
 * Decodes a nullable boolean as a plain Boolean. Encoding goes through the nullable boolean
 * serializer, which also supplies the descriptor.
 */
package welvotra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Ассоциирует null с false.
 */
class BooleanAsFalseSerializer : KSerializer<Boolean> {
    private val delegate = Boolean.serializer().nullable

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun deserialize(decoder: Decoder): Boolean {
        return when {
            // When a not-null mark is found, decodeBoolean reads the value. Otherwise false is
            // returned without decoding a boolean, so a JSON null comes back as false.
            decoder.decodeNotNullMark() -> {
                decoder.decodeBoolean()
            }

            else -> {
                false
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        delegate.serialize(encoder, value)
    }
}
