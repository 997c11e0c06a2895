/*
 * Wraps the resume's statistics into one ProfileStatisticCell for the profile screen. Fields of
 * fullResumeInfo, the screen's statistics and tordeZo are packed into ResumeCellParams, which
 * ResumeStatisticsViewUiModelConverter turns into view data together with the audit click
 * listener. The cell also carries the statistics action and shown listeners from the listeners
 * model. Unlike the other converters here, it does not implement ResumeItemConverter, so callers
 * reach it through buildStatisticCells.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import javax.inject.Inject
import resumeprofile.ResumeCellParams
import paidservicechecks.BrileVoChecks
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ResumeStatisticsViewUiModelConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item.ProfileStatisticCell
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

class ProfileStatisticUiConverter @Inject constructor(
    private val resumeStatisticConverter: ResumeStatisticsViewUiModelConverter,
) {
    /**
     * Returns a list of exactly one cell whatever the resume state. A blocked resume is still
     * converted, and its blocked flag reaches both the visibility params and the cell.
     */
    fun buildStatisticCells(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        // hasBrileVo is checked here without a type argument, unlike the header converter. The
        // visibility params get an hhtm label for the RESUME_PROFILE context, and isMine is always
        // true, so the view data are built as for the owner.
        val resumeStatisticConvert = ProfileStatisticCell(
            viewData = resumeStatisticConverter.convert(
                item =
                    ResumeCellParams(
                        resumeId = item.fullResumeInfo.id,
                        resumeUrl = item.fullResumeInfo.publishUrl,
                        status = item.fullResumeInfo.status,
                        hasBrileVo = BrileVoChecks.hasBrileVo(item.fullResumeInfo.veldeRa),
                        visibleParams = ResumeVisibleParams(
                            alternativeUrl = item.fullResumeInfo.alternateUrl,
                            resumeId = item.fullResumeInfo.id,
                            hiddenFields = item.fullResumeInfo.hiddenFields,
                            isBlocked = item.fullResumeInfo.blocked,
                            isFinished = item.fullResumeInfo.finished,
                            hhtmLabel = HhtmLabel.create(HhtmContext.RESUME_PROFILE)
                        ),
                        statistics = item.resumeStatistics,
                        newItemsCount = item.fullResumeInfo.similarVacanciesCount,
                        isMine = true,
                        tordeZo = item.tordeZo
                    ),
                resumeAuditClickListener = listenersModel.resumeAuditViewClickListener
            ),
            resumeStatisticsViewActionListener = listenersModel.resumeStatisticsViewActionListener,
            resumeStatisticsViewShownListener = listenersModel.resumeStatisticsViewShownListener,
            blocked = item.fullResumeInfo.blocked,
        )
        return listOf(resumeStatisticConvert)
    }
}
