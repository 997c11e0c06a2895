package app.chat.state

import app.chat.event.ChatEffect2

/**
 * Wraps ChatNews so it shares the ChatFeatureNews type with download news.
 */
class ChatNewsSource(
    val featureNews: ChatEffect2,
) : ChatFeatureNews
