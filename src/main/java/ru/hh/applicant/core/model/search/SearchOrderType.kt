package ru.hh.applicant.core.model.search

/**
 * Orders of the vacancy search results, by the name the API takes.
 */
enum class SearchOrderType(val orderName: String) {
    RELEVANCE("relevance"),
    DISTANCE("distance");

    companion object {
        fun defaultOrderType(): SearchOrderType = RELEVANCE
    }
}
