package contactdeserialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import ru.hh.shared.core.network.model.resume.contact.ContactValueNetwork
import welvotra.PlainContactValueSerializer

/**
 * Tells a contact's value by its shape: bare text, or an object holding `text`, is plain text; any
 * other object is a phone.
 */
internal class ContactValueNetworkPolymorphicSerializer :
    JsonContentPolymorphicSerializer<ContactValueNetwork>(ContactValueNetwork::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ContactValueNetwork> =
        if (element is JsonObject && "text" !in element) ContactValueNetwork.Phone.serializer() else PlainContactValueSerializer()
}
