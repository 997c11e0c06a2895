/*
 * Reshapes JSON elements in both directions around the generated Plain serializer, so that a plain
 * contact value can appear on the wire as a bare string.
 */
package welvotra

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject
import ru.hh.shared.core.network.model.resume.contact.ContactValueNetwork

/**
 * Сериализатор для полей контакта, в которых содержится обычный текст.
 * При десериализации оборачивает обычный текст в структуру `{"text": ""}`, при сериализации записывает обратно только текст.
 */
internal class PlainContactValueSerializer : JsonTransformingSerializer<ContactValueNetwork.Plain>(ContactValueNetwork.Plain.serializer()) {

    /**
     * Objects and arrays pass through unchanged, so input that is already wrapped also decodes.
     * JsonNull counts as a primitive and is wrapped as well.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonPrimitive -> element.wrapTextPrimitive()
            else -> element
        }
    }

    /**
     * Only a primitive text field is unwrapped. Any other object or element is written as it is.
     * The field's content becomes a string primitive, so {"text": 5} is written as "5".
     */
    override fun transformSerialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonObject -> when (val textValue = element["text"]) {
                is JsonPrimitive -> JsonPrimitive(textValue.content)
                else -> element
            }
            else -> element
        }
    }

    private fun JsonPrimitive.wrapTextPrimitive(): JsonObject {
        return buildJsonObject {
            put("text", this@wrapTextPrimitive)
        }
    }

}
