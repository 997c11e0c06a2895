// Stand-in for the Modo navigation library (com.github.terrakok.modo.stack): the stack container,
// which renders its top screen and the dialogs above it, and its forward/back/replace actions.
package com.github.terrakok.modo.stack

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationContainer
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.ReducerAction
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.model.LocalSaveableStateHolder

data class StackState(val stack: List<Screen> = emptyList()) : NavigationState {

    override fun getChildScreens(): List<Screen> = stack

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stack.size)
        stack.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<StackState> {
        override fun createFromParcel(source: Parcel): StackState =
            StackState(List(source.readInt()) { source.readParcelable<Screen>(StackState::class.java.classLoader)!! })

        override fun newArray(size: Int): Array<StackState?> = arrayOfNulls(size)
    }
}

fun interface StackAction : ReducerAction<StackState>

interface StackNavContainer : NavigationContainer<StackState, StackAction>

fun StackNavModel(screen: Screen): NavModel<StackState, StackAction> = NavModel(StackState(listOf(screen)))

fun StackNavModel(screens: List<Screen>): NavModel<StackState, StackAction> = NavModel(StackState(screens))

object StackNavModelFactory {
    fun create(items: List<Screen>): NavModel<StackState, StackAction> = StackNavModel(items)
}

val LocalStackNavigation: ProvidableCompositionLocal<StackNavContainer> =
    staticCompositionLocalOf { error("No stack navigation container provided") }

fun StackNavContainer.forward(screen: Screen, vararg screens: Screen) =
    dispatch(StackAction { state -> StackState(state.stack + screen + screens) })

/** Pops [screensToBack] screens; the stack never drops below its first screen. */
fun StackNavContainer.back(screensToBack: Int = 1) =
    dispatch(StackAction { state -> StackState(state.stack.take(maxOf(1, state.stack.size - screensToBack))) })

fun StackNavContainer.replace(screen: Screen, vararg screens: Screen) =
    dispatch(StackAction { state -> StackState(state.stack.dropLast(1) + screen + screens) })

/** What [StackScreen.TopScreenContent] offers its content: the screen to draw. */
class ComposeRendererScope(val screen: Screen) {
    /** Draws the screen; [StackScreen.TopScreenContent] already keeps its saveable state under its key. */
    @Composable
    fun Screen.SaveableContent(modifier: Modifier = Modifier) {
        // In Modo, SaveableContent itself keeps the screen's saved state under its key; this stub
        // only calls Content, so a screen drawn through it anywhere other than TopScreenContent
        // keeps no saved state.
        Content(modifier)
    }
}

abstract class StackScreen(
    navModel: NavModel<StackState, StackAction>,
) : ContainerScreen<StackState, StackAction>(navModel), StackNavContainer {

    /** Drawn under dialogs when the stack holds no ordinary screen below them; null draws nothing. */
    open fun provideDialogPlaceholderScreen(): DialogScreen? = null

    /** By default a stack draws its top screen with the dialogs above it. */
    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier)
    }

    /** Draws the last ordinary screen of the stack, then the dialogs above it. */
    @Composable
    fun TopScreenContent(
        modifier: Modifier = Modifier,
        content: @Composable (screen: Screen, modifier: Modifier) -> Unit = { screen, screenModifier ->
            screen.Content(screenModifier)
        },
    ) {
        val stateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(
            LocalStackNavigation provides this,
            LocalSaveableStateHolder provides stateHolder,
        ) {
            val stack = navigationState.stack
            // Saved state of screens that left the stack is dropped.
            val savedKeys = remember { mutableSetOf<String>() }
            SideEffect {
                val keys = stack.map { it.screenKey.value }
                (savedKeys - keys.toSet()).forEach(stateHolder::removeState)
                savedKeys.retainAll(keys.toSet())
                savedKeys += keys
            }
            val baseIndex = stack.indexOfLast { it !is DialogScreen }
            Box(modifier) {
                val base = if (baseIndex >= 0) stack[baseIndex] else provideDialogPlaceholderScreen()
                if (base != null) {
                    key(base.screenKey.value) {
                        stateHolder.SaveableStateProvider(base.screenKey.value) { content(base, Modifier) }
                    }
                }
                val dialogs = stack.drop(baseIndex + 1).filterIsInstance<DialogScreen>()
                dialogs.forEachIndexed { index, dialog ->
                    if (dialog.permanentDialog || index == dialogs.lastIndex) {
                        key(dialog.screenKey.value) {
                            DialogContent(dialog) {
                                stateHolder.SaveableStateProvider(dialog.screenKey.value) { content(dialog, Modifier) }
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmName("TopScreenContentWithScope")
    @Composable
    fun TopScreenContent(modifier: Modifier = Modifier, content: @Composable ComposeRendererScope.(Modifier) -> Unit) {
        // The scope made here carries only the screen. Modo's ComposeRendererScope also hands the
        // renderer the previous and the new navigation state, so content that reads those states
        // has nothing to read in this stub.
        TopScreenContent(modifier) { screen, screenModifier -> ComposeRendererScope(screen).content(screenModifier) }
    }

    @Composable
    private fun DialogContent(dialog: DialogScreen, content: @Composable () -> Unit) {
        when (val config = dialog.provideDialogConfig()) {
            is DialogScreen.DialogConfig.System -> Dialog(
                onDismissRequest = { back() },
                properties = DialogProperties(
                    dismissOnBackPress = config.dismissOnBackPress,
                    dismissOnClickOutside = config.dismissOnClickOutside,
                ),
            ) { content() }
            DialogScreen.DialogConfig.Custom -> content()
        }
    }
}

/** A stack screen that only draws its top screen. */
class DefaultStackScreen(private val navModel: NavModel<StackState, StackAction>) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(navModel, flags)

    companion object CREATOR : Parcelable.Creator<DefaultStackScreen> {
        override fun createFromParcel(source: Parcel): DefaultStackScreen =
            DefaultStackScreen(source.readParcelable(DefaultStackScreen::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<DefaultStackScreen?> = arrayOfNulls(size)
    }
}
