/*
 * Adapter delegate that claims BelarusHintBannerDisplayableItem rows and fills the banner's title,
 * subtitle, action button and license text from the item. Button clicks go to
 * onActionButtonClicked. Attach events are passed on to the optional onViewAttachedToWindow
 * callback after the base handling has run.
 */
package ads.cells

import ads.R
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import databinding.BelarusHintBannerBinding
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonDisplayable
import viewbinding.ViewBindingHolder

class BelarusHintBannerDelegate(
    private val onActionButtonClicked: () -> Unit,
    private val onViewAttachedToWindow: ((RecyclerView.ViewHolder) -> Unit)? = null
) : AdapterDelegate<BelarusHintBannerDisplayableItem>() {

    override fun getItemViewType(): Int = R.layout.belarus_hint_banner_item

    override fun isForViewType(item: AdapterItem): Boolean = item is BelarusHintBannerDisplayableItem

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // When no callback was given this does nothing beyond the base call.
        onViewAttachedToWindow?.invoke(holder)
    }

    override fun onBindViewHolder(
        item: BelarusHintBannerDisplayableItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Uses the same fallback as other cells: the cached binding is reused only if it is of
        // this layout's type, otherwise the item view is bound again and stored on the holder.
        val binding = (viewHolder as ViewBindingHolder).binding as? BelarusHintBannerBinding
            ?: BelarusHintBannerBinding.bind(viewHolder.itemView).also { viewHolder.binding = it }

        binding.cellBelarusHintBannerTitle.text = item.title

        binding.cellBelarusHintBannerSubtitle.text = item.subtitle
        binding.cellBelarusHintBannerButtonAction.bind(
            displayable = ButtonDisplayable.Text(text = item.actionButton),
            action = { onActionButtonClicked() }
        )

        binding.cellBelarusHintBannerLicense.text = item.license
        // Without LinkMovementMethod, link spans in the license text are drawn but do not react to
        // taps.
        binding.cellBelarusHintBannerLicense.movementMethod = LinkMovementMethod.getInstance()
    }
}
