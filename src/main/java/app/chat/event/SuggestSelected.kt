package app.chat.event

import chat.message2.ChatMessage

/** The user picked a suggested reply to insert into the input. */
class SuggestSelected(val selectedSuggest: ChatMessage.Insert) : ChatAction
