/*
 * Two Robolectric tests of alerts. The first puts ListScreen and ConfirmAlertScreen on a Modo
 * DefaultStackScreen, binds that stack as StackNavContainer in a Toothpick scope, and provides the
 * scope through LocalDiScope. It then clicks the alert's primary button and presses back. The
 * alert screen receives its listener as a Class, and RecordingListener__Factory is a hand-written
 * Toothpick factory for it. Because the test never holds that instance, the listener records into
 * a companion list. The second test gets AlertFragmentDelegateImpl from a scope holding
 * AlertParams and a publisher, and checks the results published. tearDown closes the named scope
 * and clears the list, since both outlive a test instance.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import compose.ComposeTestTree
import compose.text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv
import ru.hh.shared.core.ui.alrorix.core.env.default_env.DefaultAlertEnv
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.AlertFragmentDelegateImpl
import textres.TextResFactory
import toothpick.Factory
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class AlrorixAlertScreenTest {

    /**
     * setup() runs on construction, so the activity is resumed before either test sets content.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Toothpick scopes are global and looked up by name, so closing SCOPE keeps the next test
        // from reusing old bindings.
        Toothpick.closeScope(SCOPE)
        // shown lives in a companion object and would otherwise carry entries into the next test.
        RecordingListener.shown.clear()
    }

    @Test
    fun `the alert screen shows its spec, hands the primary click to its listener and closes on back`() {
        val list = ListScreen()
        // The alert is on top of the list, so the alert is the screen shown first.
        val stack = DefaultStackScreen(StackNavModel(listOf(list, ConfirmAlertScreen())))
        val scope = Toothpick.openScope(SCOPE).apply {
            // Code in the composition that asks the scope for StackNavContainer gets this same
            // stack.
            installModules(module { bind<StackNavContainer>().toInstance(stack) })
        }
        activity.setContent {
            AlrorixTheme {
                CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) }
            }
        }
        // Waits until the alert title is composed before clicking.
        tree.settle { tree.nodes().any { it.text() == "Delete the resume?" } }

        // Exactly one env reaches the listener's onShow, and the alert reports itself visible in
        // it.
        clickParentOf("Delete")
        assertEquals(1, RecordingListener.shown.size)
        assertEquals(true, RecordingListener.shown.single().alertState.isVisible)

        // Back is expected to pop the alert. settle waits until the stack is down to one screen,
        // and then only the list is left and the title is gone.
        activity.onBackPressedDispatcher.onBackPressed()
        tree.settle { stack.navigationState.stack.size == 1 }
        assertEquals(listOf<Screen>(list), stack.navigationState.stack)
        assertEquals(false, tree.nodes().any { it.text() == "Delete the resume?" })
    }

    @Test
    fun `the alert fragment's delegate hides the alert first and then publishes the button's result`() {
        val publisher = AlertResultPublisher()
        // The results observer subscribes before the delegate exists, so it catches every
        // published value.
        val results = publisher.asObservable().test()
        val delegate = Toothpick.openScope(SCOPE).apply {
            installModules(module {
                // requestCode 7 must come back inside each of the three results.
                bind<AlertParams>().toInstance(AlertParams(spec(), requestCode = 7))
                bind<AlertResultPublisher>().toInstance(publisher)
            })
        }.getInstance(AlertFragmentDelegateImpl::class.java)
        // Starts visible. The subscriber below stores !isVisible at the moment of each publish, so
        // true means "already hidden".
        val state = AlertState(initiallyVisible = true)
        val hiddenWhenPublished = mutableListOf<Boolean>()
        publisher.asObservable().subscribe { hiddenWhenPublished += !state.isVisible }
        // Dispatchers.Unconfined starts coroutines in the calling thread. Work the env launches
        // therefore runs inside the delegate call, not later.
        val env = DefaultAlertEnv(state, CoroutineScope(Dispatchers.Unconfined))

        // onShown, onClosed and onHidden map in order to the primary, secondary and tertiary
        // results, all carrying code 7.
        delegate.onShown(env)
        delegate.onClosed(env)
        delegate.onHidden(env)

        results.assertValues(
            AlertResult.PrimaryButtonClick(7),
            AlertResult.SecondaryButtonClick(7),
            AlertResult.TertiaryButtonClick(7),
        )
        // All three results were published after state.isVisible had turned false, so hiding
        // happens before publishing.
        assertEquals(listOf(true, true, true), hiddenWhenPublished)
    }

    /**
     * Each onShow call appends its env to the shared list.
     */
    class RecordingListener : AlertEventListener {
        override fun onShow(env: AlertEnv) {
            shown += env
        }

        companion object {
            val shown = mutableListOf<AlertEnv>()
        }
    }

    @Suppress("ClassName")
    class RecordingListener__Factory : Factory<RecordingListener> {
        override fun createInstance(scope: Scope): RecordingListener = RecordingListener()
        override fun getTargetScope(scope: Scope): Scope = scope
        override fun hasReleasableAnnotation(): Boolean = false
        override fun hasProvidesReleasableAnnotation(): Boolean = false
        override fun hasSingletonAnnotation(): Boolean = false
        override fun hasProvidesSingletonAnnotation(): Boolean = false
        override fun hasScopeAnnotation(): Boolean = false
    }

    /**
     * Parcelize needs screenKey as a constructor property. The key is generated by default and
     * passed on to AlrorixAlertScreen along with spec() and the listener class.
     */
    @Parcelize
    class ConfirmAlertScreen(
        override val screenKey: ScreenKey = generateScreenKey(),
    ) : AlrorixAlertScreen(spec(), RecordingListener::class.java, screenKey = screenKey)

    /**
     * A plain screen under the alert; its "resumes" text is all it shows.
     */
    @Parcelize
    class ListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text("resumes", modifier)
        }
    }

    /**
     * Finds the first node with the given text and walks up, itself included, to the nearest
     * OnClick. It invokes that action and drains the looper so the resulting recomposition runs.
     */
    private fun clickParentOf(text: String) {
        tree.nodes().first { it.text() == text }.let { node ->
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * The one scope name shared by both tests and by tearDown.
         */
        const val SCOPE = "AlrorixAlertScreenTest"

        /**
         * Has only a title and a primary button. It is used both by the alert screen and by the
         * delegate's AlertParams.
         */
        fun spec() = AlertSpec(
            title = TextResFactory.fromString("Delete the resume?"),
            primaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(label = TextResFactory.fromString("Delete"))),
        )
    }
}
