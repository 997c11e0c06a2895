/*
 * Runs deletion of the resume video as an MVICore feature. A DeleteVideo wish goes to the actor,
 * the reducer folds its effects into the isDeleting flag, and the news publisher turns them into
 * Deleted or NotDeleted news. The actor reads that flag to drop wishes, and it reads the resume id
 * from the deps at each wish. The network api is built lazily, on the first deletion that has a
 * resume id.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointDeps
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The video about the applicant on the host's resume: deleting it asks the server to remove it,
 * and on success has the host reload the resume. While a deletion runs, another is ignored.
 */
@InjectConstructor
class ResumeVideoDialogsFeature(
    apiBuilder: NetworkApiBuilder,
    deps: ResumeVideoEntrypointDeps,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<ResumeVideoDialogsFeature.Wish, ResumeVideoDialogsFeature.Effect, ResumeVideoDialogsFeature.State, ResumeVideoDialogsFeature.News>(
    initialState = State(),
    actor = ActorImpl(lazy { apiBuilder.createApi(ResumeNetworkApi::class) }, deps, schedulers),
    reducer = { state, effect ->
        when (effect) {
            Effect.DeletionStarted -> state.copy(isDeleting = true)
            // Both outcomes clear the flag, so a failed deletion can be tried again.
            Effect.Deleted, Effect.NotDeleted -> state.copy(isDeleting = false)
        }
    },
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(val isDeleting: Boolean = false)

    sealed interface Wish {
        object DeleteVideo : Wish
    }

    sealed interface Effect {
        object DeletionStarted : Effect
        object Deleted : Effect
        object NotDeleted : Effect
    }

    sealed interface News {
        object Deleted : News
        object NotDeleted : News
    }

    private class ActorImpl(
        private val api: Lazy<ResumeNetworkApi>,
        private val deps: ResumeVideoEntrypointDeps,
        private val schedulers: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            Wish.DeleteVideo -> {
                val resumeId = deps.getResumeId()
                // On a real request, startWith emits DeletionStarted ahead of any result. The
                // request runs on the background scheduler and its outcome arrives on the main
                // one, where refresh runs before Deleted is emitted. An error from the request, or
                // one thrown by refresh, becomes NotDeleted.
                when {
                    // A wish while the flag is set yields no effect, and so no news.
                    state.isDeleting -> Observable.empty()
                    // Without a resume id no request is made: NotDeleted is emitted without
                    // DeletionStarted, and the flag stays false.
                    resumeId == null -> Observable.just(Effect.NotDeleted)
                    else -> api.value.deleteVideo(resumeId)
                        .subscribeOn(schedulers.backgroundScheduler())
                        .observeOn(schedulers.mainScheduler())
                        .doOnComplete { deps.refresh() }
                        .andThen(Observable.just<Effect>(Effect.Deleted))
                        .onErrorReturnItem(Effect.NotDeleted)
                        .startWith(Effect.DeletionStarted)
                }
            }
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            // DeletionStarted publishes nothing; it only marks the state.
            Effect.DeletionStarted -> null
            Effect.Deleted -> News.Deleted
            Effect.NotDeleted -> News.NotDeleted
        }
    }
}
