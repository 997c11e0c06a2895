package ru.hh.applicant.feature.job_search_status.presentation.choose_status

// No content type is set for the items
internal object ContentBItemTypeDefault : (Any?) -> Nothing? {
    /**
     * Returns null for every item, including null, so items share one type.
     */
    override operator fun invoke(item: Any?) = null
}
