package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem

/**
 * What the choose employer sheet shows: the employers the offer may have come from, the options
 * for when there are none, a load error, or loading. Every state keeps the sheet's title.
 */
sealed class ChooseEmployerState {

    abstract val title: String

    data class LoadingState(override val title: String) : ChooseEmployerState()

    data class ErrorState(val error: Throwable, override val title: String) : ChooseEmployerState()

    data class EmptyState(
        override val title: String,
        val description: String,
        val retryButtonTitle: String
    ) : ChooseEmployerState()

    /**
     * With an offer still pending several employers may be picked; an accepted offer names one.
     */
    data class EmployersState(
        val employers: List<EmployerListItem>,
        val hasOffer: Boolean,
        val acceptedOffer: Boolean,
        override val title: String
    ) : ChooseEmployerState() {

        val isMultiChoice: Boolean
            get() = hasOffer

        /** Something is picked, so the choice may be sent. */
        val canFinish: Boolean
            get() = employers.any { it.selected }

        val isEmployersEmpty: Boolean
            get() = employers.isEmpty()
    }
}
