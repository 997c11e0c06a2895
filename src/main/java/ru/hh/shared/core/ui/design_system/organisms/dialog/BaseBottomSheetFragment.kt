/*
 * Base for bottom-sheet dialog fragments: it builds a LockableBehaviorBottomSheetDialog and, once
 * that dialog is shown, finds the sheet's LockableBottomSheetBehavior, opens it expanded with the
 * collapsed state skipped, and wires state, slide and outside-tap callbacks. Nothing is wired
 * until a subclass calls setupOnShowListener or setupHiddenListener on the dialog. State changes
 * flip a shared collapsed flag and start a delayed transition on the content's parent.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.transition.TransitionManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.LockableBehaviorBottomSheetDialog
import com.google.android.material.bottomsheet.LockableBottomSheetBehavior
import ru.hh.shared.core.ui.framework.fragment.BaseDialogFragment

@Deprecated(
    """Неактуальная реализация BS, 
        необходимо использовать BaseBottomSheetDialogFragment с Android View (XML), 
        либо BaseComposeBottomSheetDialogFragment с Compose (composePlugin/composeViewModelPlugin)
        """,
    ReplaceWith(
        "BaseBottomSheetDialogFragment",
        "ru.hh.shared.core.ui.framework.fragment.BaseBottomSheetDialogFragment",
    ),
)
public abstract class BaseBottomSheetFragment : BaseDialogFragment {
    public constructor() : super()

    @Suppress("DEPRECATION")
    public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * True while the last reported state was neither expanded nor collapsed; it starts false, so
     * the first dragging, settling or hidden state triggers an animation.
     */
    private var collapsed = false

    private var transitionListener: (() -> Unit)? = null

    private fun setupBehavior(behavior: BottomSheetBehavior<FrameLayout>, onDialogHidden: () -> Unit) {
        with(behavior) {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    onBottomSheetStateChanged(bottomSheet, newState)
                    // onDialogHidden runs after onBottomSheetStateChanged, so an override sees the
                    // hidden state before the hidden callback fires.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onDialogHidden()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onBottomSheetSlide(bottomSheet, slideOffset)
                }
            })
        }
    }

    protected open fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        // For example, STATE_DRAGGING gives true and STATE_EXPANDED gives false; the early return
        // keeps repeated states in the same group from animating again.
        val isCollapsed = newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED
        if (isCollapsed == collapsed) return

        collapsed = isCollapsed
        animateContentChange()
    }

    protected open fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        // Default implementation does nothing
    }

    /**
     * Does nothing when there is no dialog or its sheet behavior is not the lockable type.
     */
    protected fun expandBottomSheet() {
        getCurrentBehavior()?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupTouchOutsideListener(dialog: Dialog, onDialogHidden: () -> Unit) {
        val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
        touchOutside?.let {
            // isCancelable is read once, when the dialog is shown, so changing it later neither
            // adds nor removes this listener.
            if (isCancelable) {
                // A new click listener replaces any existing one on touch_outside, so a tap
                // outside runs onDialogHidden instead.
                touchOutside.setOnClickListener { _ ->
                    onDialogHidden()
                }
            }
        }
    }

    protected fun getBottomSheetBehavior(dialog: Dialog): LockableBottomSheetBehavior<FrameLayout>? =
        findBottomSheetBehavior { id -> dialog.findViewById<FrameLayout>(id) }

    /**
     * BottomSheetBehavior.from throws if the view has no BottomSheetBehavior; the as? cast gives
     * null when the behavior is not the lockable subclass.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findBottomSheetBehavior(findViewGroup: (Int) -> FrameLayout?): LockableBottomSheetBehavior<FrameLayout>? =
        findViewGroup(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) } as? LockableBottomSheetBehavior<FrameLayout>

    protected fun setupHiddenListener(
        dialog: Dialog,
        onDialogHidden: () -> Unit,
    ) {
        // Uses a no-op shown callback, so only the hidden path is wired.
        setupOnShowListener(dialog, {}, onDialogHidden)
    }

    protected fun setupOnShowListener(
        dialog: Dialog,
        onDialogShown: (LockableBottomSheetBehavior<FrameLayout>) -> Unit,
        onDialogHidden: () -> Unit,
    ) {
        // The lookup waits for the show event; if no lockable behavior is found, neither callback
        // is wired.
        dialog.setOnShowListener { _ ->
            getBottomSheetBehavior(dialog)?.let { behavior ->
                onDialogShown(behavior)
                // onDialogShown runs first, so the forced expanded state and these callbacks are
                // applied after the caller's own behavior changes.
                setupBehavior(behavior, onDialogHidden)
                setupTouchOutsideListener(dialog, onDialogHidden)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = LockableBehaviorBottomSheetDialog(requireContext(), theme)

    protected fun animateContentChange() {
        // Returns silently when the fragment has no view or its parent is not a ViewGroup.
        val container = view?.parent as? ViewGroup ?: return
        TransitionManager.beginDelayedTransition(container)
        transitionListener?.invoke()
    }

    /**
     * Same lookup as getBottomSheetBehavior, applied to the fragment's current dialog; it is null
     * before that dialog exists.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getCurrentBehavior(): LockableBottomSheetBehavior<FrameLayout>? =
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) } as? LockableBottomSheetBehavior<FrameLayout>
}
