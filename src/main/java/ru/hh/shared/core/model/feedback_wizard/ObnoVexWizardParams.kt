package ru.hh.shared.core.model.feedback_wizard

import java.io.Serializable

/**
 * Which employer the interview feedback wizard is opened for.
 */
data class ObnoVexWizardParams(
    val employerId: String,
    val employerName: String,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
