/*
 * A list row with a button and an optional line of text under it: diffing decides whether the row
 * is rebound, and each bind sets the padding, the button and the text line from the fields.
 */
package buttoncells

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonParams
import ru.hh.shared.core.ui.design_system.molecules.cells.VerticalPaddingType
import ru.hh.shared.core.ui.design_system.utils.widget.setTextColorAttr

/**
 * A list's button with an optional line under it; a press hands [data] to [clickListener]. Rows
 * with the same [id] are the same row.
 */
data class ButtonViewModel<T>(
    val id: String,
    val params: ButtonParams,
    val data: T,
    val clickListener: (T) -> Unit,
    val margins: VerticalPaddingType,
) : BaseCell() {

    /**
     * Rows match by id; contents compare only params and margins, so a change of data or
     * clickListener alone counts as no change and the row is not rebound.
     */
    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<ButtonViewModel<T>>(
        areItemsTheSame = { old, new -> old.id == new.id },
        areContentsTheSame = { old, new -> old.params == new.params && old.margins == new.margins },
    )

    override fun getLayoutId(): Int = R.layout.cell_feedback_button

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        val density = view.resources.displayMetrics.density
        // Top and bottom padding go from dp to pixels and are cut down to whole pixels, e.g. 6 dp
        // at density 2.75 is 16.5, so 16 px; start and end padding stay as they are.
        view.setPaddingRelative(
            view.paddingStart,
            (margins.topDp * density).toInt(),
            view.paddingEnd,
            (margins.bottomDp * density).toInt(),
        )
        view.findViewById<Button>(R.id.cell_feedback_button).apply {
            text = params.buttonText
            isEnabled = params.isEnabled
            // Without a style the text colour on the view is left untouched.
            params.buttonStyle?.let { setTextColorAttr(it.default.content) }
            setOnClickListener { clickListener(data) }
        }
        view.findViewById<TextView>(R.id.cell_feedback_button_optional_text).apply {
            text = params.optionalText
            // A null or empty line is hidden with GONE, so it takes no space.
            visibility = if (params.optionalText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
