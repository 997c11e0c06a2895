package ru.hh.applicant.feature.skills_gap.presentation.container

/**
 * What the skills gap's container tells its screen once: a message to show.
 */
sealed interface TelsaRioEvent {
    data class ShowMessage(val message: String) : TelsaRioEvent
}
