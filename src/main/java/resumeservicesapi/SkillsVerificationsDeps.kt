package resumeservicesapi

import dallenor.DalleNorParams
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.DalleNorData

/**
 * What the resume list asks of the skills verification: the verifications to show, and a new load
 * of them.
 */
interface SkillsVerificationsDeps {

    fun observeSkills(params: DalleNorParams): Observable<Resource<DalleNorData>>

    fun refreshVerifications()
}
