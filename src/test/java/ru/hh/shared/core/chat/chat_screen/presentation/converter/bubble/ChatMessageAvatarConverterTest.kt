/*
 * Checks that an owner with no photo gets a square image avatar whose fallback letters are the
 * initials of the name.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import chat.message.MessageOwner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode

@RunWith(RobolectricTestRunner::class)
class ChatMessageAvatarConverterTest {

    @Test
    fun `an owner without a photo shows the initials of the first two words of the name`() {
        val spec = ChatMessageAvatarConverter().toAvatarSpec(MessageOwner("Anna Smith", null, SmallEmployer.EMPTY, null))

        // The cast expects square image mode, and any other mode fails the test here.
        assertEquals("AS", (spec.mode as AvatarMode.Square.Image).fallbackLetters?.text)
    }
}
