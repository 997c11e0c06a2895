/*
 * ChatEffect carrying a local string id and the text of the added message.
 */
package app.chat.event

class TextMessageAdded(val localId: String, val messageText: String) :
    ChatEffect()
