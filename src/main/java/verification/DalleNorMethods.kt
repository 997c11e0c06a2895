package verification

import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType

/**
 * The methods that verify a skill of [type], in their order.
 */
fun List<VerificationMethod>.filterByType(type: VerifiableType): List<VerificationMethod> =
    filter { it.verifiableSkill.type == type }

/**
 * The name the skill is shown under.
 */
val VerifiableSkill.verifiableSkillName: String
    get() = name
