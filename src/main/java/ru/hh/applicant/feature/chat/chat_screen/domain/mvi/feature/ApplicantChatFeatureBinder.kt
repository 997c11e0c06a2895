/*
 * Turns navigation results from routerSource into chat actions: only ResumeAccess results are
 * kept, each is checked once against the chat's current resume access, and a ChatHiddenRequest
 * action is sent when the same resume's visibility has flipped. bind ties the subscription to the
 * caller's CompositeDisposable, so disposing that container stops the listening.
 */
package ru.hh.applicant.feature.chat.chat_screen.domain.mvi.feature

import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import chat.access.ChatAccessState
import app.chat.event.ChatHiddenRequest
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import resume.access.ResumeAccess
import ru.hh.shared.core.chat.chat_screen.connection.ChatFeatureBinder
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.toChatFeatureAction
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatFeatureBinder(
    private val routerSource: BlackWhiteRallaFenNavigator,
    chatRepository: ChatRepository,
    quitFromChatNotifier: QuitFromChatNotifier,
    schedulers: SchedulersProvider,
) : ChatFeatureBinder(chatRepository, quitFromChatNotifier, schedulers) {

    override fun bind(aggregator: ChatAggregator, bindingDisposable: CompositeDisposable) {
        // The returned Disposable is added to bindingDisposable, which owns the subscription's
        // lifetime.
        bindResumeVisibilityChanges(aggregator).addTo(bindingDisposable)
    }

    private fun bindResumeVisibilityChanges(aggregator: ChatAggregator): Disposable {
        // Each result reads the aggregator state only once through take(1), and any action is
        // delivered to aggregator::accept on the main scheduler.
        return routerSource.observeResults()
            .flatMap { (_, result) ->
                // Only resume access results are of interest here
                val resumeAccess = result as? ResumeAccess
                // Other result types map to an empty Observable, so they are dropped without
                // ending the stream.
                if (resumeAccess == null) {
                    Observable.empty()
                } else {
                    Observable.just(resumeAccess)
                }
            }
            .flatMap { dto ->
                aggregator.observeState()
                    .map { it.chatState }
                    .take(1)
                    .flatMap { chatState ->
                        val currentResumeAccess = chatState.chatData.data?.chatAccessState
                        val isNewResumeVisible = dto.accessState in AccessState.visibleStates()
                        // Example: the current state is ResumeData with the same resumeId and
                        // visible = true, and the new accessState is not in visibleStates(), so
                        // isNewResumeVisible is false and ChatHiddenRequest(isHidden = true) is
                        // sent; a different resumeId or unchanged visibility sends nothing.
                        if (
                            currentResumeAccess is ChatAccessState.ResumeData &&
                            currentResumeAccess.resumeId == dto.resumeId &&
                            currentResumeAccess.visible != isNewResumeVisible
                        ) {
                            Observable.just(ChatHiddenRequest(isHidden = !isNewResumeVisible).toChatFeatureAction())
                        } else {
                            Observable.empty()
                        }
                    }
            }.observeOn(schedulers.mainScheduler()).subscribe(aggregator::accept)
    }
}
