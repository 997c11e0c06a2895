/*
 * Hosts a navigation stack inside a bottom sheet and lets it be saved to and restored from a
 * Parcel. The public constructor starts a stack from the params' screen. Content builds a DI scope
 * that binds this screen as the StackNavContainer, shows a sheet holding the stack's top screen,
 * and sends dismiss events to a BottomSheetExitPublisher taken from that scope. writeToParcel
 * stores params, then the nav model, and CREATOR reads them back in that same order.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackNavModel
import logging.Logger
import ru.hh.shared.core.di.ModuleMerger
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The private constructor takes an existing nav model, so restoring from a Parcel keeps the saved
 * stack instead of starting a new one.
 */
internal class BottomSheetFragmentStackScreen private constructor(
  private val params: BottomSheetParams,
  private val navModel: NavModel<StackState, StackAction>,
) : StackScreen(navModel) {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BottomSheetFragmentStackScreen> = object : Parcelable.Creator<BottomSheetFragmentStackScreen> {
      override fun createFromParcel(parcel: Parcel): BottomSheetFragmentStackScreen {
        // Reads params first and the nav model second, matching writeToParcel; the !! throws if
        // the stored nav model comes back null.
        return BottomSheetFragmentStackScreen(
          BottomSheetParams.CREATOR.createFromParcel(parcel),
          parcel.readParcelable<NavModel<StackState, StackAction>>(BottomSheetFragmentStackScreen::class.java.classLoader)!!,
        )
      }

      override fun newArray(size: Int): Array<BottomSheetFragmentStackScreen?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Returning null means no placeholder dialog screen is supplied for this stack.
   */
  override fun provideDialogPlaceholderScreen(): DialogScreen? {
    return null
  }

  /**
   * Starts a new stack whose only entry is params.screen.
   */
  constructor(params: BottomSheetParams) : this(
    params = params,
    navModel = StackNavModel(params.screen),
  ) {
  }

  @Composable
  override fun Content(modifier: Modifier) {
    val parentScope = LocalDiScope.current
    // The child scope binds this instance as StackNavContainer, so screens inside the sheet that
    // resolve StackNavContainer get this stack.
    val scope = rememberScreenScope(parentScope) {
      ModuleMerger.merge(
        module {
          bind<StackNavContainer>().toInstance(this@BottomSheetFragmentStackScreen)
        },
        module { },
      )
    }
    val contentScope = remember(scope) {
      ProvideScopeContentScope(scope)
    }
    CompositionLocalProvider(LocalDiScope provides scope) {
      val spec = params.bottomSheetSpec
      val skipHalfExpanded = params.skipHalfExpanded
      // Remembered per contentScope, so the sheet state gets a stable callback. The publisher is
      // looked up at dismissal time, and any Throwable is logged instead of thrown.
      val function: (BottomSheetEvent) -> Unit = remember(contentScope) {
        { dismissReason: BottomSheetEvent ->
          try {
            val exitPublisher = contentScope.diScope.getInstance(BottomSheetExitPublisher::class.java, null)
            exitPublisher.publish(dismissReason)
          } catch (th: Throwable) {
            Logger.tag("BottomSheetFragmentStackScreen").error(th, "Некорректное закрытие BottomSheet")
          }
        }
      }
      // The sheet's spec and half-expanded behaviour come straight from params.
      val bottomSheetState = rememberBottomSheetState(
        spec = spec,
        skipHalfExpanded = skipHalfExpanded,
        onDismissed = function,
      )
      AlrorixBottomSheet(
        modifier = modifier,
        state = bottomSheetState,
      ) {
        // Only the stack's top screen is drawn, with the modifier the sheet passes in.
        TopScreenContent(
          content = { screen, screenModifier ->
            screen.Content(screenModifier)
          },
        )
      }
      // Keyed on the sheet state, so show() runs once for each state instance rather than on every
      // recomposition.
      LaunchedEffect(bottomSheetState) {
        bottomSheetState.show()
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here must match the read order in CREATOR.createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    params.writeToParcel(parcel, flags)
    parcel.writeParcelable(navModel, flags)
  }
}
