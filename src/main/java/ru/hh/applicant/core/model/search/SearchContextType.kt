package ru.hh.applicant.core.model.search

/**
 * How the results of a search are shown.
 */
enum class SearchContextType {
    LIST,
    MAP,
}
