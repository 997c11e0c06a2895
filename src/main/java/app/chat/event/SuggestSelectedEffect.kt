package app.chat.event

import chat.message2.ChatMessage

/** A suggested reply was put into the input. */
class SuggestSelectedEffect(val suggest: ChatMessage.Insert) : ChatEffect()
