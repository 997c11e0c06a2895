/*
 * Turns verification data and a display-mode params value into a card spec for the UI. createSpec
 * picks one of three builders by params subtype. Each builder returns Empty when there are no
 * verification methods; otherwise it fills a Card with a title, a validity text derived from
 * method states, an optional info text, tag groups and a button styled for that mode. The validity
 * text and the info text depend on each other: the info text appears only when there is no
 * validity text.
 */
package ru.hh.applicant.core.ui.skills_verification_card.converter

import cardparams.SkillsVerificationParams
import cardspec.DalleNorCardSpec
import cardspec.DalleNorCardSpec.Card
import cardspec.TagGroupSpec
import cardstrings.SkillsVerificationStrings

import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

import textres.toTextRes

import toothpick.InjectConstructor

import verification.filterByType
import verification.verifiableSkillName

@InjectConstructor
class DalleNorCardUiConverter {

    /**
     * The when has no else branch, so a new params subtype will not compile until it gets a branch
     * here and in buildButton.
     */
    fun createSpec(
        dalleNorData: DalleNorData,
        params: SkillsVerificationParams,
    ): DalleNorCardSpec = when (params) {
        is SkillsVerificationParams.Compact -> buildCompactCard(dalleNorData, params)
        is SkillsVerificationParams.Full -> buildFullCard(dalleNorData, params)
        is SkillsVerificationParams.Label -> buildLabelCard(dalleNorData, params)
    }

    private fun buildFullCard(
        dalleNorData: DalleNorData,
        params: SkillsVerificationParams,
    ): DalleNorCardSpec {
        val verificationMethods = dalleNorData.verificationMethods
        // Returning early means no Card is ever built with an empty tag list.
        if (verificationMethods.isEmpty()) return DalleNorCardSpec.Empty

        val validityText = verificationMethods.validityText()
        // With no LANG methods, takeIf yields null and the whole language group is null. For
        // example, one LANG and two SKILL methods give a titled language group and a titled skill
        // group, while SKILL methods alone give an untitled skill group.
        val langTagGroup = verificationMethods
            .filterByType(VerifiableType.LANG)
            .map { it.toTagSpec() }.takeIf(List<TagSpec>::isNotEmpty)
            ?.let { TagGroupSpec(TextRes.fromRes(SkillsVerificationStrings.languagesTitle), it) }
        // The skills group only gets a title when there is a language group as well
        val skillTagGroup = verificationMethods
            .filterByType(VerifiableType.SKILL)
            .map { it.toTagSpec() }
            .takeIf(List<TagSpec>::isNotEmpty)
            ?.let { TagGroupSpec(langTagGroup?.let { TextRes.fromRes(SkillsVerificationStrings.skillsTitle) }, it) }
        // Only the Full card splits tags by type into two groups.
        return Card(
            title = MTextSpec(
                text = TextRes.fromRes(SkillsVerificationStrings.cardTitle),
                typography = AlrorixTextTypography.TitleSemibold5,
            ),
            infoText = buildInfoText(
                dalleNorData.canShowVerificationMethodsInfo,
                validityText != null
            ),
            validityText = validityText,
            languageTagGroup = langTagGroup,
            skillTagGroup = skillTagGroup,
            button = params.buildButton(),
        )
    }

    /**
     * The Label card has a smaller, secondary-styled title and puts every method, whatever its
     * type, into the language slot without a group title.
     */
    private fun buildLabelCard(
        dalleNorData: DalleNorData,
        params: SkillsVerificationParams,
    ): DalleNorCardSpec {
        val verificationMethods = dalleNorData.verificationMethods
        if (verificationMethods.isEmpty()) return DalleNorCardSpec.Empty

        val validityText = verificationMethods.validityText()
        return Card(
            title = MTextSpec(
                text = TextRes.fromRes(SkillsVerificationStrings.cardTitle),
                typography = AlrorixTextTypography.LabelRegular3,
                style = MTextSpec.Style.Secondary,
            ),
            infoText = buildInfoText(
                dalleNorData.canShowVerificationMethodsInfo,
                validityText != null
            ),
            validityText = validityText,
            languageTagGroup = TagGroupSpec(title = null, items = verificationMethods.map { it.toTagSpec() }),
            skillTagGroup = null,
            button = params.buildButton(),
        )
    }

    /**
     * The Compact card uses its own title string and puts every method into the skill slot without
     * a group title, leaving the language slot empty.
     */
    private fun buildCompactCard(
        dalleNorData: DalleNorData,
        params: SkillsVerificationParams,
    ): DalleNorCardSpec {
        val verificationMethods = dalleNorData.verificationMethods
        if (verificationMethods.isEmpty()) return DalleNorCardSpec.Empty

        val validityText = verificationMethods.validityText()
        return Card(
            title = MTextSpec(
                text = TextRes.fromRes(SkillsVerificationStrings.compactTitle),
                typography = AlrorixTextTypography.TitleSemibold5,
            ),
            infoText = buildInfoText(
                dalleNorData.canShowVerificationMethodsInfo,
                validityText != null
            ),
            validityText = validityText,
            languageTagGroup = null,
            skillTagGroup = TagGroupSpec(title = null, items = verificationMethods.map { it.toTagSpec() }),
            button = params.buildButton(),
        )
    }

    // The info text is hidden while a validity banner is shown
    private fun buildInfoText(canShowVerificationMethodsInfo: Boolean, hasValidityBanner: Boolean) =
        if (canShowVerificationMethodsInfo && !hasValidityBanner) {
            TextRes.fromRes(SkillsVerificationStrings.verificationMethodsInfo)
        } else null

    /**
     * Maps the mode to a style, mode and size triple. For example, Full gives an accent primary
     * small button. The label text is the same in every mode.
     */
    private fun SkillsVerificationParams.buildButton(): ButtonSpec {
        val (accent, mode, size) = when (this) {
            is SkillsVerificationParams.Compact ->
                Triple(ButtonSpec.Style.Neutral, ButtonSpec.Mode.Secondary, ButtonSpec.Size.Medium)
            is SkillsVerificationParams.Full ->
                Triple(ButtonSpec.Style.Accent, ButtonSpec.Mode.Primary, ButtonSpec.Size.Small)
            is SkillsVerificationParams.Label ->
                Triple(ButtonSpec.Style.Accent, ButtonSpec.Mode.Secondary, ButtonSpec.Size.Medium)
        }
        return ButtonSpec(
            state = ButtonSpec.State(label = TextRes.fromRes(SkillsVerificationStrings.actionButton)),
            style = accent,
            mode = mode,
            size = size,
        )
    }

    /**
     * Checks every method's validity state and picks one banner string. The combined case is
     * tested first; otherwise a list holding both GRACE and EXPIRED would stop at the grace-only
     * branch. For example, [GRACE, EXPIRED] gives the combined text, [EXPIRED] gives the expired
     * text, and a list with neither state gives null.
     */
    private fun List<VerificationMethod>.validityText(): TextRes? {
        val hasGrace = any { it.validity.state == VerificationValidityState.GRACE }
        val hasExpired = any { it.validity.state == VerificationValidityState.EXPIRED }
        val stringKey: Int? = when {
            hasExpired && hasGrace -> SkillsVerificationStrings.graceAndExpiredValidity
            hasGrace -> SkillsVerificationStrings.graceValidity
            hasExpired -> SkillsVerificationStrings.expiredValidity
            else -> null
        }
        // A null key yields a null text, and that null is what lets buildInfoText show the info
        // text.
        return stringKey?.let { TextRes.fromRes(it) }
    }

    /**
     * The tag shows only the verifiable skill's name; the validity state plays no part in the tag.
     */
    private fun VerificationMethod.toTagSpec(): TagSpec =
        TagSpec(text = verifiableSkill.verifiableSkillName.toTextRes())
}
