/*
 * Checks VersionStatusInfo's rules for when each status is shown again and which message it turns
 * into. info() sets both period fields to the same number of days, 3 by default. It sets the
 * last-shown time to that many days before now, or to 0 when shownDaysAgo is null. Each case
 * therefore reads as "shown N days ago, with a P-day period".
 */
package ru.hh.shared.feature.dialog.force_update.domain.model

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionStatusInfoTest {

    /**
     * For example, shownDaysAgo 4 gives now minus 345_600_000 ms, and null gives
     * lastShowedTimestamp 0.
     */
    private fun info(type: VersionStatusType, shownDaysAgo: Long?, periodDays: Long = 3, header: String = "New version", text: String = "Update the app") =
        VersionStatusInfo(
            type = type,
            header = header,
            text = text,
            lastShowedTimestamp = shownDaysAgo?.let { System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it) } ?: 0,
            needUpdatePeriodDays = periodDays,
            noSupportPeriodDays = periodDays,
        )

    @Test
    fun `each status is shown again only after its own period`() {
        // ACTUAL is never shown, while BLOCKED is shown even when it was shown today.
        assertFalse(info(VersionStatusType.ACTUAL, shownDaysAgo = null).shouldShow())
        assertTrue(info(VersionStatusType.BLOCKED, shownDaysAgo = 0).shouldShow())
        assertTrue(info(VersionStatusType.HAS_UPDATES, shownDaysAgo = null).shouldShow())
        // HAS_UPDATES is shown when it has never been shown, but not when it was shown 30 days
        // ago, even though that is well past 3 days.
        assertFalse(info(VersionStatusType.HAS_UPDATES, shownDaysAgo = 30).shouldShow())
        assertFalse(info(VersionStatusType.NEED_UPDATE, shownDaysAgo = 1).shouldShow())
        // With the 3-day period, NEED_UPDATE shown 1 day ago stays hidden and shown 4 days ago is
        // shown again; NO_SUPPORT behaves the same at 2 and 5 days.
        assertTrue(info(VersionStatusType.NEED_UPDATE, shownDaysAgo = 4).shouldShow())
        assertFalse(info(VersionStatusType.NO_SUPPORT, shownDaysAgo = 2).shouldShow())
        assertTrue(info(VersionStatusType.NO_SUPPORT, shownDaysAgo = 5).shouldShow())
    }

    @Test
    fun `the message is closable unless the version is blocked, and a blank title is refused`() {
        // UNKNOWN produces no message.
        assertNull(info(VersionStatusType.UNKNOWN, null).toMessage())
        // HAS_UPDATES gives a Short message carrying only the text.
        assertEquals(StatusVersionMessage.Short("Update the app"), info(VersionStatusType.HAS_UPDATES, null).toMessage())
        // BLOCKED and NO_SUPPORT both give Full messages; the canceled flag is true for BLOCKED
        // and false for NO_SUPPORT.
        assertEquals(StatusVersionMessage.Full("New version", "Update the app", canceled = true), info(VersionStatusType.BLOCKED, null).toMessage())
        assertEquals(StatusVersionMessage.Full("New version", "Update the app", canceled = false), info(VersionStatusType.NO_SUPPORT, null).toMessage())
        // A blank header " " makes toMessage throw with exactly this message; if nothing were
        // thrown, exceptionOrNull would give null and the assertion would fail.
        assertEquals(
            "title must not be empty",
            runCatching { info(VersionStatusType.NEED_UPDATE, null, header = " ").toMessage() }.exceptionOrNull()?.message,
        )
    }
}
