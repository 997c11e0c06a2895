package app.chat.event

/**
 * Payload-free action; receivers act on its type alone, not on any data.
 */
internal class ClearSession : ChatAction
