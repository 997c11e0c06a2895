/*
 * Wraps a chat news item so it can be passed on as ChatFeatureNews.
 */
package app.chat.state

import app.chat.event.ChatNews

class ChatNewsSource(
    val featureNews: ChatNews,
) : ChatFeatureNews
