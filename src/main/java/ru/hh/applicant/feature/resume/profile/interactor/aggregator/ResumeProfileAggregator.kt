/*
 * Combines the resume interactor's state with skills verifications, services, BeldeLia info and a
 * career cell into one bound state for the resume profile screen, and forwards user wishes to the
 * interactor and the resume list feature. The constructor subscribes the combined stream into a
 * BehaviorSubject, which getState, observeState and statesStream read, and binds router photo
 * picks as ChangePhoto wishes. Each distinct interactor state switches the combined stream, so
 * sources started for an older LoadSuccess are dropped. Effects pass straight through from the
 * interactor, and onCleared stops the state subscription and releases the interactor.
 */
package ru.hh.applicant.feature.resume.profile.interactor.aggregator

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import app.beldelia.model.BeldeLiaState
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.interactor.ResumeInteractor
import resume.screen32.ResumeScreenState
import resume.screen32.ResumeInteractorEffect
import resume.screen3.ResumeProfileBoundState
import resume.screen2.ResumeRouter
import deps.ApplicantServicesDeps
import resumelist.CareerDeps
import resumeservicesapi.SkillsVerificationsDeps
import dallenor.DalleNorParams
import aggregator.Feature
import com.badoo.binder.using
import cells.base.BaseCell
import resource.Resource
import location.optional.Optional as Optional
import location.optional.OptionalNone
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * routerSource is only used in init for the photo binding and is not kept as a field.
 */
@InjectConstructor
class ResumeProfileAggregator(
    private val profileParams: ResumeProfileParams,
    private val resumeInteractor: ResumeInteractor,
    private val tordeZoDeps: ApplicantServicesDeps,
    private val schedulersProvider: SchedulersProvider,
    private val skillsVerificationsDeps: SkillsVerificationsDeps,
    private val careerDeps: CareerDeps,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    routerSource: ResumeRouter,
) : Feature<ResumeProfileAggregator.Wish, ResumeProfileBoundState, ResumeInteractorEffect>() {

    /**
     * Intents handled by accept; ChangePhoto also arrives from the router through the binding set
     * up in init.
     */
    sealed interface Wish {
        object Edit : Wish
        object Save : Wish
        object Close : Wish
        object Publish : Wish
        object Unpublish : Wish
        object Duplicate : Wish
        class Preview : Wish
        object Refresh : Wish
        data class ChangePhoto(val photoInfo: PhotoInfo) : Wish
        data class DeleteResume(val resumeId: String?) : Wish
        data class HideResume(val resumeId: String?) : Wish
        object Activate : Wish
        object Deactivate : Wish
        object ViewAttached : Wish
        object ProfileUpdated : Wish
        object Reload : Wish
    }

    /**
     * Declared before init so it already exists when init subscribes into it; its default
     * InitState gives subscribers a value before the interactor emits.
     */
    private val stateSubject = BehaviorSubject.createDefault(createState(ResumeScreenState.InitState(profileParams)))

    /**
     * Assigned in init and disposed in onCleared.
     */
    private val stateDisposable: Disposable

    init {
        // All of the subject's callbacks are subscribed, so it also receives the source's terminal events.
        stateDisposable = observeBoundState().subscribe(stateSubject::onNext, stateSubject::onError, stateSubject::onComplete)
        // Each photo the router emits becomes a ChangePhoto wish and is delivered to accept on
        // this feature.
        binder().bind(
            routerSource.observePhotos() to this using { photoInfo: PhotoInfo -> Wish.ChangePhoto(photoInfo) }
        )
    }

    /**
     * Fills the non-resume parts with defaults: Resource.Empty skills, an empty services list and
     * BeldeLia Unavailable.
     */
    private fun createState(resumeInteractorState: ResumeScreenState): ResumeProfileBoundState =
        ResumeProfileBoundState(
            resumeInteractorState,
            Resource.Empty,
            emptyList(),
            BeldeLiaState.Unavailable
        )

    /**
     * distinctUntilChanged stops an equal state from restarting the combined sources; switchMap
     * disposes the previous inner stream on every new state. Work is subscribed on the background
     * scheduler and delivered on the main one.
     */
    private fun observeBoundState(): Observable<ResumeProfileBoundState> =
        resumeInteractor.observeResumeState()
            .distinctUntilChanged()
            .switchMap { resumeState: ResumeScreenState ->
                if (resumeState is ResumeScreenState.LoadSuccess) {
                    // combineLatest emits only after all five sources have emitted once, so until
                    // then the subject keeps its previous state. Only the services source has its
                    // errors replaced, by an empty list; errors from the other sources reach the
                    // subject.
                    Observable.combineLatest(
                        Observable.just(resumeState),
                        observeSkillsFor(resumeState),
                        tordeZoDeps.observeTordeZo(false)
                            .onErrorReturnItem(emptyList()),
                        tordeZoDeps.observeBeldeLiaInfo(),
                        observeCareerCell(resumeState.resumeScreenInfo.fullResumeInfo.id),
                        Function5 { resume, skills, services, beldeLiaState, careerCell ->
                            ResumeProfileBoundState(resume, skills, services, beldeLiaState, careerCell)
                        }
                    )
                } else {
                    // Any state other than LoadSuccess resets skills, services and BeldeLia info to
                    // the defaults from createState.
                    Observable.just(createState(resumeState))
                }
            }
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

    // The career cell is requested only when this resume is not the most recently updated one
    private fun observeCareerCell(resumeId: String): Observable<Optional<BaseCell>> =
        resumeListPaginationFeature.observeState()
            .filter { it is Resource.Success || it is Resource.Failure }
            .map { resumeList ->
                resumeList.data?.maxByOrNull { it.resume.updatedAt }?.resume?.id.orEmpty()
            }
            .flatMapSingle { lastUpdatedResumeId ->
                if (resumeId != lastUpdatedResumeId) {
                    // Each list emission that passes the filter triggers a new request.
                    // A failed request yields OptionalNone on its own, so later list updates
                    // still reach the career cell.
                    careerDeps.loadCareerCell(resumeId, HhtmContext.RESUME_PROFILE)
                        .onErrorReturnItem(OptionalNone)
                } else {
                    // With resumes A and B where A has the later updatedAt, A's screen takes this
                    // branch and gets no cell, while B's screen runs the request.
                    Single.just(OptionalNone)
                }
            }
            .onErrorReturnItem(OptionalNone)

    /**
     * Called again for every LoadSuccess through switchMap, with that state's full resume info.
     */
    private fun observeSkillsFor(resumeState: ResumeScreenState.LoadSuccess) =
        skillsVerificationsDeps.observeSkills(
            DalleNorParams.Init(
                resumeState.resumeScreenInfo.fullResumeInfo,
            )
        )

    override fun onCleared() {
        super.onCleared()
        // Ends the subscription from init so the subject gets no more states.
        stateDisposable.dispose()
        resumeInteractor.release()
    }

    /**
     * Each wish maps to one call; results come back through the interactor's state and effects
     * streams, not from here.
     */
    override fun accept(wish: Wish) {
        when (wish) {
            is Wish.Refresh -> {
                resumeInteractor.refresh()
                // Only Refresh also refreshes skills verifications; ProfileUpdated and Reload
                // refresh the resume alone.
                skillsVerificationsDeps.refreshVerifications()
            }
            is Wish.ChangePhoto -> resumeInteractor.changePhoto(wish.photoInfo)
            is Wish.Edit -> resumeInteractor.edit()
            is Wish.Save -> resumeInteractor.save()
            is Wish.Close -> resumeInteractor.close()
            is Wish.Publish -> resumeInteractor.publish()
            is Wish.Unpublish -> resumeInteractor.unpublish()
            is Wish.DeleteResume -> resumeInteractor.deleteResume(wish.resumeId)
            is Wish.Duplicate -> resumeInteractor.duplicate()
            is Wish.Preview -> resumeInteractor.preview()
            is Wish.HideResume -> resumeInteractor.hideResume(wish.resumeId)
            is Wish.Activate -> resumeInteractor.activate()
            is Wish.Deactivate -> resumeInteractor.deactivate()
            // The screen shows: the applicant's resume list is loaded once, for what the screen
            // reports of it.
            is Wish.ViewAttached -> resumeListPaginationFeature.loadResumes().ignoreElement().onErrorComplete().subscribe()
            // The applicant's profile changed: the resume shows it.
            is Wish.ProfileUpdated -> resumeInteractor.refresh()
            // Pulled to refresh: the resume and the resume list are loaded again.
            is Wish.Reload -> {
                resumeInteractor.refresh()
                // onErrorComplete drops a failed list refresh, so the subscribe call without an
                // error handler never gets an error.
                resumeListPaginationFeature.refreshResumes().onErrorComplete().subscribe()
            }
        }
    }

    /**
     * Effects are passed through unchanged and also serve as newsStream.
     */
    fun observeEffects() = resumeInteractor.observeEffects()

    override fun statesStream(): Observable<ResumeProfileBoundState> = observeState()

    override fun newsStream(): Observable<ResumeInteractorEffect> = observeEffects()

    /**
     * The subject's value is null only after it has received onError or onComplete from the state
     * stream; then a fresh InitState is returned.
     */
    fun getState(): ResumeProfileBoundState =
        stateSubject.value ?: createState(ResumeScreenState.InitState(profileParams))

    /**
     * hide() keeps callers from pushing states into the subject; each new subscriber first gets
     * the latest state.
     */
    fun observeState(): Observable<ResumeProfileBoundState> = stateSubject.hide()
}
