/*
 * Holds a LazyItemScope composable lambda that emits one 20 dp AlrorixSpacer, the same body as
 * bottomSpacerItem, for lazy list use.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer

internal val topSpacerItem: @Composable() LazyItemScope.() -> Unit = {
    AlrorixSpacer(size = 20.dp)
}
