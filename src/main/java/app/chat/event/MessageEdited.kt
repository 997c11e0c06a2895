/*
 * ChatEffect whose edit request may be null, so handlers must cover its absence.
 */
package app.chat.event

import chat.edit.MessageEditRequest

class MessageEdited(val messageEdit: MessageEditRequest?) :
    ChatEffect()
