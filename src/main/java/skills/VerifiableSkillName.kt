package skills

import ru.hh.shared.core.model.skills_verification.VerifiableSkill

/**
 * The name the skill is shown and reported under.
 */
fun VerifiableSkill.getSkillName(): String = name
