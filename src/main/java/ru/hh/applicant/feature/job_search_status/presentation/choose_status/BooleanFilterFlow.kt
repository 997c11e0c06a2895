package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the `true` values of [flow]. */
class BooleanFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Every collection collects the upstream flow again, passing only its true values on.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector(collector))
    }
}
