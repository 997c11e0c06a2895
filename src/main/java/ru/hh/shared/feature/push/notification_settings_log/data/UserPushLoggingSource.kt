package ru.hh.shared.feature.push.notification_settings_log.data

import android.content.Context
import io.reactivex.Completable
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Sends the push log to the server and keeps on the device when it was last sent.
 */
@InjectConstructor
class UserPushLoggingSource(
    context: Context,
    private val apiBuilder: NetworkApiBuilder,
) : PrefsStorage(context, "ru.hh.shared.feature.push.notification_settings_log") {

    private val api: UserPushLogApi by lazy { apiBuilder.createApi(UserPushLogApi::class) }

    /**
     * When the log was last sent, in milliseconds; 0 when never.
     */
    fun getLastSentTime(): Long = getPrefs().getLong(LAST_SENT_TIME, 0L)

    fun sendLog(notificationsEnabled: Boolean, sentTime: Long): Completable =
        api.sendPushLog(UserPushLogNetwork(notificationsEnabled))
            .doOnComplete { getPrefs().edit().putLong(LAST_SENT_TIME, sentTime).apply() }

    private companion object {
        const val LAST_SENT_TIME = "last_sent_time"
    }
}
