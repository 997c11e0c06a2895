/*
 * Builds a chat state from three participant join and leave messages, given out of order, and
 * checks the timeline that ChatMessagesConverter produces. The converter comes from a Toothpick
 * scope that supplies API constants and a resource source. tearDown resets Toothpick so the scope
 * does not leak into other tests. The expected timeline shows the two same-day events as text
 * separators, then a date item for the next day, then that day's event.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import app.chat.event.ChatDataState
import app.chat.event.ChatState
import chat.access.ChatAccessState
import chat.message.MessageData
import chat.message.MessageOwner
import chat.message.ParticipantJoinedMessage
import chat.message.ParticipantLeftMessage
import chat.model.UnreadMessagesState
import chat.ui.ChatTimelineItem
import ru.hh.shared.core.chat.alrorix.chat_date.ChatDateSpec
import chatresources.MessageTextIds
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatMessagesConverterTest {

    @After
    fun tearDown() = Toothpick.reset()

    private val owner = MessageOwner("Ann", null, SmallEmployer.EMPTY, null)

    private fun data(id: Long, date: Date) = MessageData.create().copy(id = id, date = date)

    @Test
    fun `the timeline is the messages in date order with a date break where the day changes`() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000, and noon is half of that, 43
        // 200 000.
        val day = 24L * 60 * 60 * 1000
        val noon = day / 2
        // The first two messages fall on day 10, one second apart, and the third falls on day 11,
        // so exactly one day change lies between them.
        val first = ParticipantJoinedMessage(data(1, Date(10 * day + noon)), owner)
        val sameDay = ParticipantLeftMessage(data(2, Date(10 * day + noon + 1000)), owner)
        val nextDay = ParticipantJoinedMessage(data(3, Date(11 * day + noon)), owner)
        val chatData = ChatDataState(
            null, null, ChatAccessState.NoResume, emptyList(),
            messages = listOf(nextDay, first, sameDay), pendingMessages = emptyList(), unreadMessagesState = UnreadMessagesState.None,
        )
        val state = ChatState(
            remoteId = "10", negotiationId = null, chatType = ChatType.COMMON, title = "t", subtitle = "s",
            chatData = Resource.Success(chatData), pendingEditedMessages = emptyList(), readMessageIdInProgress = null,
            isScreenVisible = true, isOwnerViolatesRules = false, chatOperations = emptyList(),
            isSupportRatingInProgress = false, eventsInProgress = emptySet(),
        )

        val converter = Toothpick.openScope("ChatMessagesConverterTest").installModules(module {
            bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
        }).getInstance(ChatMessagesConverter::class.java)

        val items = converter.convert(state, chatData)

        val joined = ChatTimelineItem.TextSeparator(TextRes.fromRes(MessageTextIds.PARTICIPANT_JOINED_TEXT))
        val left = ChatTimelineItem.TextSeparator(TextRes.fromRes(MessageTextIds.PARTICIPANT_LEFT_TEXT, "Ann"))
        // No date item comes before the first day's events here. The join separator carries no
        // name, while the leave separator names the owner.
        assertEquals(listOf(joined, left), items.take(2))
        // The break carries the date of the first message of the new day.
        assertEquals(ChatTimelineItem.Date(ChatDateSpec(nextDay.data.date)), items[2])
        assertEquals(listOf(joined), items.drop(3))
    }
}
