/*
 * Offers a subtitle both as nullable character sequence and as resource id.
 */
package ui.cell.models

interface SubtitleItem {
    val subtitle: CharSequence?
    val subtitleResId: Int
}
