/*
 * Turns verification methods and quiz results into string maps of analytics parameters, with
 * booleans and ids rendered via toString. Method, quiz-result and reconfirm maps share the test
 * name, brand flag, paid-click flag and source name keys. Quiz results add a result type and both
 * ids, while reconfirm params add a banner flag.
 */
package analytics.verification

import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.domain.model.QuizResult
import ru.hh.shared.core.model.skills_verification.VerificationStatus
import ru.hh.shared.core.model.skills_verification.VerificationValidityState

/**
 * isBrand comes from isSourceEnabled and isPaidClick from isCoursesEnabled, the same mapping the
 * other builders use.
 */
internal fun VerificationMethod.methodParams() = mapOf(
    "verificationTestName" to name,
    "isBrand" to isSourceEnabled.toString(),
    "isPaidClick" to isCoursesEnabled.toString(),
    "nameBrand" to verificationSource.name
)

internal fun QuizResult.quizResultParams() = mapOf(
    "verificationTestName" to name,
    "isBrand" to isSourceEnabled.toString(),
    "isPaidClick" to isCoursesEnabled.toString(),
    "nameBrand" to source.name,
    "resultType" to status.toResultType(),
    "verificationMethodId" to methodId.toString(),
    "verificationSourceId" to source.id.toString()
)

internal fun VerificationMethod.methodIdParams() = mapOf(
    "verificationMethodId" to id.toString(),
    "verificationSourceId" to verificationSource.id.toString()
)

/**
 * reconfirmBanner is "true" only in the GRACE or EXPIRED validity state and "false" in any other.
 */
internal fun VerificationMethod.reconfirmParams() = mapOf(
    "verificationTestName" to name,
    "isBrand" to isSourceEnabled.toString(),
    "isPaidClick" to isCoursesEnabled.toString(),
    "nameBrand" to verificationSource.name,
    "reconfirmBanner" to (validity.state == VerificationValidityState.GRACE || validity.state == VerificationValidityState.EXPIRED).toString()
)

/**
 * SUCCESS maps to "1"; every other status maps to "0".
 */
private fun VerificationStatus.toResultType() = if (this == VerificationStatus.SUCCESS) "1" else "0"
