/*
 * Hosts a Modo root screen inside a fragment through fragment plugin callbacks. restoreState
 * builds rootScreen with Modo.init, saveState writes it to the Bundle, and onFinish hands it to
 * Modo.onRootScreenFinished. The composed content wraps the root screen in contentDecoration and
 * provides the DI scope through LocalDiScope. Without a composeViewProvider the plugin creates its
 * own ComposeView in onCreateView; with one, onViewCreated sets content on the view the provider
 * returns.
 */
package ru.hh.shared.core.modo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import plugin.FragmentPlugin
import com.github.terrakok.modo.RootScreen
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.Modo
import ru.hh.shared.core.modo.log.LogComposition
import ru.hh.shared.core.modo.log.findScreens
import toothpick.Scope

class ModoFragmentPlugin<S : Screen>(
    private val initialScreenProvider: () -> S,
    val scopeProvider: () -> Scope,
    private val fragment: Fragment,
    private val composeViewProvider: ((View) -> ComposeView?)? = null,
    val contentDecoration: @Composable (content: @Composable () -> Unit) -> Unit = { it() }
) : FragmentPlugin {
    // Null until restoreState runs; while null the composed content draws nothing.
    var rootScreen: RootScreen<Screen>? = null
        private set

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Does nothing when no provider was given or the provider returns null.
        composeViewProvider
            ?.invoke(view)
            ?.setContent {
                contentDecoration {
                    CompositionLocalProvider(
                        LocalDiScope provides scopeProvider()
                    ) {
                        rootScreen?.Content(Modifier)
                    }
                }
            }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Modo.init gets the saved bundle, the current root and the factory for a new screen.
        rootScreen = Modo.init(savedInstanceState, rootScreen, initialScreenProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With an external compose view provider the content is set in onViewCreated instead
        return if (composeViewProvider == null) {
            // Looked up once per view creation and reused on every recomposition for logging.
            val fragmentParentsList = fragment.findScreens()
            ComposeView(inflater.context).apply {
                // Ties disposal to the view tree's lifecycle owner rather than to window
                // detachment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    rootScreen?.let { LogComposition(it, fragmentParentsList) }
                    contentDecoration {
                        CompositionLocalProvider(
                            LocalDiScope provides scopeProvider()
                        ) {
                            rootScreen?.Content(Modifier)
                        }
                    }
                }
            }
        } else {
            // Supplies no view here; onViewCreated fills the ComposeView the provider finds.
            null
        }
    }

    override fun saveState(outState: Bundle) {
        Modo.save(outState, rootScreen)
    }

    override fun onFinish() {
        Modo.onRootScreenFinished(rootScreen)
    }
}
