/*
 * Shows a FAQ picture that Glide loads from its URL, or hides the row when there is no URL.
 */
package faqcells

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import com.bumptech.glide.Glide
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * The FAQ's picture from [url]; none without it.
 */
data class FaqImageCell(val url: String?) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("FaqImageCell", url)

    override fun getLayoutId(): Int = R.layout.cell_faq_image

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The layout's root must be an ImageView, or the cast throws.
        val image = holder.itemView as ImageView
        image.isVisible = url != null
        // A null URL loads nothing, and the hidden view keeps any image left over from recycling
        // out of sight.
        url?.let { Glide.with(image).load(it).into(image) }
    }
}
