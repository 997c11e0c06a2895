/*
 * Builds the visibility row: convert always returns one cell whose subtitle is the string that
 * accessText picks for the resume's AccessState. The row is disabled for a blocked resume, and its
 * tap goes to titleDetailChevronCellClickListener with EDIT_VISIBILITY_INFO.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import resume.screen3.ResumeScreenInfo
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor

/**
 * The status block's row of who sees the resume; a tap opens its visibility settings.
 */
@InjectConstructor
class ResumeVisibilityStatusUiConverter(
    private val resourceSource: ResourceSource,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> = listOf(
        CompoundCell(
            id = "resume_visibility",
            title = TitleModel(resourceSource.getString(R.string.resume_profile_visibility_title)),
            subtitle = resourceSource.getString(accessText(item.fullResumeInfo.access.accessState)),
            isDisabled = item.fullResumeInfo.blocked,
            separatorType = SeparatorType.LR16,
            action = ResumeAction.EDIT_VISIBILITY_INFO,
            onClick = listenersModel.titleDetailChevronCellClickListener::onClick,
        )
    )

    /**
     * This when is used as an expression with no else branch, so it has to cover every AccessState
     * value; adding a value fails compilation until it gets a string here.
     */
    private fun accessText(state: AccessState): Int = when (state) {
        AccessState.EVERYONE -> R.string.resume_profile_visibility_everyone
        AccessState.CLIENTS -> R.string.resume_profile_visibility_clients
        AccessState.BLACKLIST -> R.string.resume_profile_visibility_blacklist
        AccessState.WHITELIST -> R.string.resume_profile_visibility_whitelist
        AccessState.DIRECT -> R.string.resume_profile_visibility_direct
        // UNKNOWN shares the no-one text with NO_ONE instead of naming any audience, so an
        // unrecognised state falls back to that same wording.
        AccessState.NO_ONE, AccessState.UNKNOWN -> R.string.resume_profile_visibility_no_one
    }
}
