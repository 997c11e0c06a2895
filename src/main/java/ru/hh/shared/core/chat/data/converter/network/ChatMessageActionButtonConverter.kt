/*
 * Maps a network actions body to a flat list of domain message buttons. Recognised action buttons
 * come first, then every text button. A null body or a null list adds nothing. Action buttons are
 * picked by their type string, and a button with an unknown type is dropped instead of failing the
 * call.
 */
package ru.hh.shared.core.chat.data.converter.network

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.chat.network.model.message.action.ActionsBodyNetwork
import ru.hh.shared.core.chat.network.model.message.action.ChatActionButtonNetwork
import ru.hh.shared.core.chat.network.model.message.action.ChatTextButtonNetwork
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessageActionButtonConverter {

    fun convertButtons(actionsBodyNetwork: ActionsBodyNetwork?): List<MessageActionButton> {
        // mapNotNull drops action buttons of unknown type. Text buttons have no type, so map keeps
        // all of them.
        return (actionsBodyNetwork?.actionButtons?.mapNotNull { convertActionButton(it) } ?: emptyList()) +
            (actionsBodyNetwork?.textButtons?.map { convertTextButton(it) } ?: emptyList())
    }

    private fun convertTextButton(networkButton: ChatTextButtonNetwork): MessageActionButton.Text {
        return MessageActionButton.Text(
            text = networkButton.text.orEmpty(),
            size = MessageActionButton.Size.fromValue(networkButton.size)
        )
    }

    private fun convertActionButton(networkButton: ChatActionButtonNetwork): MessageActionButton? {
        return when (networkButton.type) {
            "open_link" -> {
                MessageActionButton.Link(
                    text = networkButton.text.orEmpty(),
                    size = MessageActionButton.Size.fromValue(networkButton.size),
                    url = networkButton.metadata?.get("url")?.jsonPrimitive?.contentOrNull.orEmpty()
                )
            }

            "send_event" -> {
                MessageActionButton.Event(
                    text = networkButton.text.orEmpty(),
                    size = MessageActionButton.Size.fromValue(networkButton.size),
                    metadata = networkButton.metadata.orEmpty()
                )
            }

            else -> null
        }
    }
}
