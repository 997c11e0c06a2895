package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import com.bumptech.glide.Glide
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.ImageCellGravity
import titles.TitleModel

/**
 * A list cell of the design system: an [image] beside a [title] and an optional [subtitle], the image level with
 * the texts' top or middle ([imageGravity]), a separator under it unless [separatorType] is NONE. [model] is what
 * the cell stands for; [id] tells it from the list's other cells.
 */
class ImageCompoundCell<T>(
    val id: String,
    val model: T,
    val image: CellImage,
    val title: TitleModel,
    val subtitle: String? = null,
    val separatorType: SeparatorType = SeparatorType.NONE,
    val imageGravity: ImageCellGravity = ImageCellGravity.CENTER,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(id, listOf(model, image, title, subtitle, separatorType, imageGravity))

    override fun getLayoutId(): Int = R.layout.cell_compound

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        val imageView = view.findViewById<ImageView>(R.id.cell_compound_image)
        (imageView.layoutParams as LinearLayout.LayoutParams).gravity =
            if (imageGravity == ImageCellGravity.TOP) Gravity.TOP else Gravity.CENTER_VERTICAL
        bindImage(imageView, image)
        bindTexts(view.findViewById(R.id.cell_compound_title), view.findViewById(R.id.cell_compound_subtitle), title, subtitle)
        view.findViewById<android.view.View>(R.id.cell_compound_separator).isVisible = separatorType != SeparatorType.NONE
    }
}

/** Shows [image] in [view]: a network picture over its placeholder, an app drawable, a design-system icon, or nothing. */
internal fun bindImage(view: ImageView, image: CellImage) {
    view.isVisible = image !is CellImage.Empty && !(image is CellImage.Icon && image.icon is CellIcon.Empty)
    view.clearColorFilter()
    if (image !is CellImage.NetworkImage) Glide.with(view).clear(view)
    when (image) {
        is CellImage.NetworkImage -> {
            val placeholder = (image.placeholder as? CellImage.NetworkImage.Placeholder.ResourceDrawable)?.resourceId
            Glide.with(view).load(image.url).apply { placeholder?.let { placeholder(it).error(it) } }.into(view)
        }
        is CellImage.ResourceImage -> view.setImageResource(image.resourceId)
        is CellImage.Icon -> bindIcon(view, image.icon)
        is CellImage.Empty -> view.setImageDrawable(null)
    }
}

/** Shows [icon] in [view] in its tint, or hides the view for none. */
internal fun bindIcon(view: ImageView, icon: CellIcon) {
    view.isVisible = icon is CellIcon.ResourceIcon
    if (icon !is CellIcon.ResourceIcon) return
    view.setImageResource(icon.drawableId)
    when (icon.tintType) {
        CellIcon.ResourceIcon.TintType.BLUE -> view.setColorFilter(0xFF2C6BE3.toInt())
        CellIcon.ResourceIcon.TintType.GREEN -> view.setColorFilter(0xFF0DC267.toInt())
        CellIcon.ResourceIcon.TintType.RED -> view.setColorFilter(0xFFE52E3E.toInt())
        CellIcon.ResourceIcon.TintType.GRAY_DISABLED -> view.setColorFilter(0xFFB0B7BE.toInt())
        null -> view.clearColorFilter()
    }
}

/** The [title] in its lines and colour attribute, and the [subtitle] under it when there is one. */
internal fun bindTexts(titleView: TextView, subtitleView: TextView, title: TitleModel, subtitle: String?) {
    titleView.text = title.text
    titleView.maxLines = title.maxLines
    titleView.setTextColor((titleView.tag as? ColorStateList) ?: titleView.textColors.also { titleView.tag = it })
    title.color?.let { attr ->
        val value = TypedValue()
        if (titleView.context.theme.resolveAttribute(attr, value, true)) {
            titleView.setTextColor(if (value.resourceId != 0) titleView.context.getColor(value.resourceId) else value.data)
        }
    }
    subtitleView.text = subtitle
    subtitleView.isVisible = !subtitle.isNullOrBlank()
}
