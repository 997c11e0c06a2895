/*
 * Facade class that host code calls to drive the resume video entrypoint. Deletion is a two-step
 * exchange: deleteVideo sends a wish to ResumeVideoDialogsFeature, and the outcome comes back
 * separately through observeDeleteVideoResult. Navigation is handed to the host's
 * ResumeVideoEntrypointDeps, which opens the entrypoint screen, shows the about-me bottom sheet
 * and closes. The exit stream is read from a shared signal source that something else fires.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import com.badoo.mvicore.extension.newsObservable
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.resume_video_entrypoint.analytics.SelectPhotoVideoDialogAnalytics
import ru.hh.applicant.feature.resume.resume_video_entrypoint.domain.ResumeVideoDialogsFeature
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.ResumeVideoEntrypointParams
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.model.VideoActionItem
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me.VideoAboutMeBottomSheetParams
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me.screen.VideoAboutMeDialogScreen
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
class ResumeVideoEntrypointApi(
    private val deps: ResumeVideoEntrypointDeps,
    private val deleteVideoDialogsFeature: ResumeVideoDialogsFeature,
    private val selectPhotoVideoDialogAnalytics: SelectPhotoVideoDialogAnalytics,
    private val exitVideoAboutMeSignalSource: ExitVideoAboutMeBottomSheetSignalSource,
) {

    /**
     * Returns nothing; the delete outcome arrives later through observeDeleteVideoResult, so
     * callers wanting it must subscribe there.
     */
    fun deleteVideo() {
        deleteVideoDialogsFeature.accept(ResumeVideoDialogsFeature.Wish.DeleteVideo)
    }

    // Emits true when the video was deleted, false otherwise
    fun observeDeleteVideoResult(): Observable<Boolean> {
        // Reads the feature's news stream, not its state, and maps each news item to exactly one
        // Boolean.
        return deleteVideoDialogsFeature.newsObservable()
            .map { news ->
                when (news) {
                    is ResumeVideoDialogsFeature.News.Deleted -> true
                    is ResumeVideoDialogsFeature.News.NotDeleted -> false
                }
            }
    }

    /**
     * Relays each signal from the injected source; nothing in this class emits into it.
     */
    fun observeExitAboutMe(): Observable<Unit> {
        return exitVideoAboutMeSignalSource.asObservable()
    }

    fun openVideoEntrypoint(
        action: ResumeAction,
        resumeId: String,
        currentArtifactId: String,
        canRemovePhoto: Boolean,
    ) {
        // Arguments pass into the params object in the same order as the parameters arrive.
        val params = ResumeVideoEntrypointParams(action, resumeId, currentArtifactId, canRemovePhoto)
        // The analytics event is recorded before navigation is handed to deps, so it fires even if
        // the host's open call fails.
        selectPhotoVideoDialogAnalytics.trackOpenDialog()
        deps.openVideoEntrypointScreen(params)
    }

    fun showAboutMeBottomSheet() {
        // The sheet offers the same two actions every time, rerecord then remove, converted to
        // button specs in that order.
        val actionItems = listOf(
            VideoActionItem.Rerecord(),
            VideoActionItem.Remove(),
        ).map { it.toActionListButtonSpec() }

        val params = VideoAboutMeBottomSheetParams(actionItems)
        deps.showScreen(VideoAboutMeDialogScreen(params))
    }

    /**
     * Closing is handed entirely to the host's deps.
     */
    fun closeVideoEntrypoint() {
        deps.close()
    }
}
