package ru.hh.shared.feature.chat.core.ui.attachments

/**
 * How the user adds an attachment to a chat message: a new photo, an image or a file from the device.
 */
enum class ChatAttachmentAction {
    MAKE_PHOTO,
    CHOOSE_IMAGE,
    CHOOSE_FILE,
}
