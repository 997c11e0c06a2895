package ru.hh.applicant.feature.marketplace.mentor_list.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.MentorListFragment
import toothpick.InjectConstructor

/**
 * The mentor list feature's API.
 */
@InjectConstructor
class MentorListApi {

    /**
     * The mentors' purpose that a paid service stands for: the list filtered by it shows the
     * mentors who give that service. The purpose is known by the service's analytic id.
     */
    fun getMentorCategory(serviceId: ApplicantServiceId): String = serviceId.analyticId

    /** The mentor list, opened with [params]. */
    fun createFragment(params: MentorListParams): Fragment = MentorListFragment.newInstance(params)
}
