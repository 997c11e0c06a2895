package ru.hh.shared.core.remote_config.model.ux_feedback.converter

import uxfeedback.UxFeedbackConfig
import ru.hh.shared.core.remote_config.model.ux_feedback.network.UxFeedbackConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class UxFeedbackConfigConverter {
    fun convert(item: UxFeedbackConfigNetwork) = UxFeedbackConfig(isEnabled = item.isEnabled ?: false)
}
