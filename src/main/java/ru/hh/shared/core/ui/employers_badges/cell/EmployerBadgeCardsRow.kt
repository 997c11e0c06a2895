/*
 * Shows several EmployerBadgeCardCell objects as one list item. On bind it inflates each card's
 * own layout into the row's LinearLayout, then has the card fill that view through bind, so the
 * row, not the list, binds the cards.
 */
package ru.hh.shared.core.ui.employers_badges.cell

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardsMode

/** The row of the employer's badge cards; in the equal-width and single modes the cards share the row's width. */
class EmployerBadgeCardsRow(
    val cards: List<EmployerBadgeCardCell>,
    val displayMode: EmployerBadgeCardsMode,
) : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_employer_badge_cards_row

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val row = holder.itemView.findViewById<LinearLayout>(R.id.employer_badge_cards_row)
        // Recycled holders keep the views of an earlier bind, so without this the cards would pile
        // up.
        row.removeAllViews()
        cards.forEach { card ->
            val view = LayoutInflater.from(row.context).inflate(card.getLayoutId(), row, false)
            if (displayMode != EmployerBadgeCardsMode.MANY) {
                // Outside MANY each card gets zero width and weight 1, so three cards take a third
                // of the row each. In MANY each card keeps the params from its own layout.
                view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            card.bind(view)
            row.addView(view)
        }
    }

    /**
     * The row stays the same item for diffing while its cards' types match in the same order. Text
     * changes alone do not make it a different item.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("EmployerBadgeCardsRow", cards.map { it.badgeCardType })
}
