/*
 * Turns a push bundle into a shown notification whenever an intent for opening it can be built.
 * canHandle converts the bundle through PushProcessor, gets the target intent from
 * createPushIntent, attaches the on-open actions and shows the notification; if no intent results,
 * it returns false. If action, linkUrl or message is missing or blank, the processor's default
 * intent is used. Complete data with action openLink opens the link, either as a deep link or as a
 * network URL, and uses the default intent if that fails. Complete data with any other action
 * produces no intent.
 */
package ru.hh.shared.core.push.common.strategy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import pushactions.addOnOpenActions
import pushstrategy.PushHandlerStrategy
import ru.hh.shared.core.push.common.utils.PushUrlBuilder
import pushdata.PushNotificationData
import pushprocessor.PushProcessor
import toothpick.InjectConstructor

@InjectConstructor
class NotificationPushHandlerStrategy(
    private val pushProcessor: PushProcessor<PushNotificationData>,
    private val urlBuilder: PushUrlBuilder,
    private val context: Context
) : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean {
        val pushData = pushProcessor.convert(messageBundle)
        val intent = createPushIntent(pushData)
        return if (intent != null) {
            // A missing onOpenActions key is passed on as an empty string.
            addOnOpenActions(intent, messageBundle.getString("onOpenActions", ""))
            pushProcessor.showNotification(context, pushData, intent)
            true
        } else {
            false
        }
    }

    private fun createPushIntent(pushData: PushNotificationData): Intent? {
        return if (hasRequiredFields(pushData)) {
            if ("openLink" == pushData.action) {
                val openLinkIntent = pushData.linkUrl?.let { link ->
                    createLinkIntent(link, pushData.linkMode)
                }
                // If the link yields no intent, for example a relative path the builder cannot
                // turn into an http(s) URL, the processor's default intent is used instead.
                openLinkIntent ?: pushProcessor.handlePushIntent(context, pushData)
            } else {
                null
            }
        } else {
            pushProcessor.handlePushIntent(context, pushData)
        }
    }

    private fun createLinkIntent(linkUrl: String, linkMode: String?): Intent? {
        // Deep links go to the processor unchanged; any other mode, null included, needs a valid
        // network URL first.
        return if (linkMode == "deep") {
            pushProcessor.createLinkIntent(context, linkUrl)
        } else {
            toNetworkUrl(linkUrl)?.let { networkUrl ->
                pushProcessor.createLinkIntentWithMode(context, networkUrl, linkMode)
            }
        }
    }

    private fun toNetworkUrl(pushUrl: String?): String? {
        val url = when {
            pushUrl.isNullOrEmpty() -> null
            // A link with no host, such as "/vacancy/1", is treated as relative and completed by
            // urlBuilder.
            Uri.parse(pushUrl).host.isNullOrEmpty() -> urlBuilder.buildUrl(pushUrl)
            else -> pushUrl
        }
        // Only http or https results pass; anything else, including null, becomes null so the
        // caller falls back.
        return if (URLUtil.isNetworkUrl(url)) url else null
    }

    private fun hasRequiredFields(pushData: PushNotificationData): Boolean {
        // Each field must be non-null and contain a non-whitespace character; a blank message
        // alone sends the push down the default path.
        return pushData.action?.isNotBlank() == true &&
                pushData.linkUrl?.isNotBlank() == true &&
                pushData.message?.isNotBlank() == true
    }
}
