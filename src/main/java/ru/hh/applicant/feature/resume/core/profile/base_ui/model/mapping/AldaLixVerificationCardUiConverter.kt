package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import androidx.annotation.StringRes
import dallenor.DalleNorEvent
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.BaseUiResources
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.AldaLixVerificationCardCell
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The skills verification card: the methods the applicant may verify skills by, an offer to start
 * and a way to the skills they verified. An employer sees the card without its actions.
 */
@InjectConstructor
class AldaLixVerificationCardUiConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * No card while the methods info may not be shown or no method is found.
     */
    fun convert(
        dalleNorData: DalleNorData,
        isEmployer: Boolean,
        @StringRes titleResId: Int,
        startVerificationClickAction: (DalleNorEvent) -> Unit,
        goToSkillsSectionAction: (DalleNorEvent) -> Unit,
        trackCardShownOnce: (DalleNorEvent) -> Unit,
    ): List<AdapterItem> {
        val methods = dalleNorData.verificationMethods
        if (!dalleNorData.canShowVerificationMethodsInfo || methods.isEmpty()) {
            return emptyList()
        }
        // A card of one kind of skill names it; one that mixes skills and languages names none.
        val event = DalleNorEvent(
            type = methods.map { it.verifiableSkill.type }.distinct().singleOrNull(),
            testList = methods.map { it.name },
            reconfirmBanner = methods.any { it.validity.state != VerificationValidityState.EFFECTIVE },
        )
        val hasVerified = methods.any { it.validity.state != VerificationValidityState.EXPIRED }
        val card = AldaLixVerificationCardCell(
            title = resourceSource.getString(titleResId),
            methods = methods.map { "${it.verifiableSkill.name}: ${it.name}" },
            verifyText = resourceSource.getString(BaseUiResources.dalleNorVerify).takeIf { !isEmployer },
            skillsText = resourceSource.getString(BaseUiResources.dalleNorSkills).takeIf { !isEmployer && hasVerified },
            onVerifyClick = { startVerificationClickAction(event) },
            onSkillsClick = { goToSkillsSectionAction(event) },
        ).withOnShown { trackCardShownOnce(event) }
        return listOf(card)
    }
}
