/*
 * Tests that StartupDialogsManagerImpl takes dialog sources in list order and hands only the first
 * screen that is emitted to the router. A fake provider returns the sources only for the default
 * start screen. Each source logs its name into `asked` when it is subscribed, and the fake router
 * logs opened screens into `opened`, so the tests can see both which sources were consulted and
 * what was shown.
 */
package ru.hh.shared.core.startup_dialogs_manager

import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

@RunWith(RobolectricTestRunner::class)
class StartupDialogsManagerImplTest {

    private val update = object : NavigationScreen {}
    private val rate = object : NavigationScreen {}
    private val asked = mutableListOf<String>()
    private val opened = mutableListOf<NavigationScreen>()

    /**
     * Maybe.defer adds the name at subscription rather than at construction, so `asked` lists only
     * the sources the manager actually subscribed to.
     */
    private fun dialog(name: String, answer: Maybe<NavigationScreen>): Maybe<NavigationScreen> =
        Maybe.defer { asked.add(name); answer }

    private fun manager(vararg dialogs: Maybe<NavigationScreen>) = StartupDialogsManagerImpl(
        provider = object : StartupDialogsProvider {
            // Off the default start screen the provider offers nothing, so the manager has no
            // source to try.
            override fun getDialogs(isDefaultStartScreen: Boolean) = if (isDefaultStartScreen) dialogs.toList() else emptyList()
        },
        router = object : StartupDialogsRouter {
            override fun openDialog(screen: NavigationScreen) {
                opened.add(screen)
            }
        },
    )

    @Test
    fun `the first dialog that wants to show opens, a failing one is passed over, later ones are not asked`() {
        val manager = manager(
            dialog("broken", Maybe.error(IllegalStateException("no status"))),
            dialog("quiet", Maybe.empty()),
            dialog("update", Maybe.just(update)),
            dialog("rate", Maybe.just(rate)),
        )

        // Trace: "broken" errors and is skipped, "quiet" completes empty, "update" emits and is
        // opened, and "rate" is never subscribed.
        assertEquals(true, manager.openPriorityDialog(isDefaultStartScreen = true).blockingGet())
        assertEquals(listOf("broken", "quiet", "update"), asked)
        assertEquals(listOf(update), opened)
    }

    @Test
    fun `no dialog opens when none wants to`() {
        val manager = manager(dialog("rate", Maybe.just(rate)))

        // With isDefaultStartScreen false the list is empty, so the result is false even though
        // "rate" would emit.
        assertEquals(false, manager.openPriorityDialog(isDefaultStartScreen = false).blockingGet())
        assertEquals(emptyList<NavigationScreen>(), opened)
    }
}
