package ru.hh.shared.core.ui.coach.domain.model.model

/**
 * A coach (a one-time hint over a control) that is shown until the user has seen it.
 */
enum class CoachInfo {
    VACANCY_LIST_MAP_COACH,
}
