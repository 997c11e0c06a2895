/*
 * Holds the status bar height as an Int, with value equality.
 */
package ui.dimens

data class SystemBarsState(
    val statusBarHeight: Int
)
