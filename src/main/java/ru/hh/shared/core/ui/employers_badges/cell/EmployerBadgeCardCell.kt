package ru.hh.shared.core.ui.employers_badges.cell

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardsMode

/** One card about the employer: its big text over its small one; a tap goes to [clickListener] with its type. */
class EmployerBadgeCardCell(
    val primaryTextString: String,
    val secondaryTextString: String,
    val badgeCardType: EmployerBadgeCardType,
    val displayMode: EmployerBadgeCardsMode,
    val clickListener: (EmployerBadgeCardType) -> Unit,
) : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_employer_badge_card

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = bind(holder.itemView)

    /** Fills [view], made from this cell's layout, with the card's texts and its click. */
    fun bind(view: android.view.View) {
        view.findViewById<TextView>(R.id.employer_badge_card_primary).text = primaryTextString
        view.findViewById<TextView>(R.id.employer_badge_card_secondary).text = secondaryTextString
        view.setOnClickListener { clickListener(badgeCardType) }
    }

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("EmployerBadgeCardCell", badgeCardType)
}
