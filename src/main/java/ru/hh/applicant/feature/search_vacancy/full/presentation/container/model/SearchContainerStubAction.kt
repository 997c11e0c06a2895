package ru.hh.applicant.feature.search_vacancy.full.presentation.container.model

/**
 * What the button of the results container's stub screen does.
 */
enum class SearchContainerStubAction {
    RETRY,
}
