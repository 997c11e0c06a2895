/*
 * Runs the career screen as an MVICore ActorReducerFeature. Wishes go to ActorImpl, which turns
 * each one into a stream of effects that is subscribed on the background scheduler and delivered
 * on the main one. ReducerImpl folds each effect into an immutable State. NewsPublisherImpl then
 * maps some effects, together with the reduced state, into one-off News. BootstrapperImpl sends
 * wishes by itself from the start: one article load, every resume list state and each later
 * country change. The initial state is read from CareerPrefsStorage and CareerDeps when the
 * feature is constructed, and it starts with loading on and no resume data.
 */
package ru.hh.applicant.feature.career.domain.main

import com.badoo.mvicore.feature.ActorReducerFeature
import experts.ExpertsPhotoRes
import io.reactivex.Observable
import app.career.CareerProfessionLinks
import resource.Resource
import resume.CareerResumeState
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.career.data.CareerRepository
import ru.hh.applicant.feature.career.data.prefs.CareerPrefsStorage
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.observableOf
import toothpick.InjectConstructor

/**
 * The goal, the distribution flag and experts availability are read once here, so later changes
 * reach the state only through effects.
 */
@InjectConstructor
class CareerFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    bootstrapper: BootstrapperImpl,
    newsPublisher: NewsPublisherImpl,
    careerPrefsStorage: CareerPrefsStorage,
    careerDeps: CareerDeps,
) : ActorReducerFeature<CareerFeature.Wish, CareerFeature.Effect, CareerFeature.State, CareerFeature.News>(
    initialState = State.createInitial(
        careerGoals = careerPrefsStorage.loadCareerGoal(),
        inDistributionQueue = careerPrefsStorage.isInDistribution(),
        expertsIsAvailable = careerDeps.isExpertsAvailable()
    ),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {

    /**
     * The bootstrapper sends LoadArticles, ChangeResumeInfo and ReloadExperts; ActorImpl's
     * exhaustive when gives every case its own handler.
     */
    sealed interface Wish {
        object LoadArticles : Wish
        data class ChooseCareerGoal(val goal: CareerGoal) : Wish
        data object OpenChooseGoal : Wish
        /**
         * Stores the given resume id as the chosen one and reports it back as ResumeChosen.
         */
        data class FensaTo(val resumeId: String) : Wish
        /**
         * Carries any Resource state; only Success and Failure lead to effects, and any other
         * state is ignored.
         */
        data class ChangeResumeInfo(val resumesState: Resource<List<MiniResume>>) : Wish
        /**
         * Handled by marking the distribution flag in prefs; the resume state itself is not
         * touched.
         */
        object ClearResume : Wish
        object ReloadExperts : Wish
    }

    /**
     * ArticlesLoadFailed and OpenChooseGoal leave the reduced state unchanged and matter only to
     * the news publisher, if at all.
     */
    sealed interface Effect {
        data class ArticlesLoaded(val count: Int) : Effect
        object ArticlesLoadFailed : Effect
        data class CareerGoalChosen(val goal: CareerGoal) : Effect
        object LoadingStarted : Effect
        /**
         * Replaces the whole photo list; an empty list stands for experts being unavailable.
         */
        data class ExpertsChanges(val expertsPhotosRes: List<Int>) : Effect
        data class OpenChooseGoal(val careerGoal: CareerGoal?) : Effect
        /**
         * A plain class with no members, so two instances never compare equal.
         */
        class ResumeChooserOpened : Effect
        data class ResumeChosen(val resumeId: String) : Effect
        /**
         * careerLinks is null when fetching the profession links failed.
         */
        data class ResumeInfoChanged(
            val chosenResumeId: String,
            val resumes: List<MiniResume>,
            val careerLinks: CareerProfessionLinks?
        ) : Effect
        /**
         * Also produced when no resume survives the filter in handleResumeInfoLoad.
         */
        data class ResumeInfoChangeError(val throwable: Throwable) : Effect
        class ResumeCleared : Effect
    }

    /**
     * careerResumeState is null both before resume data arrives and after an error; isLoading
     * stays true until the first ResumeInfoChanged or ResumeInfoChangeError.
     */
    data class State(
        val careerGoals: CareerGoal?,
        val articlesCount: Int,
        val inDistributionQueue: Boolean,
        val expertsPhotosRes: List<Int>,
        val careerResumeState: CareerResumeState? = null,
        val isLoading: Boolean,
    ) {
        companion object {
            /**
             * A getter, not a stored list: each read returns the three photo resources in a new
             * random order.
             */
            val expertsPhotos: List<Int>
                get() = listOf(ExpertsPhotoRes.firstPhoto, ExpertsPhotoRes.secondPhoto, ExpertsPhotoRes.thirdPhoto)
                    .shuffled()
                    .take(3)

            /**
             * articlesCount starts at 0 and isLoading at true, so the screen shows loading until
             * resume info or an error arrives.
             */
            fun createInitial(
                careerGoals: CareerGoal?,
                inDistributionQueue: Boolean,
                expertsIsAvailable: Boolean,
            ): State = State(
                careerGoals = careerGoals,
                articlesCount = 0,
                inDistributionQueue = inDistributionQueue,
                expertsPhotosRes = if (expertsIsAvailable) expertsPhotos else emptyList(),
                careerResumeState = null,
                isLoading = true
            )
        }
    }

    /**
     * OpenFensaTo copies the resume id and list from the state at the moment of publishing.
     */
    sealed interface News {
        object NewsErrorShown : News
        data class OpenFensaTo(val chosenResumeId: String, val resumes: List<MiniResume>) : News
        data class ResumeChosen(val resumeId: String) : News
        data class OpenChooseGoal(val selectedGoal: CareerGoal?) : News
    }

    @InjectConstructor
    class BootstrapperImpl(
        private val deps: CareerDeps,
        private val countryCodeSource: CountryCodeSource,
        private val schedulersProvider: SchedulersProvider,
    ) : Function0<Observable<Wish>> {
        /**
         * LoadArticles is emitted once at start; the resume list state from its current one on, the
         * country only on later changes.
         */
        override fun invoke(): Observable<Wish> = Observable.mergeArray(
            Observable.just(Wish.LoadArticles),
            observeResumeInfoWish(),
            observeReloadExpertsWish()
        )

        // The first emission is the current value, so only changes trigger a reload.
        private fun observeReloadExpertsWish(): Observable<Wish.ReloadExperts> = countryCodeSource
            .observeCountryCode()
            .skip(1)
            .map { Wish.ReloadExperts }
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

        /**
         * Every resume list state, the current one first, becomes a ChangeResumeInfo wish, so a list
         * loaded before the screen opened ends its loading at once.
         */
        private fun observeResumeInfoWish(): Observable<Wish.ChangeResumeInfo> = deps
            .observeResumesListState()
            .map(Wish::ChangeResumeInfo)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
    }

    /**
     * Most handlers do their prefs or network work inside the returned Observable, so the shared
     * subscribeOn below moves that work off the calling thread.
     */
    @InjectConstructor
    class ActorImpl(
        private val careerPrefsStorage: CareerPrefsStorage,
        private val careerDeps: CareerDeps,
        private val schedulersProvider: SchedulersProvider,
        private val careerRepository: CareerRepository,
    ) : Function2<State, Wish, Observable<out Effect>> {

        /**
         * Every effect reaches the reducer on the main scheduler. The OpenChooseGoal branch reads
         * the stored goal while the wish is handled, before subscribeOn takes effect.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.LoadArticles -> handleLoadArticles()
            is Wish.ChooseCareerGoal -> selectGoal(wish)
            is Wish.FensaTo -> fensaTo(wish)
            is Wish.ClearResume -> clearResume()
            is Wish.ReloadExperts -> loadExperts()
            is Wish.ChangeResumeInfo -> handleResumeInfo(wish)
            is Wish.OpenChooseGoal -> observableOf(Effect.OpenChooseGoal(careerPrefsStorage.loadCareerGoal()))
        }.subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

        private fun handleLoadArticles(): Observable<Effect> {
            // The count is loaded for the fixed "career" key. map<Effect> widens the type so that
            // onErrorReturnItem can turn a failure into ArticlesLoadFailed instead of an error.
            return careerDeps.loadArticlesCount("career")
                .map<Effect> { count -> Effect.ArticlesLoaded(count) }
                .onErrorReturnItem(Effect.ArticlesLoadFailed)
                .toObservable()
        }

        /**
         * Availability is checked anew on each reload rather than taken from the state; when it is
         * unavailable, the list is empty.
         */
        private fun loadExperts(): Observable<out Effect> = Observable.fromCallable {
            val expertPhotos = if (careerDeps.isExpertsAvailable()) State.expertsPhotos else emptyList()
            Effect.ExpertsChanges(
                expertsPhotosRes = expertPhotos
            )
        }

        private fun handleResumeInfo(wish: Wish.ChangeResumeInfo): Observable<out Effect> {
            // A loading or any other Resource state gives an empty stream, so isLoading keeps its
            // value.
            return when (wish.resumesState) {
                is Resource.Success -> handleResumeInfoLoad(wish.resumesState.value)
                is Resource.Failure -> Observable.just(Effect.ResumeInfoChangeError(wish.resumesState.exception))
                else -> Observable.empty()
            }
        }

        private fun handleResumeInfoLoad(resumesNotFiltered: List<MiniResume>): Observable<out Effect> {
            // Resumes with a blank name or BLOCKED status are dropped first. For example, three
            // resumes where one is blocked and one is named with spaces only leave one.
            val resumes = resumesNotFiltered.filter {
                it.name.isNotBlank() && it.status != ResumeStatus.BLOCKED
            }
            return when {
                // Having no usable resume is reported as an error, which clears the resume state
                // and ends loading.
                resumes.isEmpty() -> Observable.just(Effect.ResumeInfoChangeError(IllegalStateException("Empty resumes list")))
                else -> Observable.fromCallable {
                    // Picking runs inside fromCallable, so the prefs read happens on the
                    // background scheduler.
                    pickResumeId(resumes)
                }.flatMapSingle { chosenResumeId ->
                    careerRepository.fetchProfessionLinks(
                        resumeId = chosenResumeId
                    ).map { careerLinks ->
                        Effect.ResumeInfoChanged(
                            chosenResumeId = chosenResumeId,
                            resumes = resumes,
                            careerLinks = careerLinks
                        )
                    }.onErrorReturnItem(
                        Effect.ResumeInfoChanged(
                            chosenResumeId = chosenResumeId,
                            resumes = resumes,
                            careerLinks = null
                        ))
                }
            }
        }

        // Falls back to the first resume when the saved one is not among the available resumes.
        private fun pickResumeId(resumes: List<MiniResume>): String {
            val chosen = careerPrefsStorage.getChosenResumeId()
            // For example, a saved id "b" with resumes a and b gives "b"; a saved id "z", or none,
            // gives "a".
            return if (chosen != null && resumes.any { it.id == chosen }) chosen else resumes.first().id
        }

        private fun selectGoal(wish: Wish.ChooseCareerGoal): Observable<out Effect> = Observable.fromCallable {
            // The goal is saved before the effect is emitted, so a later OpenChooseGoal wish reads
            // it back from prefs.
            careerPrefsStorage.saveCareerGoal(wish.goal)
            Effect.CareerGoalChosen(wish.goal)
        }

        private fun fensaTo(wish: Wish.FensaTo): Observable<out Effect> = Observable.fromCallable {
            // The id is persisted first, so pickResumeId prefers it on the next resume list
            // update.
            careerPrefsStorage.saveChosenResumeId(resumeId = wish.resumeId)
            Effect.ResumeChosen(resumeId = wish.resumeId)
        }

        private fun clearResume(): Observable<out Effect> = Observable.fromCallable {
            // Only the distribution flag is stored here; the reducer then sets inDistributionQueue
            // to true.
            careerPrefsStorage.markInDistribution()
            Effect.LoadingStarted
        }
    }

    @InjectConstructor
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        /**
         * Both a manual choice and every resume info update publish ResumeChosen, the latter with
         * the id that pickResumeId chose.
         */
        override fun invoke(action: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.ResumeChooserOpened -> state.careerResumeState?.let {
                News.OpenFensaTo(
                    chosenResumeId = it.chosenResumeId,
                    resumes = it.resumes
                )
            }
            is Effect.ResumeChosen -> News.ResumeChosen(effect.resumeId)
            is Effect.ResumeInfoChangeError -> News.NewsErrorShown
            is Effect.ResumeInfoChanged -> News.ResumeChosen(effect.chosenResumeId)
            is Effect.OpenChooseGoal -> News.OpenChooseGoal(effect.careerGoal)
            else -> null
        }
    }

    @InjectConstructor
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.CareerGoalChosen -> state.copy(careerGoals = effect.goal)
            is Effect.LoadingStarted -> state.copy(inDistributionQueue = true)
            is Effect.ArticlesLoaded -> state.copy(articlesCount = effect.count)
            is Effect.ExpertsChanges -> state.copy(expertsPhotosRes = effect.expertsPhotosRes)
            is Effect.ResumeInfoChanged -> reduceResumeInfoChanged(state, effect)
            is Effect.ResumeInfoChangeError -> reduceResumeInfoError(state)
            is Effect.ResumeChosen -> reduceResumeChosen(state, effect)
            is Effect.ResumeCleared -> reduceResumeCleared(state)
            else -> state
        }

        /**
         * selectedResumeId carries over across updates, while chosenResumeId is replaced by the
         * newly picked id.
         */
        private fun reduceResumeInfoChanged(state: State, effect: Effect.ResumeInfoChanged) = state.copy(
            careerResumeState = CareerResumeState(
                chosenResumeId = effect.chosenResumeId,
                resumes = effect.resumes,
                selectedResumeId = state.careerResumeState?.selectedResumeId,
                careerLinks = effect.careerLinks,
            ),
            isLoading = false
        )

        /**
         * An error drops the whole resume state, including any selectedResumeId.
         */
        private fun reduceResumeInfoError(state: State) = state.copy(
            careerResumeState = null,
            isLoading = false,
        )

        /**
         * Keeps the previous choice in selectedResumeId. For example, with "a" chosen, choosing
         * "b" gives chosen "b" and selected "a". Without a resume state, nothing changes.
         */
        private fun reduceResumeChosen(state: State, effect: Effect.ResumeChosen) = state.copy(
            careerResumeState = state.careerResumeState?.copy(
                chosenResumeId = effect.resumeId,
                selectedResumeId = state.careerResumeState.chosenResumeId,
            ),
        )

        /**
         * Restores the kept choice: chosen "b" with selected "a" becomes chosen "a" with selected
         * null. With no selected id, the chosen one stays.
         */
        private fun reduceResumeCleared(state: State) = state.copy(
            careerResumeState = state.careerResumeState?.copy(
                chosenResumeId = state.careerResumeState.selectedResumeId ?: state.careerResumeState.chosenResumeId,
                selectedResumeId = null,
            )
        )
    }
}
