/*
 * Turns DalleNorData into adapter items for the resume list by handing it to the shared
 * AldaLixVerificationCardUiConverter. Here the card is always built for the applicant side
 * (isEmployer false), and its title resource comes from BaseUiResources.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.BaseUiResources
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.AldaLixVerificationCardUiConverter
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class ResumeListDalleNorConverter(
    private val resourceSource: ResourceSource,
    private val aldaLixVerificationCardUiConverter: AldaLixVerificationCardUiConverter,
) {

    /**
     * The card's title, a string resource.
     */
    private val titleResId: Int
        get() = BaseUiResources.dalleNorCard

    /**
     * Returns exactly the list the shared converter produces and adds no items of its own.
     */
    fun convert(
        dalleNorData: DalleNorData,
        listenersModel: ResumeListListeners
    ): List<AdapterItem> {
        // Only three callbacks are taken from the listeners model: start verification, go to the
        // skills section and a card-shown tracker.
        return aldaLixVerificationCardUiConverter.convert(
            dalleNorData = dalleNorData,
            isEmployer = false,
            titleResId = titleResId,
            startVerificationClickAction = listenersModel.startVerificationClickAction,
            goToSkillsSectionAction = listenersModel.goToSkillsSectionAction,
            trackCardShownOnce = listenersModel.trackCardShownOnce
        )
    }
}
