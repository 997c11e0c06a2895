package skillverification

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank

/**
 * The rank of a verified skill: the highest of its verified levels, or null when none is verified.
 */
fun rankOf(skill: SmallVerifiableSkill): VerificationLevelRank? =
    skill.verifiedLevels.maxByOrNull { it.rank.rank }?.rank
