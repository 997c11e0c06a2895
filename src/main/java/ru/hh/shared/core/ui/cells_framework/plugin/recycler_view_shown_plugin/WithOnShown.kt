package ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin

import cells.base.BaseCell

/**
 * Makes the list call [onShow] each time the cell's view is shown (attached to the list).
 */
fun <T : BaseCell> T.withOnShown(onShow: () -> Unit): T = apply { shownListener = onShow }

/**
 * Makes the list call [onShow] each time the cell's view is shown, kept under [key]: a listener of another key or
 * withOnShown's stays beside it, one of the same key replaces it.
 */
fun <T : BaseCell> T.withOnShownKey(key: Int, onShow: () -> Unit): T = apply { shownKeyListeners[key] = onShow }

/**
 * [withOnShown] in the form that takes the cell first: [cell] calls [onShow] each time it is shown.
 */
fun <T : BaseCell> withOnShownAction(cell: T, onShow: () -> Unit): T = cell.withOnShown(onShow)
