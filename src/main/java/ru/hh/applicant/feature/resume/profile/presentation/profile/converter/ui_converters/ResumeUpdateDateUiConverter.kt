/*
 * Decides whether the status block gets the update-date row and builds it, so convert returns
 * either an empty list or one CompoundCell. While item.isUpdateDateProgress is true, the row shows
 * the progress text and is marked disabled. A tap sends UPDATE_PUBLISH_DATE to the shared
 * title-loadable-detail click listener, and each showing reports that same action to its shown
 * listener.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import resume.screen3.ResumeScreenInfo
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor

/**
 * The status block's row that raises a published resume in the search, while the server lets it
 * be updated; it says so while the update runs.
 */
@InjectConstructor
class ResumeUpdateDateUiConverter(
    private val resourceSource: ResourceSource,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        val resume = item.fullResumeInfo
        // Both conditions must hold: a resume that is not PUBLISHED, or one with
        // canPublishOrUpdate false, gets no row at all.
        if (resume.status != ResumeStatus.PUBLISHED || !resume.canPublishOrUpdate) return emptyList()
        // For example, isUpdateDateProgress true picks the progress string and false picks the
        // action string; the same flag also sets isDisabled below.
        val detail = if (item.isUpdateDateProgress) R.string.resume_profile_update_date_progress else R.string.resume_profile_update_date_action
        return listOf(
            CompoundCell(
                id = "resume_update_date",
                title = TitleModel(resourceSource.getString(R.string.resume_profile_update_date_title)),
                subtitle = resourceSource.getString(detail),
                isDisabled = item.isUpdateDateProgress,
                separatorType = SeparatorType.NONE,
                action = ResumeAction.UPDATE_PUBLISH_DATE,
                onClick = listenersModel.titleLoadableDetailCellClickListener::onClick,
            ).apply { shownListener = { listenersModel.titleLoadableDetailCellShownListener(ResumeAction.UPDATE_PUBLISH_DATE) } }
        )
    }
}
