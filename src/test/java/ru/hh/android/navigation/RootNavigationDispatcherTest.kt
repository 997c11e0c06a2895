/*
 * Checks that RootNavigationModule binds one shared dispatcher, so the screens a feature opens and
 * the results the root publishes pass through the same object. Both streams are subscribed before
 * anything is sent, so no event is lost. The test then checks that events keep their order and
 * that each result comes back with its request code.
 */
package ru.hh.android.navigation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.hh.android.feature.root.RootNavigationModule
import toothpick.Toothpick

class RootNavigationDispatcherTest {

    private val scope = Toothpick.openScope("RootNavigationDispatcherTest").apply {
        installModules(RootNavigationModule())
    }

    @After
    fun tearDown() {
        Toothpick.closeScope("RootNavigationDispatcherTest")
    }

    @Test
    fun `what a feature opens reaches the root in order, and results go back with their request code`() {
        val featureSide = scope.getInstance(RootNavigationDispatcher::class.java)
        val rootSide = scope.getInstance(RootNavigationDispatcher::class.java)
        assertSame(featureSide, rootSide)
        val events = rootSide.observeNavigationEvents().test()
        val results = featureSide.resultObservable.test()

        featureSide.openScreen("screen")
        featureSide.navigate("tab")
        rootSide.publishResult(7, "done")
        rootSide.publishResult(8, null)

        events.assertValues(
            RootNavigationDispatcher.OPEN_SCREEN to "screen",
            RootNavigationDispatcher.NAVIGATE to "tab",
        )
        // The null result for code 8 comes out as Unit, so the result stream never carries a null.
        assertEquals(listOf(7 to "done", 8 to Unit), results.values())
    }
}
