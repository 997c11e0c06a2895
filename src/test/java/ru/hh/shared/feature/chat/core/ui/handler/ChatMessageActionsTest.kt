/*
 * Checks which long-press menu actions a chat message cell builds, in which order, and what titles
 * they get, with titles read from real app resources under Robolectric. The first test covers a
 * failed own message. The second covers a sent editable message, a failed message with blank text,
 * the copy actions of an error cell with blank text, and the name given to an error status.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import chatlisteners.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction

@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsTest {

    /**
     * Titles come from the Robolectric application's string resources, so the expected English
     * words depend on the default test locale.
     */
    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())

    @Test
    fun `failed unsent message offers resend, copy and delete with their titles`() {
        val cell = ChatMessageCell.My(messageId = 0L, text = "hi", status = MessageStatus.ErrorStatus("no network"), isEditable = false)

        val actions = cell.buildMessageActions(resources)

        // List equality compares element by element, so the order Resend, Copy, Delete is part of
        // what is checked.
        assertEquals(listOf(MessageMenuAction.Resend, MessageMenuAction.Copy, MessageMenuAction.Delete), actions.map { it.id })
        assertEquals(listOf("Resend", "Copy", "Delete"), actions.map { it.title })
    }

    @Test
    fun `sent message is edited and copied, never deleted, blank text and blank error give no copy`() {
        val sent = ChatMessageCell.My(messageId = 0L, text = "hi", status = MessageStatus.SentStatus(isViewed = true), isEditable = true)
        // A sent, editable message yields Edit then Copy and no Delete.
        assertEquals(listOf(MessageMenuAction.Edit, MessageMenuAction.Copy), sent.buildMessageActions(resources).map { it.id })

        // With messageId 7, blank text " " and a null error, the failed message gets Resend alone.
        // The first test's messageId 0 with text "hi" also got Copy and Delete.
        val failedWithId = ChatMessageCell.My(messageId = 7L, text = " ", status = MessageStatus.ErrorStatus(null), isEditable = false)
        assertEquals(listOf(MessageMenuAction.Resend), failedWithId.buildMessageActions(resources).map { it.id })

        // A blank error text yields no copy actions at all.
        assertEquals(emptyList<Any>(), ChatMessageCell.ErrorMessageCell(errorText = "").buildCopyActions(resources))
        // An error status with a null message is named "sending_error".
        assertEquals("sending_error", MessageStatus.ErrorStatus(null).messageStatusName())
    }
}
