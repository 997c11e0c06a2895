/*
 * Declares how chat news and download-file news are handled; onNews hands any Disposable it
 * creates, or null, to the callback.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import app.chat.event.ChatNews
import io.reactivex.disposables.Disposable
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature

interface ChatDownloadFileHandler {
    fun onNews(news: ChatNews, onDisposableCreated: (Disposable?) -> Unit)
    fun onDownloadFileNews(news: ChatDownloadFileFeature.DownloadFileNews)
}
