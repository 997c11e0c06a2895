package ru.hh.applicant.feature.skills_verification.domain.model

import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationSource
import ru.hh.shared.core.model.skills_verification.VerificationStatus

/**
 * The end of a verification method's quiz: how it ended, its score, the skills it checked, and what
 * the method offers after it (its own icon with [isSourceEnabled], its courses with
 * [isCoursesEnabled]), and the method's provider.
 */
data class QuizResult(
    val methodId: Int,
    val name: String,
    val status: VerificationStatus,
    val score: Score,
    val verifiableSkills: List<VerifiableSkill>,
    val isSourceEnabled: Boolean,
    val methodIcon: MethodIcon?,
    val isCoursesEnabled: Boolean,
    val content: String?,
    val courseUrl: String?,
    val source: VerificationSource = VerificationSource(),
) {

    data class Score(val actual: Int, val max: Int)

    /**
     * The addresses of the method's icon for the light and the dark theme.
     */
    data class MethodIcon(val lightUrl: String?, val darkUrl: String?)
}
