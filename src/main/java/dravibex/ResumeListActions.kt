package dravibex

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem

/**
 * What the resume list screen's contents report: taps on the list, its cards and their buttons,
 * the cards and buttons that came into view, the pull to reload and the merge mode's close.
 */
@Stable
interface ResumeListActions {
    fun onRetry()
    fun onOpenResumeEditor()
    fun onOpenResumeSettings()
    fun onResumeCardShown(resumeId: String)
    fun onResumeDelete(resumeId: String)
    fun onDeleteResumeButtonClick(resumeId: String)
    fun onGartaTraShown()
    fun onOpenGartaTra()
    fun onResumeArchive(resumeId: String)
    fun onAutoRenewalShown(resumeId: String)
    fun onCloseBanner()
    fun onCreateResume()
    fun onResumeButtonShown(buttonType: ResumeListButtonType)
    fun onRefresh()
    fun onButtonClick(buttonType: ResumeListButtonType)
    fun onStatusCardLinkClick(model: ResumeCardModel)
    fun onDismiss()
    fun onItemClick(item: ResumeStatisticsCardUiItem)
    fun onCloseClick()
    fun onMergeResumesCloseClick()
}
