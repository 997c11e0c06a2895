package ru.hh.shared.core.ui.design_system.organisms.banner.delegate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * Shows the banners of a list: a title, a text and a close button. Closing fades the banner out:
 * [onClose] runs at the tap, [onAnimationEnd] once it is gone.
 */
class BannerAdapterDelegate(
    private val onClose: () -> Unit,
    private val onAnimationEnd: () -> Unit,
) : AdapterDelegate<BannerAdapterDelegate.BannerItem>() {

    data class BannerItem(val id: String, val title: String, val text: String) : AdapterItem

    override fun getItemViewType(): Int = R.layout.list_banner_item

    override fun isForViewType(item: AdapterItem): Boolean = item is BannerItem

    override fun onBindViewHolder(item: BannerItem, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        view.alpha = 1f
        view.findViewById<TextView>(R.id.listBannerTitle).text = item.title
        view.findViewById<TextView>(R.id.listBannerText).text = item.text
        view.findViewById<View>(R.id.listBannerClose).setOnClickListener {
            onClose()
            view.animate().alpha(0f).withEndAction(onAnimationEnd).start()
        }
    }
}
