/*
 * Gathers the string resource ids the chat uses for its push channel name, the error for a
 * too-large message, system messages about participants and response steps, unsupported messages,
 * participant loading, the input's hint and editing text, link warnings and attachment choices.
 * Each value is a plain resource id, and whoever reads it resolves it to text.
 */
package chatresources

import ru.hh.android.R

/**
 * Strings of the chat's messages and notifications.
 */
object MessageTextIds {
    val chatPushChannelName = R.string.notification_channel_chat
    val tooLargeMessageError = R.string.too_large_message_error
    /**
     * The uppercase names hold the texts of system events in a chat: a participant joining or
     * leaving, and the steps a response goes through up to hiring or discard.
     */
    val PARTICIPANT_JOINED_TEXT = R.string.participant_joined_text
    val PARTICIPANT_LEFT_TEXT = R.string.participant_left_text
    val RESPONSE_SENT = R.string.response_sent
    val RESPONSE_ACCEPTED = R.string.response_accepted
    val INVITED = R.string.invited
    val DISCARD = R.string.discard
    val ASSESSMENT_INVITATION = R.string.assessment_invitation
    val OFFER = R.string.offer
    val HIRED = R.string.hired
    val DISCARD_BY_APPLICANT = R.string.discard_by_applicant
    val DISCARD_NO_INTERACTION = R.string.discard_no_interaction
    val DISCARD_TO_OTHER_VACANCY = R.string.discard_to_other_vacancy
    val DISCARD_VACANCY_CLOSED = R.string.discard_vacancy_closed
    val unsupportedMessageText = R.string.unsupported_message_text
    /**
     * The unsupported message's separator is split across two resources, a first part and a second
     * part.
     */
    val unsupportedMessageSeparatorFirstPart = R.string.unsupported_message_separator_first_part
    val unsupportedMessageSeparatorSecondPart = R.string.unsupported_message_separator_second_part
    val participantsLoading = R.string.chat_participants_loading
    val editingMessage = R.string.chat_input_editing_message
    val inputHint = R.string.chat_input_hint
    val notSafeLinkAlert = R.string.chat_not_safe_link_alert
    val safetyTipsLink = R.string.chat_safety_tips_link
    val attachmentSelectionTitle = R.string.chat_attachment_selection_title
    val fileButtonTitle = R.string.chat_attachment_file
    val imageButtonTitle = R.string.chat_attachment_image
    val takePictureButtonTitle = R.string.chat_attachment_take_picture
}
