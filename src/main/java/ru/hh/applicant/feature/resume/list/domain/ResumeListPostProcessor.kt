/*
 * Turns each ProgressReceived effect into an Action.Effects holding up to three follow-up effects;
 * every other effect yields null, so no action follows it. The list content comes from the
 * progress. When only one of the profile and resumes requests has data, the missing part is taken
 * from the last loaded state. A ReloadError is emitted only once both requests have finished and a
 * reload is in progress. A plain Error is added on top of it unless the reload is a reset.
 */
package ru.hh.applicant.feature.resume.list.domain

import app.resume.list.ProgressResumeListState
import app.resume.list.ResumeListState
import app.resume.list.ResumeListWithReloadingInfoState
import io.reactivex.Observable
import resource.Resource
import resumes.dataOrNull
import resumes.requestState
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.shared.core.rx.toObservable
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListPostProcessor :
  (
    ResumeListFeature.Action,
    ResumeListFeature.Effect,
    ResumeListWithReloadingInfoState,
  ) -> ResumeListFeature.Action? {

  override fun invoke(
    action: ResumeListFeature.Action,
    effect: ResumeListFeature.Effect,
    state: ResumeListWithReloadingInfoState,
  ): ResumeListFeature.Action? = if (effect is ResumeListFeature.Effect.ProgressReceived) {
    // The smart cast lets the effect be destructured into its progress and its reset-reload flag.
    val (progress, isResetReload) = effect
    val contentState = buildContentState(progress, state, isResetReload)
    val errorState = resolveReloadError(progress, state.isReloadingInProgress)

    // concat subscribes to the parts one after another, so the loaded resource is always emitted
    // before the reload error, and that before the error. A part with no value adds nothing to the
    // stream.
    ResumeListFeature.Action.Effects(
      Observable.concat(
        toObservableOrEmpty(contentState?.let { ResumeListFeature.Effect.ResourceLoaded(it) }),
        toObservableOrEmpty(errorState),
        toObservableOrEmpty(
          errorState?.error
            ?.takeIf { !isResetReload }
            ?.let(ResumeListFeature.Effect::Error)
        )
      )
    )
  } else {
    null
  }

  private fun buildContentState(
    progress: ProgressResumeListState,
    state: ResumeListWithReloadingInfoState,
    isResetReload: Boolean,
  ): Resource<ResumeListState>? {
    val profile = progress.profile.data
    val profileError = progress.profile.error
    val resumesData = progress.resumes.dataOrNull()
    val resumesError = progress.resumes.requestState().error
    // The previously loaded content, which fills in whichever request has not delivered data yet.
    val cachedState = state.state.data

    // When only one of the requests has delivered data, the other part is taken from the cached state
    return when {
      profile != null && resumesData != null -> {
        Resource.Success(createContent(progress, profile, resumesData.items))
      }
      // For example, resumes arrive while the profile is still null, so the cached profile is
      // used. On a reset reload, a profile error turns the result into a Failure instead.
      cachedState != null && profile == null && resumesData != null ->
        when {
          isResetReload && profileError != null -> Resource.Failure(profileError)
          else -> Resource.Success(createContent(progress, cachedState.profile, resumesData.items))
        }
      cachedState != null && profile != null && resumesData == null ->
        when {
          isResetReload && resumesError != null -> Resource.Failure(resumesError)
          else -> Resource.Success(createContent(progress, profile, cachedState.resumes))
        }
      // This branch is reached only when neither request can be paired with data. A resumes error
      // then fails the resource even when cached data exists.
      resumesError != null -> Resource.Failure(resumesError)
      // A profile error fails the resource only when there is no cached content. With a cache, the
      // case falls through to the else branch.
      profileError != null && cachedState == null -> Resource.Failure(profileError)
      else -> when {
          // A reset reload shows Loading while keeping the cached value, which may be null.
          // Returning null means no ResourceLoaded effect is emitted at all.
          isResetReload -> Resource.Loading(value = cachedState)
          else -> null
        }
    }
  }

  private fun resolveReloadError(
    progress: ProgressResumeListState,
    isReloadingInProgress: Boolean,
  ): ResumeListFeature.Effect.ReloadError? {
    val profileError = progress.profile.error
    val resumesData = progress.resumes.dataOrNull()
    val resumesError = progress.resumes.requestState().error
    // The profile request counts as finished once it has either data or an error.
    val isLoadingComplete = progress.profile.data != null || profileError != null
    // The resumes request counts as finished once it has data that is no longer loading, or once
    // it has an error.
    val requestsComplete = (resumesData != null && !resumesData.isLoading) || resumesError != null

    // The reload is reported as finished only after both requests have completed
    return when {
      !(isLoadingComplete && requestsComplete) -> null
      else -> ResumeListFeature.Effect.ReloadError(
        profileError ?: resumesError ?: resumesData?.nextPageError
      )
    }.takeIf { isReloadingInProgress }
  }

  /**
   * Only the profile and resumes vary between callers. Every other field is copied from the
   * progress.
   */
  private fun createContent(
    progress: ProgressResumeListState,
    profile: ApplicantProfile,
    resumes: List<ResumeListItem>,
  ): ResumeListState = progress.run {
    ResumeListState(
      profile = profile,
      resumes = resumes,
      needMergeResumes = needMergeResumes,
      uiModels = uiModels,
      notificationsCount = notificationsCount,
      isSetkaAvailable = isSetkaAvailable,
      gartaTra = gartaTra,
    )
  }

  /**
   * Substitutes an empty stream for a missing effect, so concat simply skips it.
   */
  private fun toObservableOrEmpty(effect: ResumeListFeature.Effect?): Observable<ResumeListFeature.Effect> =
    effect?.toObservable() ?: Observable.empty()
}
