package ru.hh.shared.core.ui.design_system.molecules.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr

/**
 * A horizontal bar of [maxStep] steps that shows how many are done, filled in a colour of the
 * theme.
 */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    var currentStep: Int = 0
        private set

    init {
        max = maxStep
        isIndeterminate = false
    }

    val maxStep: Int
        get() = MAX_STEP

    fun setForceColor(@AttrRes colorAttr: Int) {
        progressTintList = ColorStateList.valueOf(context.getColorFromAttr(colorAttr))
    }

    /**
     * Shows [step] at once, with [secondaryStep] behind it; [onShown] runs once it is shown.
     */
    fun setStepImmediately(step: Int, secondaryStep: Int, onShown: (() -> Unit)?) {
        currentStep = step
        progress = step
        secondaryProgress = secondaryStep
        onShown?.invoke()
    }

    /**
     * Moves from the step shown to [step] in a short animation.
     */
    fun setStepAnimate(step: Int) {
        currentStep = step
        ObjectAnimator.ofInt(this, "progress", progress, step)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    private companion object {
        const val MAX_STEP = 100
        const val ANIMATION_DURATION_MS = 300L
    }
}
