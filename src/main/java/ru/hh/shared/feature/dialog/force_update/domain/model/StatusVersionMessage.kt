package ru.hh.shared.feature.dialog.force_update.domain.model

import java.io.Serializable

/**
 * What the user is told about the version: a short note, or a full dialog that may be closable.
 */
sealed class StatusVersionMessage : Serializable {

    data class Short(val text: String) : StatusVersionMessage()

    data class Full(val title: String, val body: String, val canceled: Boolean) : StatusVersionMessage()
}
