/*
 * Decides whether the notifications-enabled log is due. It compares the time since the last
 * successful send with the period from the remote settings, and when the log is due it sends it
 * and records the time.
 */
package ru.hh.shared.feature.push.notification_settings_log.domain

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import push_log.UserPushLogInteractor
import remoteconfig.RemoteConfigSource
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource

/**
 * Sends whether the user lets the app show notifications, at most once a period of the remote
 * settings.
 */
class UserPushLogInteractorImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private val userPushLoggingSource: UserPushLoggingSource,
    private val notificationUiManager: NotificationUiManager,
) : UserPushLogInteractor {

    /**
     * defer reads the clock and the remote period at each subscription, not when the Completable
     * is made.
     */
    override fun sendUserPushLog(): Completable = Completable.defer {
        val now = System.currentTimeMillis()
        val period = TimeUnit.SECONDS.toMillis(remoteConfigSource.getUserPushLogPeriod())
        // The period is given in seconds: 3600 becomes 3,600,000 ms, so a log sent ten minutes
        // earlier is skipped, while a log never sent (stored time 0) goes out.
        if (now - userPushLoggingSource.getLastSentTime() < period) {
            Completable.complete()
        } else {
            userPushLoggingSource.sendLog(notificationUiManager.isEnabled(), now)
        }
    }
}
