// Stand-in for the Modo navigation library (com.github.terrakok.modo), which no registry serves:
// screens, their keys, dialogs and the navigation state that a container screen holds.
package com.github.terrakok.modo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.UUID

@JvmInline
value class ScreenKey(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object CREATOR : Parcelable.Creator<ScreenKey> {
        override fun createFromParcel(source: Parcel): ScreenKey = ScreenKey(source.readString()!!)
        override fun newArray(size: Int): Array<ScreenKey?> = arrayOfNulls(size)
    }
}

fun generateScreenKey(): ScreenKey = ScreenKey(UUID.randomUUID().toString())

interface Screen : Parcelable {
    val screenKey: ScreenKey

    @Composable
    fun Content(modifier: Modifier)
}

/** A screen that its stack shows over the last ordinary screen beneath it. */
interface DialogScreen : Screen {
    /** System: the stack wraps the content in a dialog window; Custom: the screen draws its own overlay. */
    fun provideDialogConfig(): DialogConfig = DialogConfig.System()

    /** A permanent dialog stays shown while newer dialogs open above it. */
    val permanentDialog: Boolean get() = false

    sealed interface DialogConfig {
        data class System(
            val dismissOnBackPress: Boolean = true,
            val dismissOnClickOutside: Boolean = true,
        ) : DialogConfig

        data object Custom : DialogConfig
    }
}

interface NavigationState : Parcelable {
    /** The screens this state holds, in order. */
    fun getChildScreens(): List<Screen>
}

interface NavigationAction<State : NavigationState>

/** An action that knows how to make the next state from the current one. */
fun interface ReducerAction<State : NavigationState> : NavigationAction<State> {
    fun reduce(oldState: State): State
}

interface NavigationContainer<State : NavigationState, Action : NavigationAction<State>> {
    val navigationState: State

    fun dispatch(action: Action)
}
