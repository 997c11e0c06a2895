/*
 * ChatAction naming a message by its local id, with no text attached.
 */
package app.chat.event

class EditMessage(val messageLocalId: String) : ChatAction
