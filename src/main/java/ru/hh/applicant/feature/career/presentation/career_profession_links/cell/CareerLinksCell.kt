/*
 * Renders a titled list of labelled links inside a RecyclerView row through a ComposeView. The
 * converters supply the rows and callbacks. The cell calls onShown each time it is attached and
 * hands back the url of a tapped row. Diffing treats key as identity and title plus links as
 * content.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import gartanex.ViewIds
import resources.CellLayouts
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A career card in a list: a title and one row per link; a tap on a row reports its url.
 */
class CareerLinksCell(
    val key: String,
    private val title: String,
    val links: List<Pair<String, String>>,
    private val onShown: () -> Unit,
    private val onLinkClick: (url: String) -> Unit,
) : BaseCell() {

    /**
     * The callbacks are not compared, so two cells with the same key, title and links count as
     * unchanged even if their callbacks differ.
     */
    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate(
        { oldItem: CareerLinksCell, newItem: CareerLinksCell -> oldItem.key == newItem.key },
        { oldItem: CareerLinksCell, newItem: CareerLinksCell ->
            oldItem.title == newItem.title && oldItem.links == newItem.links
        }
    )

    /**
     * onBindViewHolder expects this layout to hold a ComposeView with the id ViewIds.composeView.
     */
    override fun getLayoutId(): Int = CellLayouts.composeCell

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so scrolling the row away and back reports it again.
        onShown()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.findViewById<ComposeView>(ViewIds.composeView).setContent {
            AlrorixTheme {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = title)
                    // A tap passes only the url, so the converters map it back to the link it came
                    // from.
                    links.forEach { (label, url) ->
                        Text(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onLinkClick(url) }
                                .padding(vertical = 8.dp),
                        )
                    }
                }
            }
        }
    }
}
