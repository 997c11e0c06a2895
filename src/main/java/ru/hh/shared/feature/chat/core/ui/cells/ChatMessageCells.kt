package ru.hh.shared.feature.chat.core.ui.cells

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * Chat list cells that are not messages themselves.
 */
object ChatMessageCells {

    /**
     * The hint shown on top of a chat that has no message written yet.
     */
    data class EmptyChatMessage(val text: String) : BaseCell() {

        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<EmptyChatMessage>()

        override fun getLayoutId(): Int = R.layout.chat_cell_empty_message

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            holder.itemView.findViewById<TextView>(R.id.chat_cell_empty_message_text).text = text
        }
    }
}
