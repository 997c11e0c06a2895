package ru.hh.applicant.core.model.skills_verification

/**
 * The applicant's skills verification data: the verification methods found for them, and whether
 * the info about the methods may be shown; the skills of theirs already verified, and those they may
 * verify.
 */
data class DalleNorData(
    val verificationMethods: List<VerificationMethod>,
    val canShowVerificationMethodsInfo: Boolean,
    val verifiedSkills: List<SmallVerifiableSkill> = emptyList(),
    val verifiableSkills: List<SmallVerifiableSkill> = emptyList(),
) {
    companion object {
        private val EMPTY = DalleNorData(verificationMethods = emptyList(), canShowVerificationMethodsInfo = false)

        fun empty(): DalleNorData = EMPTY
    }
}
