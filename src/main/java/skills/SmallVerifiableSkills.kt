package skills

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableSkill

/**
 * The skill as the skill levels step lists it: known by its name, with no level chosen or verified
 * yet.
 */
fun VerifiableSkill.toSmall(): SmallVerifiableSkill =
    SmallVerifiableSkill(id = name, name = name, chosenLevel = null, verifiedLevels = emptyList())
