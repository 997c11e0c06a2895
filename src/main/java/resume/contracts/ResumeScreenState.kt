/*
 * A contract for a resume screen: a stream of section state, a profile stream wrapped in Resource,
 * and refresh and back actions.
 */
package resume.contracts

import io.reactivex.Observable
import resource.Resource
import sections.ResumeSectionsState
import ru.hh.applicant.core.model.profile.ApplicantProfile

interface ResumeScreenState {
    fun observeSections(): Observable<ResumeSectionsState>
    fun observeProfile(): Observable<Resource<ApplicantProfile>>

    fun onRefresh()
    fun onBack()
}
