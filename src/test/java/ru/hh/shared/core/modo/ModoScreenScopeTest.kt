/*
 * Checks that a screen's scope, made by rememberScreenScope under a shared parent, lives while the
 * screen is on a DefaultStackScreen and closes when navigation removes it. The test walks forward,
 * replace and back on one stack. It idles the main looper after each step, so composition and
 * disposal have finished before the scope checks.
 */
package ru.hh.shared.core.modo

import android.os.Looper
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.forward
import com.github.terrakok.modo.stack.replace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ModoScreenScopeTest {

    /**
     * compositions lets the test see that a screen was actually drawn. Parcelling writes only the
     * key.
     */
    private class ScopedScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        var compositions = 0

        @Composable
        override fun Content(modifier: Modifier) {
            // Every screen passes the same parent scope on each composition.
            rememberScreenScope(Toothpick.openScope(PARENT_SCOPE))
            compositions++
            BasicText(screenKey.value, modifier)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(screenKey, flags)
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `stack shows its top screen, and a screen's scope closes when the screen leaves the stack`() {
        val root = ScopedScreen()
        val second = ScopedScreen()
        val replacement = ScopedScreen()
        val stack = DefaultStackScreen(StackNavModel(root))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { stack.Content(Modifier) }
        idle()
        // The root is composed during setup, so its scope already exists.
        assertNotNull(root.findScope())
        // With only the root on it, the stack counts as effectively empty. It stops counting so
        // once a second screen is pushed.
        assertTrue(stack.isEffectivelyEmpty())

        stack.forward(second)
        idle()
        assertNotNull(second.findScope())
        // The root stays under the new top and keeps its scope.
        assertNotNull(root.findScope())
        assertFalse(stack.isEffectivelyEmpty())

        stack.replace(replacement)
        idle()
        // Replacing the top takes second off the stack and closes its scope; replacement sits
        // above root.
        assertNull(second.findScope())
        assertEquals(listOf(root, replacement), stack.navigationState.stack)
        // replacement was composed, not just placed on the stack.
        assertTrue(replacement.compositions > 0)

        stack.back()
        idle()
        // Going back removes replacement and closes its scope; root, alone again, keeps its own.
        assertNull(replacement.findScope())
        assertNotNull(root.findScope())
        assertTrue(stack.isEffectivelyEmpty())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        const val PARENT_SCOPE = "test-parent"
    }
}
