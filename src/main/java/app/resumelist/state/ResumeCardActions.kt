/*
 * Collects the callbacks the resume list UI raises into one object, so composables take a single
 * parameter instead of many lambdas. Calls aimed at one resume pass its id as a String; the others
 * carry a button type, a statistics item or a card model, or take nothing.
 */
package app.resumelist.state

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem

/**
 * Stable tells Compose that callers can skip recomposition when the same actions instance is
 * passed again.
 */
@Stable
interface ResumeCardActions {

    fun onRetry()
    fun onOpenResumeEditor()
    fun onOpenResumeSettings()
    fun onResumeClick(resumeId: String)
    fun onResumePublish(resumeId: String)
    /**
     * Primary and secondary button taps carry the same ResumeListButtonType; only the method called
     * tells them apart.
     */
    fun onButtonClick(buttonType: ResumeListButtonType)
    fun onSecondaryButtonClick(buttonType: ResumeListButtonType)
    fun onShowMore()
    fun onRefresh()
    fun onResumeDelete(resumeId: String)
    fun onCreateResume()
    fun onItemClick(item: ResumeStatisticsCardUiItem)
    /**
     * Takes the whole card model rather than an id, so the handler gets every field of the card
     * that was shown.
     */
    fun onCardShown(model: ResumeCardModel)
    fun onDismiss()
    fun onOpenGartaTra()
    fun onCloseBanner()
    fun onResumeArchive(resumeId: String)
    fun onBack()
}
