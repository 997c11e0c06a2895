/*
 * Swaps the sheet's behavior right after content is set. Each setContentView overload first lets
 * the superclass build the sheet container, then installs a LockableBottomSheetBehavior that
 * copies the old behavior's hideable flag.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R

/**
 * A bottom sheet dialog whose sheet moves under a [LockableBottomSheetBehavior], set up as the
 * dialog's own behavior was: hideable as it, and hiding the sheet cancels the dialog.
 */
class LockableBehaviorBottomSheetDialog(context: Context, @StyleRes theme: Int) : BottomSheetDialog(context, theme) {

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(layoutResId)
        installLockableBehavior()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        installLockableBehavior()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        installLockableBehavior()
    }

    private fun installLockableBehavior() {
        // The super call has just built the container that holds design_bottom_sheet. If that view
        // is absent, there is nothing to replace.
        val sheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val params = sheet.layoutParams as CoordinatorLayout.LayoutParams
        // Without this guard, repeated setContentView calls would stack new behaviors and
        // callbacks on one sheet.
        if (params.behavior is LockableBottomSheetBehavior<*>) return
        params.behavior = LockableBottomSheetBehavior<FrameLayout>().apply {
            // Inside apply, behavior resolves to the dialog's own behavior, so the new one starts
            // as hideable as the old one.
            isHideable = behavior.isHideable
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Without this callback, swiping the sheet away would hide it while the dialog
                    // stayed open.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        // The new behavior places the sheet during layout, so a layout pass is requested for it to
        // take over.
        sheet.requestLayout()
    }
}
