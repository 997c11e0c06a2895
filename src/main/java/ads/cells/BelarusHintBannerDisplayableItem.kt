/*
 * Immutable row data for the hint banner; license is a CharSequence so it can keep link spans.
 */
package ads.cells

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

data class BelarusHintBannerDisplayableItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val actionButton: String,
    val license: CharSequence
) : AdapterItem
