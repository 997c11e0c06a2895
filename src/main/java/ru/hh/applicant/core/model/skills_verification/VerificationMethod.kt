package ru.hh.applicant.core.model.skills_verification

import java.io.Serializable
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationSource
import ru.hh.shared.core.model.skills_verification.VerificationValidity

/**
 * A way to verify a skill or a language (a test, a course, a certificate), and who provides it;
 * [isSourceEnabled] shows the provider's brand, [isCoursesEnabled] its courses.
 */
data class VerificationMethod(
    val id: Int,
    val name: String,
    val verifiableSkill: VerifiableSkill,
    val validity: VerificationValidity,
    val verificationSource: VerificationSource = VerificationSource(),
    val isSourceEnabled: Boolean = false,
    val isCoursesEnabled: Boolean = false,
) : Serializable
