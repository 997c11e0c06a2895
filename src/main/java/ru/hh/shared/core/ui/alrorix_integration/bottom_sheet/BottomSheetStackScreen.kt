/*
 * Shows a Modo stack screen as a permanent dialog whose own navigation stack renders inside an
 * AlrorixBottomSheet. Content creates a child toothpick scope that binds this screen as the
 * StackNavContainer and provides it to the composition. It then builds the sheet state with a
 * callback that goes back on the enclosing stack, draws the inner stack's top screen in the sheet,
 * and asks the state to show. Parceling writes the flag, spec and nav model, and CREATOR reads
 * them back in that order through the private constructor.
 */
package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet

import com.github.terrakok.modo.stack.LocalStackNavigation
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.shared.core.di.ModuleMerger
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.localScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The private constructor takes an existing nav model, so restoring from a parcel keeps the inner
 * stack.
 */
open class BottomSheetStackScreen private constructor(
    open val skipHalfExpanded: Boolean,
    open val bottomSheetSpec: BottomSheetSpec,
    private val navModel: NavModel<StackState, StackAction>,
) : StackScreen(navModel), DialogScreen {

    /**
     * With no placeholder screen and a Custom config, the sheet handles its own presentation.
     */
    final override fun provideDialogPlaceholderScreen(): DialogScreen? = null

    final override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    override val permanentDialog: Boolean = true

    /**
     * Starts a new stack with the given screen as its only entry.
     */
    constructor(
        screen: Screen,
        skipHalfExpanded: Boolean,
        bottomSheetSpec: BottomSheetSpec,
    ) : this(
        skipHalfExpanded = skipHalfExpanded,
        bottomSheetSpec = bottomSheetSpec,
        navModel = StackNavModel(screen)
    )

    @Composable
    open fun BottomSheetTopScreenContent() {
        // Subclasses can override this to wrap or replace how the inner stack's top screen is
        // drawn.
        TopScreenContent { screen, modifier -> screen.Content(modifier) }
    }

    @Composable
    final override fun Content(modifier: Modifier) {
        // Child toothpick scope of this screen with the screen bound as the stack container
        val parentScope = localScope().current
        val toothpickScope = createScreenScope(this, parentScope) {
            ModuleMerger.merge(
                module { bind<StackNavContainer>().toInstance(this@BottomSheetStackScreen) },
                module { },
            )
        }
        // Keyed on the scope, so it is rebuilt only when a new scope is created.
        val scopeContentScope = remember(toothpickScope) { ProvideScopeContentScope(toothpickScope) }
        CompositionLocalProvider(
            localScope() provides toothpickScope
        ) {
            with(scopeContentScope) {
                // Read outside the sheet content, so this is the stack that holds this screen, not
                // the inner one.
                val parentNavContainer = LocalStackNavigation.current
                val sheetState: BottomSheetState = rememberBottomSheetState(
                    bottomSheetSpec,
                    skipHalfExpanded,
                ) {
                    // When the sheet state calls this, it goes back on the enclosing stack and
                    // removes this screen.
                    parentNavContainer.back()
                }
                AlrorixBottomSheet(
                    modifier = modifier,
                    state = sheetState,
                ) {
                    BottomSheetTopScreenContent()
                }
                // Keyed on the state, so show runs after the first composition and again only for
                // a new state instance.
                LaunchedEffect(sheetState) {
                    sheetState.show()
                }
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; reading uses != 0, so any nonzero value restores true.
        parcel.writeInt(if (skipHalfExpanded) 1 else 0)
        parcel.writeParcelable(bottomSheetSpec, flags)
        // This order must match the reads in createFromParcel.
        parcel.writeParcelable(navModel, flags)
    }

    class ParcelCreator : Parcelable.Creator<BottomSheetStackScreen> {
        /**
         * The !! throws if a parcelable comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = BottomSheetStackScreen(
            skipHalfExpanded = parcel.readInt() != 0,
            bottomSheetSpec = parcel.readParcelable(BottomSheetStackScreen::class.java.classLoader)!!,
            navModel = parcel.readParcelable(BottomSheetStackScreen::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<BottomSheetStackScreen>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetStackScreen> = BottomSheetStackScreen.ParcelCreator()
    }
}
