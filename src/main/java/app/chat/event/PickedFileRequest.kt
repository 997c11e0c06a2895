package app.chat.event

/**
 * Takes the file the user picked to attach, when it is still there.
 */
class PickedFileRequest : ChatAction
