/*
 * Adapters that lift each feature's own event type into the common ChatWish type, so a single
 * stream can carry them all.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.aggregator

import app.chat.event.ChatAction
import app.chat.state.ChatWish
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature

/**
 * Функции-расширения для преобразования событий фич в общий тип ChatWish.
 */

fun ChatAction.toChatFeatureAction(): ChatWish = ChatWish.FeatureWishHolder(this)

/**
 * Download-file and quick-reply wishes get dedicated ChatWish cases instead of the generic holder.
 */
fun ChatDownloadFileFeature.Wish.toDownloadFileAction(): ChatWish =
    ChatWish.DownloadFileWish(this)

fun ChatQuickReplyFeature.Wish.toQuickReplyAction(): ChatWish =
    ChatWish.QuickReplyWish(this)
