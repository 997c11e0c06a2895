package ru.hh.applicant.feature.job_search_status.data.converter

import gartatra.JobSearchNeedUpdateStatus
import ru.hh.applicant.feature.job_search_status.data.remote.model.JobSearchNeedUpdateStatusNetwork
import toothpick.InjectConstructor

/**
 * A missing flag means no update is asked for.
 */
@InjectConstructor
class JobSearchNeedUpdateStatusConverter {
    fun convert(item: JobSearchNeedUpdateStatusNetwork): JobSearchNeedUpdateStatus =
        JobSearchNeedUpdateStatus(needUpdate = item.needUpdate == true)
}
