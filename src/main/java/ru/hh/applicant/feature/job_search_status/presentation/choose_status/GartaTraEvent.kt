/*
 * Events the choose-status flow sends to its host: an error message resource, close, loading, or
 * finish.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.annotation.StringRes

sealed class GartaTraEvent {
    class ShowErrorEvent(@StringRes val errorMessageResId: Int) : GartaTraEvent()
    class CloseEvent : GartaTraEvent()
    class LoadingEvent : GartaTraEvent()
    class FinishEvent : GartaTraEvent()
}
