/*
 * Two Robolectric tests of the applicant chat screen. The first puts two screens into a Bundle,
 * flattens that Bundle into a Parcel, reads it back into a new Bundle and checks that each screen
 * is restored equal to the one stored. The second sends two write attempts through the screen's
 * analytics and reads the events back from the INFO lines in Robolectric's log.
 */
package ru.hh.applicant.feature.chat.chat_screen

import analytics.AnalyticsContext
import android.os.Bundle
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.chat.chat_screen.analytics.ApplicantTelriVo
import ru.hh.applicant.feature.chat.chat_screen.presentation.ui.ApplicantChatScreen
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.chat.chat_screen.analytics.ChatWriteMessageStateAnalyticsConverter
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType

@RunWith(RobolectricTestRunner::class)
class ApplicantChatScreenTest {

    @Test
    fun `chat screen keeps its chat and key through saved state`() {
        // The second ChatParams value is set here and null in the next screen, so a null value
        // must also survive the Parcel round trip.
        val screen = ApplicantChatScreen(ChatParams("42", "negotiation-7", HhtmContext.CHAT_LIST))
        // BaseHhtmContext.default() covers the context from the shared analytics module next to
        // the applicant's own HhtmContext above.
        val withDefaultContext = ApplicantChatScreen(ChatParams("support", null, BaseHhtmContext.default()))

        val bundle = Bundle().apply {
            putParcelable("screen", screen)
            putParcelable("default", withDefaultContext)
        }
        val restored = Bundle().apply {
            // writeToParcel leaves the Parcel's position at its end, so setDataPosition(0) must
            // come before readFromParcel, or there is nothing left to read.
            val parcel = android.os.Parcel.obtain()
            bundle.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            readFromParcel(parcel)
            parcel.recycle()
            // A Bundle read from a Parcel unpacks its values only on the first get, so setting the
            // class loader here is still early enough for getParcelable to find
            // ApplicantChatScreen.
            classLoader = ApplicantChatScreen::class.java.classLoader
        }

        // assertEquals goes through the screen's equals, so that equals must cover the params kept
        // in the Parcel.
        assertEquals(screen, restored.getParcelable<ApplicantChatScreen>("screen"))
        assertEquals(withDefaultContext, restored.getParcelable<ApplicantChatScreen>("default"))
    }

    @Test
    fun `write attempt reports the write state and the chat type`() {
        // Clearing the log first keeps lines from earlier tests out of the matches below.
        ShadowLog.clear()
        // Events are found only by reading ShadowLog, so the test relies on AnalyticsLogger
        // writing each event at INFO level.
        AnalyticsContext.setClient(AnalyticsLogger())
        val analytics = ApplicantTelriVo(ChatWriteMessageStateAnalyticsConverter())

        // A false flag with ARCHIVED_TOPIC must be reported as writeMessageState=ARCHIVED_TOPIC.
        analytics.trackWriteAttempt("42", ChatType.NEGOTIATION, HhtmContext.CHAT_LIST, false, ChatWriteBlockedReason.ARCHIVED_TOPIC)
        // With a null flag and a null reason, no writeMessageState key may appear in the event at
        // all.
        analytics.trackWriteAttempt("43", ChatType.SUPPORT, HhtmContext.CHAT_LIST, null, null)

        val events = ShadowLog.getLogs().filter { it.type == Log.INFO }.map { it.msg }
        // Passing the whole event list as the message prints every logged line when no event
        // matches.
        assertTrue(events.toString(), events.any { "chatId=42" in it && "writeMessageState=ARCHIVED_TOPIC" in it && "chat_type=NEGOTIATION" in it })
        assertTrue(events.toString(), events.any { "chatId=43" in it && "writeMessageState" !in it && "chat_type=SUPPORT" in it })
    }
}
