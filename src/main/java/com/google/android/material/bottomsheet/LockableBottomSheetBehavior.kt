package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The bottom sheet behavior that [LockableBehaviorBottomSheetDialog] puts on its sheet; the deprecated
 * design system sheet (`design_system.organisms.dialog.BaseBottomSheetFragment`) drives only a sheet
 * that has it.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
