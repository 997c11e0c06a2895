/*
 * Pairs each skill name with a verification rank and a verified flag, and can sort the result.
 * Names match case-insensitively, and the first hit in each list is taken.
 */
package resume.wizard

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import skillverification.rankOf

fun Iterable<String>.matchSkills(
  verifiedSkills: List<SmallVerifiableSkill>,
  verifiableSkills: List<SmallVerifiableSkill>,
): List<Triple<String, VerificationLevelRank?, Boolean /*isSkillVerified*/>> = map { skill ->
  val verifiedSkill: SmallVerifiableSkill? = verifiedSkills.find { e -> skill.equals(e.name, ignoreCase = true) }
  val verifiableSkill: SmallVerifiableSkill? = verifiableSkills.find { e -> skill.equals(e.name, ignoreCase = true) }
  // The verifiable skill's chosen level rank is used first, then the verified skill's rank, and
  // otherwise null.
  val rank = verifiableSkill?.chosenLevel?.rank ?: when {
    verifiedSkill != null -> rankOf(verifiedSkill)
    else -> null
  }
  Triple(skill, rank, verifiedSkill != null)
}

fun Iterable<String>.matchAndSortSkills(
  verifiedSkills: List<SmallVerifiableSkill>,
  verifiableSkills: List<SmallVerifiableSkill>,
): List<Triple<String, VerificationLevelRank?, Boolean /*isSkillVerified*/>> =
  matchSkills(verifiedSkills, verifiableSkills).sortByRankAndVerified()

private fun List<Triple<String, VerificationLevelRank?, Boolean /*isSkillVerified*/>>.sortByRankAndVerified() =
  sortedWith(
    compareByDescending<Triple<String, VerificationLevelRank?, Boolean>> { (_, rank, _) -> rank?.rank }.thenByDescending { (_, _, isVerified) -> isVerified }
  )
