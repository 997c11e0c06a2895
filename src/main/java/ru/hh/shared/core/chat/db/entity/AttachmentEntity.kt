package ru.hh.shared.core.chat.db.entity

/**
 * A chat message's attachment as the chat's database keeps it.
 */
class AttachmentEntity {

    /** The kind of attachment, stored as [value]. */
    enum class Type(val value: Int) {
        IMAGE(0),
        FILE(1);

        companion object {
            fun fromValue(value: Int): Type = entries.first { it.value == value }
        }
    }
}
