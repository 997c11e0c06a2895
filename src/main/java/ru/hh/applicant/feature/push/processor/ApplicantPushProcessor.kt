/*
 * Turns push data into an Android intent and a system notification for the applicant app.
 * handlePushIntent picks a deep link from the ids the push carries, starts a background preload
 * and wraps the link in an intent. showNotification uses the same ids in the same priority
 * (autosearch, then response, then "resume.viewed" with a resume id) to choose the channel,
 * channel name and notification id.
 */
package ru.hh.applicant.feature.push.processor

import pushdata.PushNotificationData
import pushdata.PushNotificationStrings
import notifications.NotificationHelper
import notifications.NotificationStyle
import pushprocessor.PushProcessor
import push.EXTRA_ROOT_FROM_PUSH
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import logging.Logger
import ru.hh.applicant.feature.push.facade.PushDeps
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import appconfig.AppConfigProvider

@InjectConstructor
class ApplicantPushProcessor(
    private val deps: PushDeps,
    private val resourceSource: ResourceSource,
    private val appConfigProvider: AppConfigProvider,
    private val pushDeepLinkBuilder: PushDeepLinkBuilder,
    private val pushNotificationDataConverter: PushNotificationDataConverter,
    private val notificationManager: NotificationManager,
    private val schedulersProvider: SchedulersProvider
) : PushProcessor<PushNotificationData> {

    override fun createLinkIntent(context: Context, linkUrl: String): Intent? {
        // A link that cannot be parsed gives no intent; the parse result is dropped and the raw
        // linkUrl goes into the intent.
        pushDeepLinkBuilder.parseLink(linkUrl) ?: return null
        return createIntent(context, linkUrl)
    }

    /**
     * Always returns an intent, built from buildPushLink's result.
     */
    override fun createLinkIntentWithMode(context: Context, linkUrl: String, linkMode: String?): Intent {
        val deeplink = pushDeepLinkBuilder.buildPushLink(linkUrl, linkMode)
        return createIntent(context, deeplink)
    }

    override fun convert(item: Bundle) = pushNotificationDataConverter.convert(item)

    override fun handlePushIntent(context: Context, pushNotificationData: PushNotificationData): Intent? = with(pushNotificationData) {
        val deeplink = when {
            !autosearchId.isNullOrBlank() -> pushDeepLinkBuilder.buildAutosearchLink(autosearchId)
            // This branch wins whenever responseId is non-empty and autosearchId is blank, even if
            // buildDeepLink returns "" because resumeId is missing; no later branch is tried then.
            // Example: responseId "7", resumeId null and message "Hi" return null, not the default
            // link.
            !responseId.isNullOrEmpty() -> buildDeepLink(pushNotificationData)
            "resume.viewed".equals(pushNotificationData.type, ignoreCase = true) && !resumeId.isNullOrEmpty() -> pushDeepLinkBuilder.buildResumeViewedLink(resumeId!!)
            !message.isNullOrEmpty() -> pushDeepLinkBuilder.buildDefaultLink()
            else -> null
        }

        // Null and empty links are treated alike, so the preload runs only when an intent is
        // returned.
        return if (deeplink.isNullOrEmpty()) {
            null
        } else {
            // Preload in the background; errors are only logged
            deps.preload()
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
                .doOnError(Logger.tag("ApplicantPushProcessor")::e)
                .onErrorComplete()
                .subscribe()

            // The preload subscription is neither kept nor awaited, so the intent is returned at
            // once.
            createIntent(context, deeplink)
        }
    }

    override fun showNotification(context: Context, pushData: PushNotificationData, pushIntent: Intent) = with(pushData) {
        val notificationChannelId = getChannelId(this)
        val notificationChannelTitle = getNotificationTitle(this)
        val notificationTitle = title.orEmpty()
        val notificationMessage = message.orEmpty()
        // A missing title or message becomes an empty string; showNotificationInternal swaps an
        // empty title for deps.defaultTitle.
        val notificationId = getNotificationId(this)

        showNotificationInternal(
            context = context,
            notificationChannelId = notificationChannelId,
            notificationChannelName = notificationChannelTitle,
            pushIntent = pushIntent,
            title = notificationTitle,
            message = notificationMessage,
            notificationId = notificationId,
        )
    }

    /**
     * Builds an explicit intent for deps.activityClass within this app's package, with the deep
     * link as its data and EXTRA_ROOT_FROM_PUSH set to true.
     */
    private fun createIntent(context: Context, deepLink: String): Intent {
        val packageName = context.packageName
        return Intent(context, deps.activityClass)
            .setPackage(packageName)
            .setData(Uri.parse(deepLink))
            .putExtra(EXTRA_ROOT_FROM_PUSH, true)
    }

    /**
     * Uses fixed channel ids for the three push kinds and otherwise the app's configured default
     * channel.
     */
    private fun getChannelId(pushNotificationData: PushNotificationData) = when {
        !pushNotificationData.autosearchId.isNullOrEmpty() -> CHANNEL_AUTOSEARCH
        !pushNotificationData.responseId.isNullOrEmpty() -> CHANNEL_RESPONSE
        "resume.viewed".equals(pushNotificationData.type, ignoreCase = true) && !pushNotificationData.resumeId.isNullOrEmpty() -> CHANNEL_RESUME
        else -> appConfigProvider.defaultNotificationChannelId()
    }

    private fun getNotificationTitle(pushNotificationData: PushNotificationData) = when {
        !pushNotificationData.autosearchId.isNullOrEmpty() -> resourceSource.getString(PushNotificationStrings.channelAutosearch)
        !pushNotificationData.responseId.isNullOrEmpty() -> resourceSource.getString(PushNotificationStrings.channelResponse)
        "resume.viewed".equals(pushNotificationData.type, ignoreCase = true) && !pushNotificationData.resumeId.isNullOrBlank() -> resourceSource.getString(PushNotificationStrings.channelResume)
        else -> resourceSource.getString(PushNotificationStrings.channelDefault)
    }

    /**
     * The id decides which shown notification a new one replaces. Example: autosearchId "42" posts
     * as id 42, replacing that search's last push, and a non-numeric id makes toInt throw. Every
     * response push uses id 1, so only the latest one stays; other pushes take the clock truncated
     * to Int.
     */
    private fun getNotificationId(pushNotificationData: PushNotificationData) = with(pushNotificationData) {
        when {
            !autosearchId.isNullOrBlank() -> autosearchId!!.toInt()
            !responseId.isNullOrBlank() -> 1
            else -> System.currentTimeMillis().toInt()
        }
    }

    private fun buildDeepLink(pushNotificationData: PushNotificationData) = with(pushNotificationData) {
        // Both ids are needed; the empty result makes handlePushIntent return null.
        if (!resumeId.isNullOrBlank() && !responseId.isNullOrEmpty()) {
            pushDeepLinkBuilder.buildResponseLink(resumeId, responseId)
        } else {
            ""
        }
    }

    private fun showNotificationInternal(
        context: Context,
        notificationChannelId: String,
        notificationChannelName: String,
        pushIntent: Intent,
        title: String,
        message: String,
        notificationId: Int,
        extraBuilder: NotificationCompat.Builder.() -> Unit = {}
    ) {
        // The channel is created before a notification is posted to it.
        NotificationHelper.createNotificationChannel(
            notificationManager = notificationManager,
            channelId = notificationChannelId,
            channelName = notificationChannelName
        )

        // A clock-based request code keeps each push's pending intent separate from earlier ones.
        val contentIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            pushIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationHelper.applyNotificationContent(
            builder = NotificationCompat.Builder(context, notificationChannelId),
            title = if (title.isEmpty()) deps.defaultTitle else title,
            text = message,
            notificationStyle = NotificationStyle.DEFAULT
        ).setContentIntent(contentIntent)

        // Runs after the content intent is set, so it may override any field; by default it does
        // nothing.
        notificationBuilder.extraBuilder()

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        private const val CHANNEL_AUTOSEARCH = "CHANNEL_AUTOSEARCH"
        private const val CHANNEL_RESPONSE = "CHANNEL_RESPONSE"
        private const val CHANNEL_RESUME = "CHANNEL_RESUME"
    }

}
