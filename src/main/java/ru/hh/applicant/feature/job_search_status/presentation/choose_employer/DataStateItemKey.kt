package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem

// Content type of each list item; the items have none.
class DataStateItemKey(
    private val items: @JvmSuppressWildcards List<EmployerListItem>
) : Function1<Int, Any?> {
    /**
     * An index outside items still throws IndexOutOfBoundsException, and the result is always
     * null.
     */
    override fun invoke(index: Int): Any? {
        items[index].run {
            return null
        }
    }
}
