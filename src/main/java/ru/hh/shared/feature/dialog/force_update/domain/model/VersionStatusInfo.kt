/*
 * Decides whether a version status notice is due and turns it into a message. shouldShow compares
 * the milliseconds since lastShowedTimestamp with per-type periods given in days. toMessage picks
 * the message shape by type and requires non-blank text.
 */
package ru.hh.shared.feature.dialog.force_update.domain.model

import java.util.concurrent.TimeUnit
import kotlin.math.abs

class VersionStatusInfo(
    val type: VersionStatusType,
    val header: String,
    val text: String,
    private val lastShowedTimestamp: Long = 0,
    private val needUpdatePeriodDays: Long = 0,
    private val noSupportPeriodDays: Long = 0,
) {
    fun shouldShow(): Boolean {

        // abs makes a timestamp in the future count the same as one in the past, so the period
        // still elapses if the clock was skewed.
        val deltaTime = abs(System.currentTimeMillis() - lastShowedTimestamp)

        return when (type) {
            VersionStatusType.UNKNOWN, VersionStatusType.ACTUAL -> false

            VersionStatusType.BLOCKED -> true

            VersionStatusType.HAS_UPDATES -> {
                // Shown only when no display time is recorded, meaning the timestamp is zero or
                // negative.
                lastShowedTimestamp <= 0
            }
            VersionStatusType.NEED_UPDATE -> {
                // Example: one day is 86,400,000 ms, and a notice last shown two days ago gives a
                // delta of 172,800,000, so it shows again. With a zero period, any nonzero delta
                // shows it.
                deltaTime > needUpdatePeriodMillis
            }
            VersionStatusType.NO_SUPPORT -> {
                deltaTime > noSupportPeriodMillis
            }
        }
    }

    fun toMessage(): StatusVersionMessage? {
        return when (type) {
            VersionStatusType.UNKNOWN, VersionStatusType.ACTUAL -> null
            // Every non-null branch calls reqBody, and the Full branches also call reqTitle. check
            // throws IllegalStateException when the string is empty or blank.
            VersionStatusType.HAS_UPDATES -> StatusVersionMessage.Short(text = text.reqBody())
            VersionStatusType.BLOCKED -> StatusVersionMessage.Full(title = header.reqTitle(), body = text.reqBody(), canceled = true)
            VersionStatusType.NEED_UPDATE, VersionStatusType.NO_SUPPORT -> StatusVersionMessage.Full(title = header.reqTitle(), body = text.reqBody(), canceled = false)
        }
    }

    @Throws
    private fun String.reqBody(): String {
        check(isNotBlank()) { "body must not be empty" }
        return this
    }

    @Throws
    private fun String.reqTitle(): String {
        check(isNotBlank()) { "title must not be empty" }
        return this
    }

    private val needUpdatePeriodMillis: Long
        get() = TimeUnit.DAYS.toMillis(needUpdatePeriodDays)

    private val noSupportPeriodMillis: Long
        get() = TimeUnit.DAYS.toMillis(noSupportPeriodDays)
}
