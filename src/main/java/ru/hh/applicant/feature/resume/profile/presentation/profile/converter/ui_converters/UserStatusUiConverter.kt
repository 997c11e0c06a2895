/*
 * Emits the job-search-status row, or an empty list. The status comes from the screen item first
 * and otherwise from ProfileHeaderProvider's stored user statuses. The row appears only when
 * getGartaTraAvailability returns exactly 1. ProfileExperienceProvider supplies a color by status
 * id, used for both the title text and the indicator.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter

import resume.profile.deps.ProfileExperienceProvider
import resume.profile.deps.ProfileHeaderProvider

import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.SeveralOrdersCell

import titles.TitleModel
import resume.screen3.ResumeScreenInfo

import toothpick.InjectConstructor

@InjectConstructor
internal class UserStatusUiConverter(
    private val localUserSource: ProfileHeaderProvider,
    private val jobStatusFeatureSource: ProfileExperienceProvider,
) : ResumeItemConverter {

    override fun convert(
        item: ResumeScreenInfo,
        listenersModel: DraviBexListenersModel,
    ): List<AdapterItem> {
        // If both sources are null, status is null. A null id then goes to getStatusColor and
        // EDIT_JOB_SEARCH_STATUS, and the title uses getDefaultStatusName.
        val status = item.gartaTra ?: localUserSource.getUserStatuses()?.gartaTra
        // Any value other than 1, including 0, hides the row.
        val canEditGartaTra = localUserSource.getGartaTraAvailability() == 1
        val statusColor = jobStatusFeatureSource.getStatusColor(status?.id)
        // This cell ignores fullResumeInfo.blocked and is always enabled. The status id inside the
        // action tells the click handler which status is current.
        return if (canEditGartaTra) {
            listOf(
                SeveralOrdersCell(
                    id = "job_search_status",
                    title = TitleModel.text(
                        status?.name ?: jobStatusFeatureSource.getDefaultStatusName(),
                        color = statusColor,
                    ),
                    subtitle = null,
                    indicatorColor = statusColor,
                    isDisabled = false,
                    separatorType = SeparatorType.LR16,
                    type = ResumeAction.EDIT_JOB_SEARCH_STATUS(status?.id),
                    onClickListener = listenersModel.titleSubtitleChevronCellClickListener,
                )
            )
        } else {
            // When editing is unavailable, nothing is shown, not even a disabled row.
            listOf()
        }
    }
}
