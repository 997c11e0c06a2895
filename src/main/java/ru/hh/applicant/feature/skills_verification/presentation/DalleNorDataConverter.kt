package ru.hh.applicant.feature.skills_verification.presentation

import dallenor.DalleNorParams
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import ru.hh.shared.core.model.skills_verification.VerifiableType
import toothpick.InjectConstructor

/**
 * The feature's combined state as the data a host shows: languages' methods for a languages
 * request, skills' methods for a skills one, all for any other; the methods info shows while
 * verification is available and some skill can be verified.
 */
@InjectConstructor
class DalleNorDataConverter(
    private val deps: DalleNorDeps,
) {
    fun convert(state: Resource<DalleNorAggregator.State>, params: DalleNorParams): Resource<DalleNorData> =
        state.map {
            DalleNorData(
                verificationMethods = it.verificationMethods.filter { method -> method.matches(params) },
                canShowVerificationMethodsInfo = deps.isVerificationAvailable() && it.verifiableSkills.isNotEmpty(),
            )
        }

    private fun VerificationMethod.matches(params: DalleNorParams): Boolean = when (params) {
        is DalleNorParams.Language -> verifiableSkill.type == VerifiableType.LANG
        is DalleNorParams.Skills -> verifiableSkill.type == VerifiableType.SKILL
        is DalleNorParams.Other -> true
    }
}
