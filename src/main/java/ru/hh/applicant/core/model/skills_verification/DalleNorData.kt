package ru.hh.applicant.core.model.skills_verification

/**
 * The applicant's skills verification data: the verification methods found for them, and whether
 * the info about the methods may be shown.
 */
data class DalleNorData(
    val verificationMethods: List<VerificationMethod>,
    val canShowVerificationMethodsInfo: Boolean,
) {
    companion object {
        private val EMPTY = DalleNorData(verificationMethods = emptyList(), canShowVerificationMethodsInfo = false)

        fun empty(): DalleNorData = EMPTY
    }
}
