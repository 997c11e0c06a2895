package ru.hh.shared.core.ui.alrorix.component.cell

import androidx.compose.runtime.Immutable

/**
 * A data object, so its toString is the type name and there is exactly one instance.
 */
@Immutable
public data object AlrorixCellTestTags
