package ru.hh.applicant.core.model.job_search

/**
 * The applicant's job search status, with the id the server knows it by.
 */
enum class SearchStatus(val id: String) {
    ACTIVE_SEARCH("active_search"),
    LOOKING_FOR_OFFERS("looking_for_offers"),
    HAS_JOB_OFFER("has_job_offer"),
    ACCEPTED_JOB_OFFER("accepted_job_offer"),
    NOT_LOOKING_FOR_JOB("not_looking_for_job"),
    OTHER("other"),
    NOT_SPECIFIED("not_specified"),
}
