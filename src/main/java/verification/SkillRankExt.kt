package verification

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank

/** The rank of the skill's highest verified level; null when none is verified. */
fun SmallVerifiableSkill.rankOf(): VerificationLevelRank? = skillverification.rankOf(this)
