package mvi

import app.resume.period.SearchParams

/**
 * One-off results of the main search for its view model.
 */
sealed class MainSearchNews {

    /** Run the search with these params. */
    data class OpenSearch(val searchParams: SearchParams) : MainSearchNews()

    /** The filters were tapped. */
    object SearchClick : MainSearchNews()
}
