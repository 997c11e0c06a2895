package ru.hh.android._mediator.resume.list.deps

import dallenor.DalleNorParams
import io.reactivex.Observable
import resource.Resource
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import toothpick.InjectConstructor

/**
 * The skills verifications of the skills verification feature, reached through its facade on
 * each call.
 */
@InjectConstructor
class ResumeListSkillsVerificationsDepsImpl : SkillsVerificationsDeps {

    override fun observeSkills(params: DalleNorParams): Observable<Resource<DalleNorData>> =
        DalleNorFacade().api().observeSkillsVerifications(params)

    /**
     * Loads the verifications again, when the skills verification is on.
     */
    override fun refreshVerifications() {
        DalleNorFacade().api().resetIfAllowed()
    }
}
