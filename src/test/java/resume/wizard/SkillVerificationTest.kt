/*
 * Checks matchAndSortSkills, which pairs a resume's skill names with verified and verifiable
 * skills. It returns each name with a level and a verified flag, ordered by level and then by the
 * flag.
 */
package resume.wizard

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank.ADVANCED
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank.BASE
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank.MEDIUM

class SkillVerificationTest {

    /**
     * The id and the name both take the given name. chosen comes before the vararg as a positional
     * parameter, so a skill with only verified levels needs an explicit null.
     */
    private fun skill(name: String, chosen: VerificationLevelRank? = null, vararg verified: VerificationLevelRank) =
        SmallVerifiableSkill(name, name, chosen?.let(::VerificationLevel), verified.map(::VerificationLevel))

    @Test
    fun `skills are ranked by the chosen level, else the highest verified one, and sorted highest first, verified first`() {
        val verified = listOf(skill("kotlin", null, BASE, ADVANCED), skill("sql", null, MEDIUM))
        val verifiable = listOf(skill("SQL", BASE), skill("git", MEDIUM))

        // Matching ignores case, and the result keeps the resume's spelling. sql gets BASE from
        // its chosen level rather than the verified MEDIUM, yet it stays verified. Git's MEDIUM
        // puts it above sql even though sql is verified. docker matches nothing and comes last
        // with no level.
        val sorted = listOf("Git", "docker", "sql", "Kotlin").matchAndSortSkills(verified, verifiable)

        assertEquals(
            listOf(
                Triple("Kotlin", ADVANCED, true),
                Triple("Git", MEDIUM, false),
                Triple("sql", BASE, true),
                Triple("docker", null, false),
            ),
            sorted,
        )
    }
}
