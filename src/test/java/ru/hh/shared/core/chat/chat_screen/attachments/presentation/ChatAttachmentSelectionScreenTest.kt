/*
 * Renders the attachment selection sheet in a Robolectric activity, inside a one-screen stack, and
 * checks which texts it shows and in what order. The stack is bound into a Toothpick scope that
 * the composition reaches through LocalDiScope, so the screen can find its navigation container.
 * tearDown destroys the activity, drains the main looper and closes that scope, so the next test
 * starts fresh.
 */
package ru.hh.shared.core.chat.chat_screen.attachments.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import compose.ComposeTestTree
import compose.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatAttachmentSelectionScreenTest {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val tree = ComposeTestTree(controller.get())

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `the sheet offers a file, an image or a photo under its title`() {
        val stack = DefaultStackScreen(StackNavModel(listOf(ChatAttachmentSelectionScreen())))
        val scope = Toothpick.openScope(SCOPE).apply {
            installModules(module { bind<StackNavContainer>().toInstance(stack) })
        }
        controller.get().setContent {
            AlrorixTheme { CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) } }
        }
        val texts = listOf("Прикрепить", "Файл", "Изображение", "Сделать фото")
        // Waits until all four texts are present, because the first composition may not have drawn
        // them by the time setContent returns.
        tree.settle { tree.nodes().mapNotNull { it.text() }.containsAll(texts) }

        // Filtering the node texts in tree order checks the sequence: the title first, then file,
        // image and photo.
        assertEquals(texts, tree.nodes().mapNotNull { it.text() }.filter { it in texts })
    }

    private companion object {
        const val SCOPE = "ChatAttachmentSelectionScreenTest"
    }
}
