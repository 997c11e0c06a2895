/*
 * Checks how DalleNorCardUiConverter turns verification methods into a card spec. Methods are
 * split into a language group and a skill group by their VerifiableType, and the validity banner
 * follows the methods' validity states. The info text shows only when no banner does. Empty data
 * gives the Empty spec under Compact params.
 */
package ru.hh.applicant.core.ui.skills_verification_card

import cardparams.SkillsVerificationParams
import cardspec.DalleNorCardSpec
import cardstrings.SkillsVerificationStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.core.ui.skills_verification_card.converter.DalleNorCardUiConverter
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationValidity
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.toTextRes

class DalleNorCardUiConverterTest {

    private val converter = DalleNorCardUiConverter()

    /**
     * The id also names the method, as "method 1", so only the skill name, its type and the
     * validity state differ between test methods.
     */
    private fun method(id: Int, name: String, type: VerifiableType, state: VerificationValidityState) =
        VerificationMethod(id, "method $id", VerifiableSkill(name, type), VerificationValidity(state))

    @Test
    fun `the full card groups languages and skills, and a validity banner hides the info text`() {
        val data = DalleNorData(
            verificationMethods = listOf(
                method(1, "English", VerifiableType.LANG, VerificationValidityState.GRACE),
                method(2, "Kotlin", VerifiableType.SKILL, VerificationValidityState.EXPIRED),
                method(3, "Java", VerifiableType.SKILL, VerificationValidityState.EFFECTIVE),
            ),
            canShowVerificationMethodsInfo = true,
        )

        val card = converter.createSpec(data, SkillsVerificationParams.Full) as DalleNorCardSpec.Card

        // With one method in GRACE and one EXPIRED, the banner is the grace-and-expired text, and
        // infoText is null even though canShowVerificationMethodsInfo is true.
        assertEquals(TextRes.fromRes(SkillsVerificationStrings.graceAndExpiredValidity), card.validityText)
        assertNull(card.infoText)
        assertEquals(TextRes.fromRes(SkillsVerificationStrings.languagesTitle), card.languageTagGroup?.title)
        assertEquals(listOf("English".toTextRes()), card.languageTagGroup?.items?.map { it.text })
        assertEquals(TextRes.fromRes(SkillsVerificationStrings.skillsTitle), card.skillTagGroup?.title)
        // Skills keep the order of the methods, Kotlin before Java, and English goes only into the
        // language group.
        assertEquals(listOf("Kotlin".toTextRes(), "Java".toTextRes()), card.skillTagGroup?.items?.map { it.text })
    }

    @Test
    fun `without a language the skills go untitled, the info text shows with no banner, and no methods give no card`() {
        val data = DalleNorData(
            verificationMethods = listOf(method(1, "Kotlin", VerifiableType.SKILL, VerificationValidityState.EFFECTIVE)),
            canShowVerificationMethodsInfo = true,
        )

        val card = converter.createSpec(data, SkillsVerificationParams.Full) as DalleNorCardSpec.Card

        // The only method is EFFECTIVE, so there is no banner and the info text shows.
        assertNull(card.validityText)
        assertEquals(TextRes.fromRes(SkillsVerificationStrings.verificationMethodsInfo), card.infoText)
        assertNull(card.languageTagGroup)
        // With no language group, the skill group carries no title.
        assertNull(card.skillTagGroup?.title)
        // Data with no methods gives the Empty spec; this case runs only with Compact params.
        assertEquals(DalleNorCardSpec.Empty, converter.createSpec(DalleNorData.empty(), SkillsVerificationParams.Compact))
    }
}
