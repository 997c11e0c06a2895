/*
 * Returns the content type the given function assigns to the item at an index.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

internal class ContentCContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let(contentType)
}
