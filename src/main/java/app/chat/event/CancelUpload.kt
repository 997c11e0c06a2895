package app.chat.event

/**
 * The user dropped the attachment being uploaded.
 */
class CancelUpload : ChatAction
