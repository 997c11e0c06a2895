package ru.hh.applicant.feature.resume.core.base.ui.compose.model

/**
 * What a resume statistics card counts: invitations, views or shows.
 */
enum class ResumeStatisticsCardUiItemType {
    Invitation,
    View,
    Show,
}
