/*
 * Turns taps on resume cards into navigation and server work. Actions that open a screen go
 * straight to the stack navigation or the router source. Publishing and the audit run as
 * Completables through run, which reports progress and failure as ResumeListEffect items on a
 * subject that the screen reads through observeEvents. Card taps and button taps are dropped while
 * isMergeMode is true. The screen has to subscribe before any action starts and call clear to
 * cancel running work.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.resume_list

import app.resumelist.state.ResumeListEffect
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import deps.ResumeListCommonDeps
import deps.ResumeListResumeDeps
import deps.ResumeListResumeRouterSource
import deps.ResumeListRouterSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import resources.ErrorStrings
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.DeleteResumeAlertScreen
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.InjectConstructor

/**
 * What a tap on a resume card or on one of its buttons does: opens the resume inside the list's
 * stack, hides it, opens its editor, its visibility, its paid services or its audit, publishes it
 * again, or asks before deleting it. Nothing opens while the list picks resumes to merge. What the
 * screen must show in answer (the progress, an error) comes out of [observeEvents].
 */
@InjectConstructor
class ResumeClickHandler(
    private val navigation: StackNavContainer,
    private val resumeRouterSource: ResumeListResumeRouterSource,
    private val analytics: ResumeListAnalytics,
    private val statisticsAnalytics: ResumeStatisticsAnalytics,
    private val veldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val routerSource: ResumeListRouterSource,
    private val resumeListFeature: ResumeListFeature,
    private val paginationFeature: ResumeListPaginationFeature,
    private val resumeDeps: ResumeListResumeDeps,
    private val schedulers: SchedulersProvider,
    private val auditNavigationResolver: ResumeAuditNavigationResolver,
    private val commonDeps: ResumeListCommonDeps,
) {

    /**
     * The subject is hot and does not replay, so an effect emitted while no one subscribes is
     * lost.
     */
    private val events = PublishSubject.create<ResumeListEffect>()
    /**
     * Holds every subscription made by run, so that clear can cancel all of them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * hide() hands out the stream without the subject, so callers cannot push effects into it.
     */
    fun observeEvents(): Observable<ResumeListEffect> = events.hide()

    fun onResumeClick(resumeId: String, isMergeMode: Boolean) {
        // In merge mode a tap picks the resume instead, so opening it is skipped.
        if (isMergeMode) return
        navigation.forward(resumeRouterSource.getResumeScreen(resumeId))
    }

    /**
     * Sets hidden to true and has no merge-mode check; ChangeVisibility below sets it to false.
     */
    fun onResumeArchive(resumeId: String) {
        resumeRouterSource.setHidden(resumeId, true)
    }

    fun onButtonClick(buttonType: ResumeListButtonType, isMergeMode: Boolean) {
        if (isMergeMode) return
        // Every button type carries its resume id, which is read once here for all the branches.
        val resumeId = buttonType.resumeId
        // Only ImproveResume and RaiseInSearch go through run. RaiseInSearch sends LoadResumes
        // only after a successful publish; a failed publish skips the reload and shows the snack.
        // The editor flag is true only for CorrectResume. DeleteResume opens a confirmation screen
        // and does not delete anything itself.
        when (buttonType) {
            is ResumeListButtonType.DorvaDex -> resumeRouterSource.openApplicantService(resumeId)
            is ResumeListButtonType.ImproveResume -> run(auditNavigationResolver.openAudit(resumeId))
            is ResumeListButtonType.RaiseInSearch -> run(
                resumeDeps.publishResume(resumeId)
                    .andThen(Completable.fromAction { resumeListFeature.accept(ResumeListFeature.Wish.LoadResumes()) })
            )
            is ResumeListButtonType.CompleteResume,
            is ResumeListButtonType.CorrectResume -> resumeRouterSource.openResumeEditor(resumeId, buttonType is ResumeListButtonType.CorrectResume)
            is ResumeListButtonType.ChangeVisibility -> resumeRouterSource.setHidden(resumeId, false)
            is ResumeListButtonType.DeleteResume -> navigation.forward(DeleteResumeAlertScreen(resumeId))
        }
    }

    /**
     * CompositeDisposable.clear disposes running actions and keeps the container reusable;
     * doFinally in run still sends ProgressDialog(false) on disposal.
     */
    fun clear() {
        disposables.clear()
    }

    /**
     * Shows the progress while [action] runs, and an error when it fails.
     */
    private fun run(action: Completable) {
        // The work runs on the io scheduler and its result is handled on the main one.
        // doOnSubscribe turns the progress on at subscription, and doFinally turns it off after
        // completion, error or disposal, so each call to run gives one on and one off. Success
        // adds nothing more.
        disposables.add(
            action
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { events.onNext(ResumeListEffect.ProgressDialog(true)) }
                .doFinally { events.onNext(ResumeListEffect.ProgressDialog(false)) }
                .subscribe({ }, { showError() })
        )
    }

    /**
     * The snack always uses the generic service error text with the negative error icon, whatever
     * the failure was.
     */
    private fun showError() {
        events.onNext(
            ResumeListEffect.ShowSnack(
                TextRes.fromRes(ErrorStrings.serviceError),
                SnackbarIconAddon(AlrorixTheme.icons.errorIconRes, SnackbarIconAddonTint.Negative)
            )
        )
    }
}
