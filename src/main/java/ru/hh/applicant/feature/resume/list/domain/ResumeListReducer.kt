/*
 * Folds effects into ResumeListWithReloadingInfoState. Only ResourceLoaded, ReloadingChanged and
 * ReloadError change the state. The in-progress flag set here gates the post processor's
 * ReloadError, and ReloadError clears it again.
 */
package ru.hh.applicant.feature.resume.list.domain

import app.resume.list.ResumeListWithReloadingInfoState
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListReducer :
  (ResumeListWithReloadingInfoState, ResumeListFeature.Effect) -> ResumeListWithReloadingInfoState {

  override fun invoke(
    state: ResumeListWithReloadingInfoState,
    effect: ResumeListFeature.Effect,
  ): ResumeListWithReloadingInfoState = when (effect) {
    is ResumeListFeature.Effect.ProgressReceived -> state
    is ResumeListFeature.Effect.ResourceLoaded -> state.copy(state = effect.resource)
    is ResumeListFeature.Effect.ReloadingChanged -> {
      // The indicator is hidden once the reload is finished and otherwise follows isReloading. The
      // in-progress flag is set to true even when isFinished is true.
      state.copy(
        showReloadingIndicator = if (effect.isFinished) false else effect.isReloading,
        isReloadingInProgress = true,
      )
    }
    is ResumeListFeature.Effect.ReloadError -> {
      state.copy(showReloadingIndicator = false, isReloadingInProgress = false)
    }
    is ResumeListFeature.Effect.Ignored -> state
    is ResumeListFeature.Effect.Error -> state
    ResumeListFeature.Effect.Idle -> state
  }
}
