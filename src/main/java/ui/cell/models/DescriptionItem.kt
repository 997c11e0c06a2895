/*
 * Offers a description both as nullable text and as a resource id.
 */
package ui.cell.models

interface DescriptionItem {
    val description: String?
    val descriptionResId: Int
}
