/*
 * Marks a model that reports whether it is currently in progress.
 */
package ui.cell.models

interface ProgressItem {
    val isInProgress: Boolean
}
