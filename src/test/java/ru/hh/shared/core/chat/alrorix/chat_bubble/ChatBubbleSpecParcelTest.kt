/*
 * Writes chat bubble specs to an Android Parcel and reads them back through their CREATOR under
 * Robolectric, expecting an equal object. A shared round-trip helper writes a marker string after
 * each bubble. A reader that consumes too few or too many fields then fails on the marker, even
 * when equality happens to hold. One test fills a bot bubble with a name, a status, a map snippet
 * with a metro entry and two buttons. The other leaves an incoming bubble's optional parts null.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.buttons_set.ButtonsSetItemSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_name.MessageNameSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.MessageStatusSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.snippet.ChatBubbleSnippetSpec
import ru.hh.shared.core.chat.alrorix.chat_button.ChatButtonSpec
import textres.TextResFactory

@RunWith(RobolectricTestRunner::class)
class ChatBubbleSpecParcelTest {

    /**
     * Wraps a plain string as a text resource, the form the specs' titles and labels take.
     */
    private fun text(value: String) = TextResFactory.fromString(value)

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Something after the bubble shows that the reader stopped exactly where the writer did.
            parcel.writeString("end")
            // Rewinds the parcel so the creator reads from the start of what was just written.
            parcel.setDataPosition(0)
            val read = creator.createFromParcel(parcel)
            assertEquals("end", parcel.readString())
            return read
        } finally {
            // Returns the pooled parcel to the pool even when an assertion throws.
            parcel.recycle()
        }
    }

    @Test
    fun `bot bubble with name, buttons and a map snippet reads back equal`() {
        // The two buttons differ in subtitle, enabled flag and type, so fields swapped between
        // them on reading would break equality.
        val bubble = ChatBubbleSpec.Bot(
            messageText = "Hello",
            title = text("Bot"),
            messageNameSpec = MessageNameSpec.Bot(text("Assistant")),
            messageStatusSpec = MessageStatusSpec.Bot(time = 1_700_000_000_000),
            snippetSpec = ChatBubbleSnippetSpec.Map(
                label = text("Office"),
                text = null,
                latitude = 55.75,
                longitude = 37.61,
                mapPreviewEnabled = true,
                metroList = listOf(ChatBubbleSnippetSpec.Map.Metro(text("Arbat"), 0xFF0000FF)),
            ),
            attachSpec = null,
            assessmentName = null,
            avatar = null,
            buttons = listOf(
                ButtonsSetItemSpec(ChatButtonSpec.Label(text("Yes"), null, enabled = true), ButtonsSetItemSpec.Type.FULL),
                ButtonsSetItemSpec(ChatButtonSpec.Label(text("No"), text("Decline"), enabled = false), ButtonsSetItemSpec.Type.COMPACT),
            ),
        )

        assertEquals(bubble, roundTrip(bubble, ChatBubbleSpec.Bot.CREATOR))
    }

    @Test
    fun `incoming bubble without the optional parts reads back equal`() {
        val bubble = ChatBubbleSpec.Incoming(
            messageText = null,
            title = null,
            messageNameSpec = MessageNameSpec.Incoming(text("HR"), MessageNameSpec.Incoming.Style.Positive),
            messageStatusSpec = MessageStatusSpec.Incoming(time = 42, isEdited = true),
            snippetSpec = null,
            attachSpec = null,
            assessmentName = null,
            avatar = null,
        )

        assertEquals(bubble, roundTrip(bubble, ChatBubbleSpec.Incoming.CREATOR))
    }
}
