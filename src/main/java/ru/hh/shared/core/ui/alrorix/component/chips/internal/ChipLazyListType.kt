/*
 * Declares a single stateless object whose generated toString returns its simple name.
 */
package ru.hh.shared.core.ui.alrorix.component.chips.internal

internal data object ChipLazyListType
