/*
 * Sends at most one screen-show event and at most one message event to the common analytics per
 * reset cycle. onStateChanged reports a write attempt through sendShow once chat data has loaded
 * or failed, and onMessageSent reports the first message. Both flags start true, so nothing is
 * sent until reset clears them.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import java.util.concurrent.atomic.AtomicBoolean
import app.chat.state.ChatCompoundState
import resource.Resource
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import toothpick.InjectConstructor

@InjectConstructor
class ChatScreenShowAnalytics(
    private val chatParams: ChatParams,
    private val analyticsSource: AnalyticsSource
) {
    /**
     * Resolved on first use, so analyticsSource.commonAnalytics is read only when an event is
     * actually sent.
     */
    private val telriVo by lazy { analyticsSource.commonAnalytics }

    /**
     * Флаг, отправляли ли мы уже событие показа экрана.
     */
    private val shownFlag = AtomicBoolean(true)

    /**
     * Флаг отправляли ли мы хоть раз [TelriVo.trackMessageShown]
     */
    private val messageSentFlag = AtomicBoolean(true)

    private fun sendShow(
        chatId: String,
        chatType: ChatType,
        hhtmFrom: BaseHhtmContext,
        isAllowWriteMessage: Boolean? = null,
        writeBlockedReason: ChatWriteBlockedReason? = null,
    ) {
        // The check and the set are separate steps; they cannot interleave only because every
        // public caller is synchronized on this object.
        if (shownFlag.get()) {
            return
        }
        shownFlag.set(true)
        telriVo.trackWriteAttempt(
            chatId = chatId,
            chatType = chatType,
            hhtmFrom = hhtmFrom,
            isAllowWriteMessage = isAllowWriteMessage,
            writeBlockedReason = writeBlockedReason
        )
    }

    @Synchronized
    fun onMessageSent(
        chatId: String,
        messageId: Long
    ) {
        if (messageSentFlag.get()) {
            return
        }
        messageSentFlag.set(true)
        telriVo.trackMessageShown(chatId = chatId, messageId = messageId)
    }

    @Synchronized
    fun onStateChanged(state: ChatCompoundState) {
        // Success sends write permission and block reason from the loaded data with the chat type
        // from the state, Failure falls back to the chat type in ChatParams, and any other
        // Resource state sends nothing, so the flag stays clear and a later Success or Failure
        // still reports.
        state.chatState.chatData.let {
            when (it) {
                is Resource.Success -> {
                    sendShow(
                        chatId = chatParams.chatRemoteId,
                        chatType = state.chatState.chatType,
                        hhtmFrom = chatParams.hhtmFrom,
                        isAllowWriteMessage = it.data.isEditAllowed,
                        writeBlockedReason = it.data.writeBlockedReason
                    )
                }

                is Resource.Failure -> {
                    sendShow(
                        chatId = chatParams.chatRemoteId,
                        chatType = chatParams.chatType,
                        hhtmFrom = chatParams.hhtmFrom
                    )
                }

                else -> {}
            }
        }
    }

    @Synchronized
    fun reset() {
        shownFlag.set(false)
        messageSentFlag.set(false)
    }
}
