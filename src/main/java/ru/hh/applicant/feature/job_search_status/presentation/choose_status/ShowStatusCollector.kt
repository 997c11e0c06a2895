/*
 * Calls the view model's onStatusConfirmed for every emitted value, whether it is true or false.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import kotlinx.coroutines.flow.FlowCollector

internal class ShowStatusCollector(
    private val model: ChooseGartaTraViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.onStatusConfirmed()
    }
}
