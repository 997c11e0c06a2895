/*
 * Holds a reusable LazyItemScope composable lambda that emits only one fixed 20 dp AlrorixSpacer,
 * meant as a lazy list item.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer

internal val bottomSpacerItem: @Composable() LazyItemScope.() -> Unit = {
    AlrorixSpacer(size = 20.dp)
}
