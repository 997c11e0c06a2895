package ru.hh.applicant.core.model.skills_verification

import ru.hh.shared.core.model.skills_verification.VerificationLevel

/**
 * A skill of the resume that can be verified: the level the applicant chose for it and the levels
 * already verified.
 */
data class SmallVerifiableSkill(
    val id: String,
    val name: String,
    val chosenLevel: VerificationLevel?,
    val verifiedLevels: List<VerificationLevel>,
)
