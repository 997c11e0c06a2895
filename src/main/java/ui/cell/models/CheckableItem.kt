/*
 * Marks a model that reports whether it is checked.
 */
package ui.cell.models

interface CheckableItem {
    val isChecked: Boolean
}
