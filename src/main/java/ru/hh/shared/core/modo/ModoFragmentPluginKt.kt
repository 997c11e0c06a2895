package ru.hh.shared.core.modo

import plugin.FragmentRef
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.hh.shared.core.di.FeatureFacade
import toothpick.Scope

/**
 * The plugin is built and registered as soon as the delegate is created, and every read returns
 * that same instance. Without a compose view provider, it always creates its own ComposeView.
 */
fun <F, S : Screen> F.modoPlugin(
    initialScreenProvider: () -> S,
    facadeProvider: () -> FeatureFacade<*, *>,
    contentDecoration: @Composable (content: @Composable () -> Unit) -> Unit
): ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> where F : Fragment, F : FragmentRef {
    val provider =
        ModoFragmentPlugin(
            initialScreenProvider = initialScreenProvider,
            scopeProvider = { facadeProvider().scope },
            fragment = this,
            contentDecoration = contentDecoration
        )
    addPlugin(provider)
    return object : ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> {
        override fun getValue(thisRef: FragmentRef, property: KProperty<*>): ModoFragmentPlugin<S> {
            return provider
        }
    }
}

/**
 * Both overloads erase to the same JVM signature, so this one needs a distinct name.
 */
@JvmName("modoPluginWithScopeProvider")
public fun <F, S : Screen> F.modoPlugin(
    initialScreenProvider: () -> S,
    scopeProvider: () -> Scope,
    contentDecoration: @Composable (content: @Composable () -> Unit) -> Unit
): ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> where F : Fragment, F : FragmentRef {
    val provider =
        ModoFragmentPlugin(
            initialScreenProvider = initialScreenProvider,
            scopeProvider = scopeProvider,
            fragment = this,
            contentDecoration = contentDecoration
        )
    // Registered at the top, unlike the facade overload, which appends.
    addPluginToTop(provider)
    return object : ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> {
        override fun getValue(thisRef: FragmentRef, property: KProperty<*>): ModoFragmentPlugin<S> {
            return provider
        }
    }
}

/**
 * The same plugin under the names some fragments give its parts: the scope, the root screen and
 * the theme the content is drawn in.
 */
@JvmName("modoPluginWithRootScreen")
fun <F, S : Screen> F.modoPlugin(
    provideScope: () -> Scope,
    provideRootScreen: () -> S,
    alrorixInit: @Composable (content: @Composable () -> Unit) -> Unit
): ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> where F : Fragment, F : FragmentRef =
    modoPlugin(initialScreenProvider = provideRootScreen, scopeProvider = provideScope, contentDecoration = alrorixInit)

/**
 * The same plugin under the names other fragments give its parts: the root [screen], the DI scope
 * its [diContainer] holds, and [content] drawn over the screen.
 */
@JvmName("modoPluginWithContent")
fun <F, S : Screen> F.modoPlugin(
    screen: () -> S,
    diContainer: () -> Scope,
    content: @Composable () -> Unit,
): ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> where F : Fragment, F : FragmentRef =
    modoPlugin(initialScreenProvider = screen, scopeProvider = diContainer) { screenContent ->
        screenContent()
        content()
    }

/**
 * The same plugin under the names the older sheets give its parts: the theme the content is drawn
 * in, the parent scope and the root screen.
 */
@JvmName("modoPluginWithCurrentTheme")
fun <F, S : Screen> F.modoPlugin(
    getCurrentTheme: @Composable (content: @Composable () -> Unit) -> Unit,
    getParentScope: () -> Scope,
    createScreen: () -> S,
): ReadOnlyProperty<FragmentRef, ModoFragmentPlugin<S>> where F : Fragment, F : FragmentRef =
    modoPlugin(initialScreenProvider = createScreen, scopeProvider = getParentScope, contentDecoration = getCurrentTheme)
