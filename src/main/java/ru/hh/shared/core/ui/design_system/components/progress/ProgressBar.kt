/*
 * Shows how far a flow has got as one full-width bar, padded 16dp at the sides and 8dp above and
 * below.
 */
package ru.hh.shared.core.ui.design_system.components.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.progress_bar.AlrorixProgressBar
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec

/**
 * How far a flow of [stepCount] steps is, at its [currentStep] (counted from 1).
 */
@Composable
fun ProgressBar(currentStep: Int, stepCount: Int) {
    // The fill is currentStep / stepCount, so step 2 of 4 gives 0.5. A stepCount of 0 or less
    // gives 0 instead of dividing by it.
    AlrorixProgressBar(
        spec = ProgressBarSpec(ProgressBarSpec.Type.Single(if (stepCount > 0) currentStep.toFloat() / stepCount else 0f)),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
