/*
 * ChatAction that identifies one message only by its local string id.
 */
package app.chat.event

class DeleteLocalMessage(val messageLocalId: String) : ChatAction
