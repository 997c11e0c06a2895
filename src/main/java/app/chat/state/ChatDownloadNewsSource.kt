/*
 * Wraps a download-file feature news item so it can be passed on as ChatFeatureNews.
 */
package app.chat.state

import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature

class ChatDownloadNewsSource(
    val featureNews: ChatDownloadFileFeature.DownloadFileNews,
) : ChatFeatureNews
