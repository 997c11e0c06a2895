package ru.hh.applicant.feature.search_vacancy.full.presentation.container

/**
 * A screen that handles the back press itself: true when it consumed it.
 */
interface BackPressHandler {
    fun onBackPressedInternal(): Boolean
}
