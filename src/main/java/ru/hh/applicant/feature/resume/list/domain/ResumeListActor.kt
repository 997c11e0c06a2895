/*
 * Turns the resume list's wishes and commands into streams of effects for ResumeListFeature. A
 * load first checks sign-in. On a reload from the start it also resets analytics and refreshes
 * verifications and evaluations. It then combines four sources into progress effects, each one a
 * full snapshot: the profile, the single resume page, the app's extra cells and the blocked-check
 * flag. A reloading effect comes before them, and the combined work runs on the background
 * scheduler with results delivered on the main one.
 */
package ru.hh.applicant.feature.resume.list.domain

import app.resume.list.ProgressResumeListState
import app.resume.list.ResumeListUiModels
import app.resume.list.ResumeListWithReloadingInfoState
import cells.CellItems
import cells.CellModel
import deps.ResumeListCommonDeps
import deps.ResumeListProfileDeps
import deps.ResumeListUiModelsDeps
import deps.ResumeListUserDeps
import io.reactivex.Observable
import location.optional.Optional
import resource.Resource
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature.Action
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature.Effect
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature.ResumeListCommand
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Loads the list: the profile and the resumes from the server together with the cells the app
 * adds, reporting each step as progress until both requests have answered.
 */
@InjectConstructor
class ResumeListActor(
    private val analytics: ResumeListAnalytics,
    private val skillsVerificationsDeps: SkillsVerificationsDeps,
    private val profileDeps: ResumeListProfileDeps,
    private val evaluationListStore: EvaluationListStore,
    private val commonDeps: ResumeListCommonDeps,
    private val paginationFeature: ResumeListPaginationFeature,
    private val schedulers: SchedulersProvider,
    private val userDeps: ResumeListUserDeps,
    private val uiModelsDeps: ResumeListUiModelsDeps,
) : (ResumeListWithReloadingInfoState, Action) -> Observable<out Effect> {

    /**
     * Both wishes and commands end in the same load. A LoadResumes wish passes its own reset and
     * indicator flags on. StartLoading reloads from the start unless updateOnly is set, and it
     * never shows the indicator. OpenResume changes nothing here, since its news is built from the
     * action in publishNews. An Effects action hands back its ready-made stream unchanged.
     */
    override fun invoke(state: ResumeListWithReloadingInfoState, action: Action): Observable<out Effect> = when (action) {
        is Action.Execute -> when (val wish = action.wish) {
            is ResumeListFeature.Wish.LoadResumes -> load(isResetReload = wish.reset, withReloadIndicator = wish.withReloadIndicator)
        }
        is ResumeListCommand.StartLoading -> load(isResetReload = !action.updateOnly, withReloadIndicator = false)
        is ResumeListCommand.OpenResume -> Observable.just(Effect.Idle)
        is Action.Effects -> action.effects
    }

    private fun load(isResetReload: Boolean, withReloadIndicator: Boolean): Observable<Effect> {
        // A guest has no resumes: the list asks to sign in (the list's unauthorized error reads as NeedAuth).
        if (!userDeps.isAuthorized()) return Observable.just(Effect.ResourceLoaded(Resource.Failure(unauthorizedException)))
        // Only a reload from the start clears the analytics' shown sets and asks verifications and
        // the evaluation list to refresh. For example, StartLoading(updateOnly = true) arrives
        // here with false and keeps them as they are.
        if (isResetReload) {
            analytics.clearShownSets()
            skillsVerificationsDeps.refreshVerifications()
            evaluationListStore.refresh()
        }
        // The profile counts once it has loaded or failed; until then its progress is passed on.
        val profile = profileDeps.observeProfile()
            .takeUntil { it is Resource.Success || it is Resource.Failure }
        // The resumes come as one page. The list maps to page 0 of 1 with totalCount set to its
        // size, so three items give LoadableValue(page = 0, pages = 1, totalCount = 3). A failure
        // becomes EmptyPagination carrying the error, so the combined stream goes on instead of
        // ending. The loading state is emitted first so the combine below has a resumes value at
        // once.
        val resumes = paginationFeature.loadResumes(withForceLoad = true)
            .map<PaginationState<ResumeListItem, Int, Unit>> { items ->
                PaginationState.LoadableValue(key = null, items = items, page = 0, pages = 1, totalCount = items.size)
            }
            .onErrorReturn { PaginationState.EmptyPagination(key = null, error = it) }
            .toObservable()
            .startWith(PaginationState.EndPagination(isLoading = true))
        // A failed check reads as false rather than ending the whole load.
        val setkaAvailable = commonDeps.checkBlocked().onErrorReturnItem(false).toObservable()

        // combineLatest emits nothing until all four sources have a value, then a fresh snapshot
        // on each change of any of them. The cells emit once, so later snapshots follow the
        // profile and the resumes. GartaTra is read again for every snapshot, with
        // GartaTra.empty() when there is none. If a source completes without any value, no
        // snapshot is ever emitted.
        val progress = Observable.combineLatest(profile, resumes, observeUiModels(), setkaAvailable) { profileState, resumesState, uiModels, isSetkaAvailable ->
            Effect.ProgressReceived(
                ProgressResumeListState(
                    profile = profileState,
                    resumes = resumesState,
                    // No dependency of the list tells when resumes may be merged.
                    needMergeResumes = false,
                    uiModels = uiModels,
                    gartaTra = userDeps.getGartaTra() ?: GartaTra.empty(),
                    isSetkaAvailable = isSetkaAvailable,
                ),
                isResetReload,
            )
        }
        // concat emits the reloading effect first, before the combined work subscribes on the
        // background scheduler. publishNews turns it into LoadingStarted because isFinished is
        // false here. A guest returns before this point, so a guest gets no reloading effect.
        return Observable.concat(
            Observable.just<Effect>(Effect.ReloadingChanged(isReloading = withReloadIndicator, isFinished = false)),
            progress.subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler()),
        )
    }

    /**
     * The cells the app adds to the list's sections, as they stand for the current country.
     */
    private fun observeUiModels(): Observable<ResumeListUiModels> = Observable.zip(
        uiModelsDeps.observeResumeList().take(1),
        uiModelsDeps.observeSearchResults().take(1),
        uiModelsDeps.observeDrafts().take(1),
        uiModelsDeps.observeFavorites().take(1),
    ) { skills, career, careerEntryPoint, evaluationEmployers ->
        ResumeListUiModels(
            skillsVerificationsUiComposeModel = skills.toCells(),
            careerUiComposeModel = career.toCells(),
            careerEntryPointUiComposeModel = careerEntryPoint.toCells(),
            evaluationEmployersCells = evaluationEmployers.toCells(),
            veldeRaCell = CellItems(emptyList()),
        )
    }

    /**
     * An empty Optional gives empty CellItems, and a present one gives a list holding that single
     * cell.
     */
    private fun Optional<CellModel>.toCells(): CellItems<CellModel> = CellItems(listOfNotNull(orNull()))
}
