package skills

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill

/**
 * Whether two skill names name the same skill: they are compared ignoring case.
 */
fun isSameSkillName(first: String, second: String): Boolean = first.equals(second, ignoreCase = true)

/**
 * Whether the skill was verified at some level already, so that choosing a level not verified
 * for it asks the user first.
 */
fun isVerifiable(skill: SmallVerifiableSkill): Boolean = skill.verifiedLevels.isNotEmpty()
