package keyskills

import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import skillverification.rankOf

/**
 * Lookups in the applicant's skills for the key skills' analytics.
 */
object CollectionUtils {

    /**
     * How the skill named [keySkill] is verified among [skills] (names match whatever their case):
     * the rank of its highest verified level, lower-cased, or "none" when it isn't verified.
     */
    fun getVerificationType(skills: List<SmallVerifiableSkill>, keySkill: String): String =
        skills.firstOrNull { it.name.equals(keySkill, ignoreCase = true) }
            ?.let(::rankOf)
            ?.name
            ?.lowercase()
            ?: "none"
}
