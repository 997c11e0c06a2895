/*
 * Wraps a Material-style SheetState with Compose state for visibility, enablement, container
 * height, spec and the skip-half-expanded flag, so reads of these recompose observers. Anchor,
 * offset and current-value reads pass through sheetState.anchoredDraggable, with SheetValue mapped
 * to BottomSheetValue. Value changes proposed by the sheet go through a filter that rejects Hidden
 * when the spec is not cancelable, and only then reach the caller's callback. hide() animates the
 * sheet closed, then clears visibility and notifies preDismissAction followed by onDismissRequest.
 * The companion saver stores the state as parcelable Params and rebuilds a new instance from them.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import android.os.Parcelable
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density
import dismiss.DismissRequestCodes.DISMISS_REQUEST_CODE_DEFAULT
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.SheetDefaults
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material.SheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material.SheetValue

@Stable
public class BottomSheetState(
  public val onDismissRequest: (BottomSheetEvent) -> Unit,
  public val showOverlay: Boolean,
  initialIsSkipHalfExpanded: Boolean,
  skipHiddenState: Boolean,
  density: Density,
  initialValue: BottomSheetValue,
  confirmValueChange: (BottomSheetValue) -> Boolean,
) {
  /**
   * Flag set by show() and hide(); it is separate from sheetState.isVisible, which isHidden reads.
   */
  private val visible = mutableStateOf(value = false)
  private val enabledState = mutableStateOf(value = true)
  private val containerHeightState = mutableIntStateOf(value = 0)
  private val specState = mutableStateOf(BottomSheetSpec())
  private val skipHalfExpandedState = mutableStateOf(initialIsSkipHalfExpanded)
  /**
   * Defaults to a no-op so hide() can call preDismissAction without a null check.
   */
  private val preDismissActionState = mutableStateOf<(BottomSheetEvent) -> Unit>({})

  public var isVisible: Boolean
    get() = visible.value
    set(value) {
      visible.value = value
    }

  public var enabled: Boolean
    get() = enabledState.value
    set(value) {
      enabledState.value = value
    }

  public var containerHeight: Int
    get() = containerHeightState.intValue
    set(value) {
      containerHeightState.intValue = value
    }

  public var spec: BottomSheetSpec
    get() = specState.value
    set(value) {
      specState.value = value
    }

  public var skipHalfExpanded: Boolean
    get() = skipHalfExpandedState.value
    /**
     * Written only by the saver after construction; sheetState keeps the skipPartiallyExpanded
     * value it got from initialIsSkipHalfExpanded.
     */
    private set(value) {
      skipHalfExpandedState.value = value
    }

  public val preDismissAction: (BottomSheetEvent) -> Unit
    get() = preDismissActionState.value

  public val sheetState: SheetState = SheetState(
    skipPartiallyExpanded = initialIsSkipHalfExpanded,
    density = density,
    initialValue = initialValue.toSheetValue(),
    confirmValueChange = { newValue ->
      // A non-cancelable sheet never accepts the hidden state
      if (!spec.cancelable && newValue == SheetValue.Hidden) {
        false
      } else {
        // Otherwise the caller decides, on the converted value; for example, Hidden with a
        // cancelable spec is passed to the caller as its BottomSheetValue.
        confirmValueChange(newValue.toBottomSheetValue())
      }
    },
    skipHiddenState = skipHiddenState,
    animationSpec = SheetDefaults.animationSpec(),
  )

  /**
   * Runs after sheetState is built, since initializers run in declaration order; for example,
   * skipping half-expanded with initialValue HalfExpanded throws IllegalArgumentException.
   */
  init {
    if (initialIsSkipHalfExpanded) {
      require(initialValue != BottomSheetValue.HalfExpanded) {
        "The initial value must not be set to HalfExpanded if skipHalfExpanded is set to true."
      }
    }
  }

  public val anchors: DraggableAnchors<SheetValue> get() = sheetState.anchoredDraggable.anchors
  public val currentValue: BottomSheetValue get() = sheetState.anchoredDraggable.currentValue.toBottomSheetValue()

  public val maxAnchor: Float get() = sheetState.anchoredDraggable.anchors.maxPosition()
  public val minAnchor: Float get() = sheetState.anchoredDraggable.anchors.minPosition()
  public val offset: Float get() = sheetState.offset
  public val isExpanded: Boolean get() = sheetState.anchoredDraggable.isExpanded
  /**
   * Because it reads the sheet rather than the visible flag, it can differ from isVisible, for
   * example right after show() before the sheet has moved.
   */
  public val isHidden: Boolean get() = !sheetState.isVisible

  /**
   * Only sets the flag; it starts no animation on sheetState.
   */
  public fun show() {
    isVisible = true
  }

  public suspend fun hide(
    dismissRequestCode: Int = DISMISS_REQUEST_CODE_DEFAULT,
  ) {
    // coroutineScope suspends until the launched hide finishes, so callers resume after the
    // callbacks below have run.
    coroutineScope {
      launch {
        sheetState.hide()
      }.invokeOnCompletion {
        // Order is fixed: the flag is cleared, then preDismissAction, then onDismissRequest, both
        // given the same request code.
        try {
          isVisible = false
          preDismissAction(BottomSheetEvent.ProgrammaticClose(dismissRequestCode))
          onDismissRequest(BottomSheetEvent.ProgrammaticClose(dismissRequestCode))
        } catch (e: Throwable) {
          Logger.tag("BottomSheetState").error(e, "Некорректное закрытия BottomSheet")
        }
      }
    }
  }

  /**
   * Parcelable so the saver's result can be kept in a Bundle; floatingContainerHeight holds
   * containerHeight and showFloatingContainerOnKeyboardShown holds enabled.
   */
  @Parcelize
  public data class Params(
    val isOpen: Boolean,
    val floatingContainerHeight: Int,
    val showFloatingContainerOnKeyboardShown: Boolean,
    val bottomSheetValue: BottomSheetValue,
    val bottomSheetSpec: BottomSheetSpec,
    val isSkipHalfExpanded: Boolean,
    val showOverlay: Boolean,
  ) : Parcelable

  public companion object {
    // Saves the sheet's state into Params and restores a new BottomSheetState from them
    public fun saver(
      density: Density,
      skipHalfExpanded: Boolean,
      skipHiddenState: Boolean,
      showOverlay: Boolean,
      confirmValueChange: (BottomSheetValue) -> Boolean,
      onDismissRequest: (BottomSheetEvent) -> Unit,
    ): Saver<BottomSheetState, Params> {
      // Save writes the saver's own showOverlay argument, and restore reads it back from params;
      // the restored sheet starts at the saved currentValue.
      return Saver(
        save = {
          Params(
            isOpen = it.isVisible,
            floatingContainerHeight = it.containerHeight,
            showFloatingContainerOnKeyboardShown = it.enabled,
            bottomSheetValue = it.currentValue,
            bottomSheetSpec = it.spec,
            isSkipHalfExpanded = it.skipHalfExpanded,
            showOverlay = showOverlay,
          )
        },
        restore = { params ->
          BottomSheetState(
            onDismissRequest = onDismissRequest,
            showOverlay = params.showOverlay,
            initialIsSkipHalfExpanded = skipHalfExpanded,
            skipHiddenState = skipHiddenState,
            density = density,
            initialValue = params.bottomSheetValue,
            confirmValueChange = confirmValueChange,
          ).apply {
            // The spec is set after construction; the confirm filter reads spec on each call, so
            // the restored cancelable setting applies to later changes.
            isVisible = params.isOpen
            spec = params.bottomSheetSpec
          }.also { state ->
            state.skipHalfExpanded = params.isSkipHalfExpanded
          }
        },
      )
    }
  }
}
