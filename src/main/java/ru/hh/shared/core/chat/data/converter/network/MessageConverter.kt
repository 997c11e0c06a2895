/*
 * Turns one network chat message into the app's ChatMessage. toMessage resolves the sender from
 * the map of active participants and the negotiation from the chat's resources. It then builds the
 * shared MessageData through toMessageData and the sender's MessageOwner through toOwner, and the
 * injected button converter supplies the buttons. Join and leave events get empty text and no
 * negotiation.
 */
package ru.hh.shared.core.chat.data.converter.network

import chat.attachment.AttachContent
import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MessageData
import chat.message.MessageFlags
import chat.message.MessageOwner
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.message.ParticipantJoinedMessage
import chat.message.ParticipantLeftMessage
import chatlink.ChatLink
import java.util.Date
import resources.ChatResources
import ru.hh.shared.core.chat.network.model.message.ChatAttachmentNetwork
import ru.hh.shared.core.chat.network.model.message.MessageNetwork
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class MessageConverter(
    private val actionButtonConverter: ChatMessageActionButtonConverter,
) {

    /**
     * A message of the user (its participant is the current user) is the user's own, delivered; one of another
     * participant carries its owner, with the employer of its negotiation's vacancy, and the buttons under it. The
     * message's negotiation, and so its state, is looked up in [resources]. A message without an id or a time throws
     * ConvertException.
     */
    fun toMessage(
        network: MessageNetwork,
        activeParticipantsById: Map<String, ChatParticipant>,
        resources: ChatResources,
    ): ChatMessage {
        // The participant is null when the message has no participant id, or when that id is not
        // in the active map. Such a message then takes the OthersPeopleMessage branch and gets an
        // owner with an empty name.
        val participant = network.participantId?.let { activeParticipantsById[it] }
        return when (network) {
            is MessageNetwork.Simple -> {
                // Only the first negotiation id the message names is used. An id that
                // resources.negotiations lacks leaves negotiation null, so the message gets no
                // negotiation id or state.
                val negotiation = network.resources?.negotiationIds?.firstOrNull()?.let { resources.negotiations[it] }
                // toMessageData always sets attachContent to null, so the copy adds the attachment
                // afterwards. A message without one keeps null.
                val data = toMessageData(network, network.text.orEmpty(), negotiation?.id)
                    .copy(attachContent = network.attachment?.toAttachContent())
                val buttons = actionButtonConverter.convertButtons(network.actions)
                // `== true` makes a null participant count as not the user.
                if (participant?.isCurrentUser == true) {
                    // localId falls back to the server id as text; for example, id 42 with no
                    // localId gives "42". Every own message built here is marked Delivered.
                    MyMessage(
                        data = data,
                        images = emptyList(),
                        textButtons = buttons,
                        deliveryStatus = DeliveryState.Delivered,
                        localId = network.localId ?: data.id.toString(),
                        canEdit = network.canEdit ?: false,
                        hasBeenEdited = network.edited ?: false,
                        negotiationsState = negotiation?.negotiationsState,
                        messageFlags = MessageFlags(),
                        messageMetadata = null,
                    )
                } else {
                    // Only here does the owner get an employer, named after the vacancy of the
                    // message's negotiation when there is one.
                    OthersPeopleMessage(
                        data = data,
                        images = emptyList(),
                        messageButtons = buttons,
                        owner = toOwner(participant, negotiation?.vacancy?.employerName),
                        hasBeenEdited = network.edited ?: false,
                        negotiationsState = negotiation?.negotiationsState,
                        messageFlags = MessageFlags(),
                    )
                }
            }
            is MessageNetwork.ParticipantJoined -> ParticipantJoinedMessage(toMessageData(network, "", null), toOwner(participant, null))
            is MessageNetwork.ParticipantLeft -> ParticipantLeftMessage(toMessageData(network, "", null), toOwner(participant, null))
        }
    }

    /**
     * A missing id or created_at throws ConvertException before anything is built. createdAt goes
     * to Date as epoch milliseconds.
     */
    private fun toMessageData(network: MessageNetwork, text: String, negotiationId: String?) = MessageData(
        id = network.id ?: throw ConvertException("'id' must not be null"),
        date = Date(network.createdAt ?: throw ConvertException("'created_at' must not be null")),
        text = text,
        negotiationId = negotiationId,
        link = ChatLink.None,
        attachContent = null,
        assessments = emptyList(),
        hasTestResult = false,
    )

    /**
     * The file's url is left empty, and its size is turned into a string.
     */
    private fun ChatAttachmentNetwork.toAttachContent() = AttachContent.File(uploadId = id, name = name, url = "", size = size.toString())

    /**
     * avatarUrl is never set. An employer name replaces only the name of SmallEmployer.EMPTY; a
     * null name keeps EMPTY unchanged.
     */
    private fun toOwner(participant: ChatParticipant?, employerName: String?) = MessageOwner(
        name = participant?.displayName.orEmpty(),
        avatarUrl = null,
        employer = employerName?.let { SmallEmployer.EMPTY.copy(name = it) } ?: SmallEmployer.EMPTY,
        participant = participant,
    )
}
