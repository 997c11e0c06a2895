package ru.hh.shared.core.chat.chat_screen.mvi.notifications

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.shared.core.chat.data.ChatNotificationsRepository

/**
 * Whether the chat's notifications are on. After the user turned them on (in the settings the chat
 * offers), the settings are loaded again and the state read anew.
 */
class ChatNotificationsFeature(
    notificationsRepository: ChatNotificationsRepository,
) : ActorReducerFeature<ChatNotificationsFeature.Wish, ChatNotificationsFeature.Effect,
    ChatNotificationsFeature.ChatNotificationState, Nothing>(
    initialState = ChatNotificationsFeature.ChatNotificationState(isNotificationsEnabled = notificationsRepository.isNotificationsEnabled()),
    actor = { _, _ ->
        notificationsRepository.refreshSettings()
        Observable.just(ChatNotificationsFeature.Effect.Checked(notificationsRepository.isNotificationsEnabled()))
    },
    reducer = { state, effect -> state.copy(isNotificationsEnabled = (effect as ChatNotificationsFeature.Effect.Checked).isEnabled) },
) {

    sealed class Wish {
        data object EnableNotifications : Wish()
    }

    sealed class Effect {
        data class Checked(val isEnabled: Boolean) : Effect()
    }

    /** [isBannerClosed]: whether the user closed the offer to turn notifications on; nothing closes it yet. */
    data class ChatNotificationState(val isNotificationsEnabled: Boolean, val isBannerClosed: Boolean = false)
}
