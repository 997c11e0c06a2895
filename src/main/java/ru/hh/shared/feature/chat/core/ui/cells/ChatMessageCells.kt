package ru.hh.shared.feature.chat.core.ui.cells

import android.view.Gravity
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

    /**
     * A message of the old chat list: its text, at the end of the row for the user's own
     * messages; a tap passes the message's cell on.
     */
    data class Message(
        val messageId: Long,
        val text: String,
        val isMine: Boolean,
        val onClick: (() -> Unit)? = null,
    ) : BaseCell() {

        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<Message>()

        override fun getLayoutId(): Int = R.layout.chat_cell_text

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            bindText(holder, text, if (isMine) Gravity.END else Gravity.START, onClick)
        }
    }

    /**
     * A line between the messages read and those not read yet, or a notice under the messages
     * (why the user can't write, the offer to turn notifications on, a quick reply); a tap runs
     * [onClick].
     */
    data class Notice(
        val text: String,
        val onClick: (() -> Unit)? = null,
    ) : BaseCell() {

        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<Notice>()

        override fun getLayoutId(): Int = R.layout.chat_cell_text

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            bindText(holder, text, Gravity.CENTER, onClick)
        }
    }

    private fun bindText(holder: RecyclerView.ViewHolder, text: String, gravity: Int, onClick: (() -> Unit)?) {
        val view = holder.itemView.findViewById<TextView>(R.id.chat_cell_text)
        view.text = text
        view.gravity = gravity
        if (onClick != null) view.setOnClickListener { onClick() } else view.setOnClickListener(null)
    }
}
