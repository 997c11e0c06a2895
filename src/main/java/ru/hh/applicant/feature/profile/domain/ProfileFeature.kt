/*
 * Keeps the applicant's profile, skills data, profile video and the GartaTra value in one State.
 * The bootstrapper turns authorization changes and outside streams into wishes. The actor maps
 * each wish to effects, running profile load and update requests on the background scheduler and
 * delivering results on the main one. The reducer folds those effects into State. The
 * post-processor can send LoadProfile back in as a new wish. The news publisher emits one-off
 * events only for the results of profile updates.
 */
package ru.hh.applicant.feature.profile.domain

import com.badoo.mvicore.feature.ActorReducerFeature

import io.reactivex.Observable

import app.result.ApplicantInfoState
import resource.Resource
import dallenor.DalleNorParams

import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.ProfileVideo
import ru.hh.applicant.feature.profile.domain.ProfileFeature.Effect
import ru.hh.applicant.feature.profile.domain.ProfileFeature.News
import ru.hh.applicant.feature.profile.domain.ProfileFeature.State
import ru.hh.applicant.feature.profile.domain.ProfileFeature.Wish
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import ru.hh.shared.core.rx.toObservable
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

/**
 * Starts from State() with every part empty, so nothing is shown until the bootstrapper's wishes
 * arrive.
 */
@InjectConstructor
class ProfileFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    bootstrapper: BootstrapperImpl,
    postProcessor: PostProcessorImpl,
    newsPublisher: NewsPublisherImpl
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor,
    newsPublisher = newsPublisher
) {

    /**
     * Only update outcomes become news; load results are visible only through State.profile.
     */
    sealed interface News {
        data class UpdateProfileSuccess(val applicantProfile: ApplicantProfile, val shouldShowRootSnackbar: Boolean) : News
        data class UpdateProfileError(val error: Throwable) : News
    }

    sealed interface Wish {
        data object LoadProfile : Wish
        data object Clear : Wish
        data object TryReloadProfileIfError : Wish

        /**
         * overrideFields is passed to the repository's updateProfile unchanged and is empty by
         * default.
         */
        data class UpdateProfile(
            val contract: ApplicantInfoState,
            val overrideFields: Set<String> = emptySet()
        ) : Wish

        data class UpdateSkills(val skillsData: DalleNorData) : Wish
        data class UpdateProfileVideo(val profileVideo: ProfileVideo) : Wish
        data class UpdateGartaTra(val gartaTra: GartaTra) : Wish
    }

    sealed interface Effect {
        data class LoadProfileSuccess(val profile: ApplicantProfile) : Effect
        data class LoadProfileError(val error: Throwable) : Effect
        data class UpdateProfileSuccess(
            val profile: ApplicantProfile,
            val shouldShowRootSnackbar: Boolean
        ) : Effect

        data class UpdateProfileError(val error: Throwable) : Effect
        data class UpdateSkills(val skillsData: DalleNorData) : Effect
        data class UpdateProfileVideo(val profileVideo: ProfileVideo) : Effect
        data class UpdateGartaTra(val gartaTra: GartaTra) : Effect
        /**
         * Moves the profile into Loading while keeping the data already held, so the screen keeps
         * content during an update.
         */
        data object UpdateProfileStarted : Effect
        data object Clear : Effect
        /**
         * The reducer ignores this effect; only the post-processor acts on it.
         */
        data object TryReloadProfileIfError : Effect
    }

    data class State(
        val profile: Resource<ApplicantProfile> = Resource.Empty,
        val dalleNorData: DalleNorData = DalleNorData.empty(),
        val profileVideo: ProfileVideo = ProfileVideo.empty(),
        val gartaTra: GartaTra = GartaTra.empty()
    )

    /**
     * Turns wishes into effect streams. Only LoadProfile and UpdateProfile reach the repository;
     * the other wishes map one-to-one onto effects.
     */
    @InjectConstructor
    class ActorImpl(
        private val schedulersProvider: SchedulersProvider,
        private val profileRepository: ResumeProfileRepository,
        private val deps: ProfileDependencies
    ) : ((State, Wish) -> Observable<out Effect>) {

        /**
         * UpdateProfile is deferred, so building the new profile from the state passed in here
         * happens at subscription time on the background scheduler. LoadProfile yields no effects
         * when the user is not authorized.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> =
            when (wish) {
                is Wish.TryReloadProfileIfError -> Effect.TryReloadProfileIfError.toObservable()
                is Wish.UpdateProfile -> Observable.defer<Effect> { deferUpdateProfile(state, wish) }
                    .subscribeOn(schedulersProvider.backgroundScheduler())
                    .observeOn(schedulersProvider.mainScheduler())
                is Wish.UpdateProfileVideo -> Observable.just(Effect.UpdateProfileVideo(wish.profileVideo))
                is Wish.Clear -> Effect.Clear.toObservable()
                is Wish.LoadProfile -> if (deps.isAuthorized()) loadProfile() else Observable.empty()
                is Wish.UpdateSkills -> Effect.UpdateSkills(wish.skillsData).toObservable()
                is Wish.UpdateGartaTra -> Effect.UpdateGartaTra(wish.gartaTra).toObservable()
            }

        /**
         * The partial contracts need an already loaded profile. Before one is loaded,
         * applyContract returns null and the wish emits nothing, with no Started effect and no
         * error.
         */
        private fun deferUpdateProfile(state: State, wish: Wish.UpdateProfile): Observable<out Effect> {
            val oldProfile = state.profile.data
            val newProfile = wish.contract.applyContract(oldProfile)
            return if (newProfile == null) {
                Observable.empty()
            } else {
                updateProfile(
                    oldProfile = oldProfile,
                    newProfile = newProfile,
                    overridenFields = wish.overrideFields,
                    shouldShowRootSnackbar = wish.contract.shouldShowRootSnackbar
                )
            }
        }

        /**
         * Failures become LoadProfileError instead of ending the stream. No loading effect is
         * emitted, so State.profile keeps its previous value until the result arrives.
         */
        private fun loadProfile(): Observable<out Effect> = profileRepository.getProfile()
            .toObservable()
            .map<Effect> { profile: ApplicantProfile ->
                Effect.LoadProfileSuccess(profile)
            }
            .onErrorReturn { error: Throwable ->
                Effect.LoadProfileError(error)
            }
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

        /**
         * The partial kinds copy only their own fields onto the old profile and leave the rest as
         * they were. FullProfile replaces the whole profile, even when no old profile exists.
         */
        private fun ApplicantInfoState.applyContract(oldProfile: ApplicantProfile?): ApplicantProfile? =
            when (this) {
                is ApplicantInfoState.DriverExperience ->
                    oldProfile?.copy(
                        driverLicenseTypeField = oldProfile.driverLicenseTypeField.copy(driverLicenses),
                        hasVehicleField = oldProfile.hasVehicleField.copy(hasVehicle)
                    )
                is ApplicantInfoState.Languages ->
                    oldProfile?.copy(
                        languageField = oldProfile.languageField.copy(languages)
                    )
                is ApplicantInfoState.RelocationInfo ->
                    oldProfile?.copy(
                        relocationField = oldProfile.relocationField.copy(relocation)
                    )
                is ApplicantInfoState.FullProfile -> profile
            }

        /**
         * Languages and FullProfile always ask for the root snackbar; the other two kinds carry
         * their own flag.
         */
        private val ApplicantInfoState.shouldShowRootSnackbar: Boolean
            get() = when (this) {
                is ApplicantInfoState.DriverExperience -> shouldShowRootSnackbar
                is ApplicantInfoState.Languages -> true
                is ApplicantInfoState.RelocationInfo -> shouldShowRootSnackbar
                is ApplicantInfoState.FullProfile -> true
            }

        /**
         * startWith puts UpdateProfileStarted ahead of the request result, and onErrorReturn comes
         * after it. So the reducer always sees Started, then either success or UpdateProfileError,
         * and moves through Loading before Success or the fallback in toUpdateErrorState.
         */
        private fun updateProfile(
            oldProfile: ApplicantProfile?,
            newProfile: ApplicantProfile,
            overridenFields: Set<String>,
            shouldShowRootSnackbar: Boolean
        ): Observable<out Effect> = profileRepository.updateProfile(newProfile, oldProfile, overridenFields)
            .map<Effect> { profile: ApplicantProfile ->
                Effect.UpdateProfileSuccess(profile, shouldShowRootSnackbar)
            }
            .toObservable()
            .startWith(Observable.just(Effect.UpdateProfileStarted))
            .onErrorReturn { error: Throwable ->
                Effect.UpdateProfileError(error)
            }
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
    }

    /**
     * Each of the four streams subscribes to observeAuthorization on its own and reacts to login
     * and logout separately.
     */
    @InjectConstructor
    class BootstrapperImpl(private val deps: ProfileDependencies, private val schedulers: SchedulersProvider) :
        (() -> Observable<Wish>) {

        // Loads the profile after authorization and clears the state after logout
        private val profileObservable: Observable<out Wish> = deps.observeAuthorization()
            .map { isAuthorized: Boolean ->
                if (isAuthorized) Wish.LoadProfile else Wish.Clear
            }

        /**
         * switchMap drops the inner stream whenever authorization changes. Loading emissions are
         * skipped, missing data becomes the empty value, and distinctUntilChanged drops wishes
         * equal to the previous one.
         */
        private val skillsObservable: Observable<out Wish> = deps.observeAuthorization()
            .switchMap { isAuthorized ->
                if (isAuthorized) {
                    deps.observeDalleNor(DalleNorParams.Profile)
                        .filter { it.isLoading.not() }
                        .map { it.data ?: DalleNorData.empty() }
                        .map { Wish.UpdateSkills(it) }
                        .distinctUntilChanged()
                } else {
                    // On logout, skills are reset to the empty value here, because Clear only
                    // resets them in the reducer when it runs.
                    Observable.just(Wish.UpdateSkills(DalleNorData.empty()))
                }
            }

        /**
         * Only this stream applies distinctUntilChanged to the authorization flag, so repeated
         * true values do not restart the video subscription.
         */
        private val videoObservable: Observable<out Wish> = deps.observeAuthorization()
            .distinctUntilChanged()
            .switchMap { isAuthorized: Boolean ->
                if (isAuthorized) {
                    // An error is turned into an empty list, which yields ProfileVideo.empty()
                    // instead of failing the merged bootstrap. The first video with a non-empty
                    // url wins; for urls ["", "a"], the second one is used.
                    deps.observeProfileVideos()
                        .onErrorReturn { emptyList<ProfileVideo>() }
                        .map { videos: List<ProfileVideo> -> videos.firstOrNull { it.url.isNotEmpty() } ?: ProfileVideo.empty() }
                        .map { Wish.UpdateProfileVideo(it) }
                } else {
                    // On logout, the video is reset to empty, since Clear does not touch
                    // profileVideo.
                    Observable.just(Wish.UpdateProfileVideo(ProfileVideo.empty()))
                }
            }

        private val gartaTraObservable: Observable<out Wish> = deps.observeAuthorization()
            .switchMap { isAuthorized: Boolean ->
                if (isAuthorized) {
                    // After an error, the inner stream emits the empty value and completes, so no
                    // more updates arrive until authorization changes again.
                    deps.observeGartaTra()
                        .onErrorReturn { GartaTra.empty() }
                        .map { Wish.UpdateGartaTra(it) }
                        .distinctUntilChanged()
                } else {
                    Wish.UpdateGartaTra(GartaTra.empty()).toObservable()
                }
            }

        /**
         * Merging the four streams means an error reaching merge from any one of them terminates
         * the whole bootstrap stream.
         */
        override fun invoke(): Observable<Wish> = Observable.merge(
            profileObservable,
            skillsObservable,
            videoObservable,
            gartaTraObservable
        )
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
    }

    /**
     * A pure function of state and effect. Clear and LoadProfileError also reset dalleNorData but
     * leave profileVideo and gartaTra as they are.
     */
    @InjectConstructor
    class ReducerImpl : ((State, Effect) -> State) {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadProfileSuccess ->
                state.copy(profile = Resource.Success(effect.profile))
            is Effect.UpdateProfileSuccess -> {
                // An update success replaces the profile with what the repository returned, not
                // with the locally built copy.
                state.copy(profile = Resource.Success(effect.profile))
            }
            is Effect.UpdateSkills -> state.copy(dalleNorData = effect.skillsData)
            is Effect.UpdateProfileVideo -> state.copy(profileVideo = effect.profileVideo)
            is Effect.LoadProfileError -> state.copy(
                profile = Resource.Failure(effect.error),
                dalleNorData = DalleNorData.empty()
            )
            is Effect.UpdateProfileError -> state.copy(profile = state.profile.toUpdateErrorState(effect.error))
            is Effect.Clear -> state.copy(
                profile = Resource.Empty,
                dalleNorData = DalleNorData.empty()
            )
            is Effect.UpdateProfileStarted -> state.copy(profile = Resource.Loading(state.profile.data))
            is Effect.UpdateGartaTra -> state.copy(gartaTra = effect.gartaTra)
            is Effect.TryReloadProfileIfError -> state
        }

        // A failed update falls back to the profile that was shown before it
        private fun Resource<ApplicantProfile>.toUpdateErrorState(error: Throwable): Resource<ApplicantProfile> = when (this) {
            is Resource.Success -> this
            is Resource.Empty, is Resource.Failure -> Resource.Failure(error)
            is Resource.Loading -> data?.let { Resource.Success(it) } ?: Resource.Failure(error)
        }
    }

    /**
     * Turns a reload request into LoadProfile only when the current profile holds an error. For
     * example, after LoadProfileError the state is Failure, so LoadProfile is sent; with Success
     * or Empty, nothing is sent.
     */
    @InjectConstructor
    class PostProcessorImpl : ((Wish, Effect, State) -> Wish?) {
        override fun invoke(action: Wish, effect: Effect, state: State): Wish? = if (effect is Effect.TryReloadProfileIfError && state.profile.error != null) {
            Wish.LoadProfile
        } else null
    }

    /**
     * Maps the two update result effects one-to-one onto news, carrying the snackbar flag through.
     * Every other effect produces no news.
     */
    @InjectConstructor
    class NewsPublisherImpl : ((Wish, Effect, State) -> News?) {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.UpdateProfileSuccess -> News.UpdateProfileSuccess(effect.profile, effect.shouldShowRootSnackbar)
            is Effect.UpdateProfileError -> News.UpdateProfileError(effect.error)
            else -> null
        }
    }
}
