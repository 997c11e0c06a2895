package ru.hh.applicant.feature.job_search_status.data.converter

import gartatra.JobSearchNeedUpdateStatus
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.job_search_status.data.remote.model.JobSearchNeedUpdateStatusNetwork
import toothpick.InjectConstructor

/**
 * A missing flag shows no statuses; trigger names the app does not know are left out.
 */
@InjectConstructor
class JobSearchNeedUpdateStatusConverter {
    fun convert(item: JobSearchNeedUpdateStatusNetwork): JobSearchNeedUpdateStatus = JobSearchNeedUpdateStatus(
        showUserStatuses = item.showUserStatuses == true,
        secondsBeforeUpdate = item.secondsBeforeUpdate ?: 0L,
        forceUpdateTriggerNames = item.forceUpdateTriggerNames
            .mapNotNull { name -> GartaTraTrigger.entries.firstOrNull { it.triggerName == name } }
            .toSet(),
    )
}
