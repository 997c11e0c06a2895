package ru.hh.shared.feature.dialog.force_update.presentation

import java.io.Serializable
import ru.hh.shared.feature.dialog.force_update.domain.model.StatusVersionMessage

/**
 * What the new version screen tells the user.
 */
data class ForceUpdateDialogParams(val message: StatusVersionMessage) : Serializable
