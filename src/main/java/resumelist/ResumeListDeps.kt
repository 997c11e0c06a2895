package resumelist

import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.profile.ApplicantProfile

/**
 * The applicant's profile, the entry point of the old resume list: the list shows once it is had.
 */
interface ResumeListDeps {

    fun observeEntryPoint(): Observable<Resource<ApplicantProfile>>
}
