package ru.hh.applicant.feature.resume.list.domain

import app.resume.list.ResumeListWithReloadingInfoState
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import app.resume.list.ProgressResumeListState
import app.resume.list.ResumeListState
import resource.Resource
import toothpick.InjectConstructor

/**
 * The applicant's resume list: the profile and the resumes, loaded together on each wish or command
 * and reloaded when a screen hands back a result that changes them.
 */
@InjectConstructor
class ResumeListFeature internal constructor(
    bootstrapper: ResumeListBootstrapper,
    actor: ResumeListActor,
    reducer: ResumeListReducer,
    postProcessor: ResumeListPostProcessor,
) : BaseFeature<ResumeListFeature.Wish, ResumeListFeature.Action, ResumeListFeature.Effect, ResumeListWithReloadingInfoState, ResumeListFeature.News>(
    initialState = ResumeListWithReloadingInfoState(state = Resource.Loading()),
    bootstrapper = { bootstrapper().map<Action> { it } },
    wishToAction = { Action.Execute(it) },
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor,
    newsPublisher = ::publishNews,
) {

    sealed interface Wish {
        data class LoadResumes(
            val reset: Boolean = false,
            val withReloadIndicator: Boolean = false,
            val scrollStrategy: ScrollStrategy? = null,
        ) : Wish {

            sealed interface ScrollStrategy {
                data class ScrollToTop(val animate: Boolean) : ScrollStrategy
            }
        }
    }

    sealed interface Action {
        data class Execute(val wish: Wish) : Action

        /** Effects worked out from the last one, applied in order. */
        data class Effects(val effects: Observable<Effect>) : Action
    }

    /** What the app asks of the list on its own: a reload, or a resume to open. */
    sealed interface ResumeListCommand : Action {

        /**
         * [updateOnly] reloads over the shown list; otherwise the list is reloaded from the start.
         */
        data class StartLoading(
            val updateOnly: Boolean = false,
            val mode: Mode? = null,
        ) : ResumeListCommand {

            sealed interface Mode {
                data class Idle(val shouldScrollToActivePage: Boolean) : Mode
            }
        }

        data class OpenResume(val resumeId: String) : ResumeListCommand
    }

    sealed interface Effect {
        /** The profile and resumes as loaded so far; [isResetReload] when the list reloads from the start. */
        data class ProgressReceived(val progress: ProgressResumeListState, val isResetReload: Boolean) : Effect

        data class ResourceLoaded(val resource: Resource<ResumeListState>) : Effect

        data class ReloadingChanged(val isReloading: Boolean, val isFinished: Boolean) : Effect

        /** The reload ended, with the error that stopped it, if one did. */
        data class ReloadError(val error: Throwable?) : Effect

        data object Ignored : Effect

        data class Error(val error: Throwable) : Effect

        data object Idle : Effect
    }

    sealed interface News {
        data object LoadingStarted : News

        data class LoadingFinished(val error: Throwable?) : News

        data class MergeResumeBannerVisibility(val isVisible: Boolean) : News

        data class OpenResume(val resumeUrl: String) : News

        data class Error(val error: Throwable) : News
    }
}

private fun publishNews(
    action: ResumeListFeature.Action,
    effect: ResumeListFeature.Effect,
    state: ResumeListWithReloadingInfoState,
): ResumeListFeature.News? = when {
    effect is ResumeListFeature.Effect.ReloadingChanged && !effect.isFinished -> ResumeListFeature.News.LoadingStarted
    effect is ResumeListFeature.Effect.ReloadError -> ResumeListFeature.News.LoadingFinished(effect.error)
    effect is ResumeListFeature.Effect.Error -> ResumeListFeature.News.Error(effect.error)
    effect is ResumeListFeature.Effect.ResourceLoaded && effect.resource is Resource.Success ->
        ResumeListFeature.News.MergeResumeBannerVisibility(effect.resource.value.needMergeResumes)
    action is ResumeListFeature.ResumeListCommand.OpenResume -> ResumeListFeature.News.OpenResume(action.resumeId)
    else -> null
}
