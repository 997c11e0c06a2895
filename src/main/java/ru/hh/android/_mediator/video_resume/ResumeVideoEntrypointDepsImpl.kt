package ru.hh.android._mediator.video_resume

import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.resume.resume_video.facade.ResumeVideoFacade
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointDeps
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointApi
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.ResumeVideoEntrypointParams
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor

/**
 * The resume video entry point's host: the resume it was opened for, its sheets over the app's
 * screen, and the reload of the user (whose profile videos the resumes show) once a video changed.
 */
@InjectConstructor
class ResumeVideoEntrypointDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val userInteractor: UserInteractor,
    private val schedulers: SchedulersProvider,
) : ResumeVideoEntrypointDeps {

    @Volatile
    private var params: ResumeVideoEntrypointParams? = null

    private val refreshed = PublishSubject.create<Unit>()

    override fun close() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * Completes once the next reload of the user, which follows a change of the video, is done.
     */
    override fun awaitResult(): Completable = refreshed.firstElement().ignoreElement()

    override fun showScreen(screen: Screen) {
        BottomSheetFacade().feature.show(
            BottomSheetParams(
                screen = screen,
                bottomSheetSpec = BottomSheetSpec(isFullScreen = false),
                parentDiScope = ParentDiScope.FromFeatureFacade(ResumeVideoEntrypointFacade()),
            )
        )
    }

    override fun getResumeId(): String? = params?.resumeId

    override fun refresh() {
        userInteractor.refreshUser()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe({ refreshed.onNext(Unit) }, { refreshed.onNext(Unit) })
    }

    /**
     * The entry point is opened for the resume's current video: the sheet about it offers to
     * record it again or to remove it.
     */
    override fun openVideoEntrypointScreen(params: ResumeVideoEntrypointParams) {
        this.params = params
        (ResumeVideoEntrypointFacade().feature as ResumeVideoEntrypointApi).showAboutMeBottomSheet()
    }

    /**
     * The app has no upload of a recorded video: the recording at [videoPath] is shown in the video
     * viewer, and the resume's video is reloaded when it was to be uploaded.
     */
    override fun uploadVideo(videoPath: String, withUpload: Boolean) {
        navigationDispatcher.navigate(ResumeVideoFacade().feature.openVideo(videoPath = videoPath, removeButtonEnabled = false, canPlayVideo = true))
        if (withUpload) refresh()
    }
}
