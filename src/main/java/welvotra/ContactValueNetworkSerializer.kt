package welvotra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.hh.shared.core.network.model.resume.contact.ContactValueNetwork
import contactdeserialization.ContactValueNetworkPolymorphicSerializer

/**
 * Кастомный сериализатор для полимофрной десериализации контакта.
 * Поля бывают двух видов:
 *  * обычный текст
 *  * телефон
 *
 *  При десериализации мы используем правила по определению десериализуемого типа [ContactValueNetworkPolymorphicSerializer]
 *
 *  При сериализации мы используем прострй правило записи нужного типа данных.
 */
internal class ContactValueNetworkSerializer : KSerializer<ContactValueNetwork> {
    /**
     * Reading is delegated to the polymorphic serializer, and its descriptor is reused so both
     * directions report the same shape.
     */
    private val serializer = ContactValueNetworkPolymorphicSerializer()
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): ContactValueNetwork {
        return serializer.deserialize(decoder)
    }

    /**
     * Writing needs no type detection, because the runtime subtype picks the serializer. Phone
     * uses its generated serializer, and Plain goes through PlainContactValueSerializer so it is
     * written as bare text.
     */
    override fun serialize(encoder: Encoder, value: ContactValueNetwork) { // простое правило, если ты телефон то пиши как телефон, если текст то пиши как текст
        when (value) {
            is ContactValueNetwork.Phone -> {
                encoder.encodeSerializableValue(ContactValueNetwork.Phone.serializer(), value)
            }

            is ContactValueNetwork.Plain -> {
                encoder.encodeSerializableValue(PlainContactValueSerializer(), value)
            }
        }
    }
}
