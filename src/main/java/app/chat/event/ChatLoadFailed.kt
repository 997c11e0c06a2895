package app.chat.event

/** Loading the chat failed. */
class ChatLoadFailed(val error: Throwable) : ChatEffect()
