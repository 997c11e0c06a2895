/*
 * Forwards only true values to the wrapped collector and silently drops every false value.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
