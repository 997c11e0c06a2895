package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import cells.base.BaseCell
import resume.screen3.ResumeScreenInfo
import ru.hh.android.R
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor

/**
 * The card of the resume's key skills beside the verification: the skills, with how many of them
 * are verified; a tap opens the key skills, and the card reports each time it is shown.
 */
@InjectConstructor
class ResumeKeySkillsCardUiConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(item: ResumeScreenInfo, dalleNorData: DalleNorData, listenersModel: DraviBexListenersModel): BaseCell =
        CompoundCell(
            id = "key_skills_card",
            title = TitleModel(item.fullResumeInfo.skillSet.joinToString(), maxLines = MAX_LINES),
            subtitle = resourceSource.getString(R.string.resume_profile_verified_skills, dalleNorData.verifiedSkills.size),
            isDisabled = item.fullResumeInfo.blocked,
            separatorType = SeparatorType.NONE,
            action = Unit,
            onClick = { listenersModel.skillsCardClickListener() },
        ).apply { shownListener = listenersModel.skillsCardShownListener }

    private companion object {
        const val MAX_LINES = 3
    }
}
