// Stand-in for the Modo navigation library (com.github.terrakok.modo): the navigation model of a
// container screen, the container screen itself, the root screen and the Modo entry points.
package com.github.terrakok.modo

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.model.LocalSaveableStateHolder
import com.github.terrakok.modo.model.ScreenModelStore

/**
 * Holds a container's state. Each dispatch makes the next state with the action's reducer, and the
 * screens that leave the hierarchy are removed from [ScreenModelStore].
 */
class NavModel<State : NavigationState, Action : NavigationAction<State>>(
    initialState: State,
    val screenKey: ScreenKey = generateScreenKey(),
) : Parcelable {

    var navigationState: State by mutableStateOf(initialState)
        private set

    fun dispatch(action: Action) {
        val oldState = navigationState
        @Suppress("UNCHECKED_CAST")
        val newState = (action as? ReducerAction<State>)?.reduce(oldState) ?: error("No reducer for $action")
        navigationState = newState
        ScreenModelStore.onStateChanged(oldState.allScreens(), newState.allScreens())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(navigationState, flags)
        dest.writeString(screenKey.value)
    }

    override fun toString(): String = "NavModel(navigationState=$navigationState, screenKey=${screenKey.value})"

    companion object CREATOR : Parcelable.Creator<NavModel<NavigationState, NavigationAction<NavigationState>>> {
        override fun createFromParcel(source: Parcel): NavModel<NavigationState, NavigationAction<NavigationState>> {
            val state = source.readParcelable<NavigationState>(NavModel::class.java.classLoader)!!
            return NavModel(state, ScreenKey(source.readString()!!))
        }

        override fun newArray(size: Int): Array<NavModel<NavigationState, NavigationAction<NavigationState>>?> =
            arrayOfNulls(size)
    }
}

/** Every screen of the state, nested containers' screens included. */
internal fun NavigationState.allScreens(): List<Screen> = getChildScreens().flatMap { screen ->
    if (screen is ContainerScreen<*, *>) listOf(screen) + screen.navigationState.allScreens() else listOf(screen)
}

abstract class ContainerScreen<State : NavigationState, Action : NavigationAction<State>>(
    private val navModel: NavModel<State, Action>,
) : Screen, NavigationContainer<State, Action> {

    override val screenKey: ScreenKey get() = navModel.screenKey

    override val navigationState: State get() = navModel.navigationState

    override fun dispatch(action: Action) = navModel.dispatch(action)
}

/** The top of a screen hierarchy, kept by its host (a fragment or an activity). */
class RootScreen<T : Screen>(val screen: T) {

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        val stateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(LocalSaveableStateHolder provides stateHolder) {
            stateHolder.SaveableStateProvider(screen.screenKey.value) {
                screen.Content(modifier)
            }
        }
    }
}

object Modo {
    private const val ROOT_SCREEN_KEY = "MODO_ROOT_SCREEN"

    /** Keeps [prev] if the host still has it, else restores the saved root, else makes a new one. */
    fun <T : Screen> init(savedState: Bundle?, prev: RootScreen<T>?, rootScreenProvider: () -> T): RootScreen<T> {
        if (prev != null) return prev
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val restored = savedState?.getParcelable<Parcelable>(ROOT_SCREEN_KEY) as T?
        return RootScreen(restored ?: rootScreenProvider())
    }

    fun save(outState: Bundle, rootScreen: RootScreen<*>?) {
        if (rootScreen != null) outState.putParcelable(ROOT_SCREEN_KEY, rootScreen.screen)
    }

    /** The host finished for good: every screen of the hierarchy is removed. */
    fun onRootScreenFinished(rootScreen: RootScreen<*>?) {
        val screen = rootScreen?.screen ?: return
        val screens = listOf(screen) + ((screen as? ContainerScreen<*, *>)?.navigationState?.allScreens() ?: emptyList())
        ScreenModelStore.removeScreens(screens)
    }
}
