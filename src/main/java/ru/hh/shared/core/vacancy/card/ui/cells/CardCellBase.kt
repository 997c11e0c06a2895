package ru.hh.shared.core.vacancy.card.ui.cells

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData

/**
 * A vacancy card in a RecyclerView list: it carries the vacancy's data for the list's actions
 * (hide, respond) and binds its view in [bind].
 */
abstract class CardCellBase(
    val vacancyData: VacancyCardCommonData,
    val id: String,
    val vacancyName: String,
) : BaseCell() {

    abstract fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = bind(holder, payloads)
}
