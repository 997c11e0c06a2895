/*
 * Shows each additional education entry as one list row. The delegate claims every adapter item of
 * the displayable type and inflates the row through the shared holder factory. On bind it fills
 * the year, organization and name views and forwards taps to the callback given to the
 * constructor. The view binding is created on a holder's first bind and cached on it, so later
 * binds reuse it.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_additional_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.EducationAdditionalItemBinding
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderResources
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegateViewHolder
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegateViewHolderFactory
import ru.hh.shared.core.ui.design_system.utils.widget.setThrottleOnClickListener

class EducationAdditionalAdapterDelegate(
    private val onItemClick: (EducationAdditionalInfoDisplayableItem) -> Unit
) : AdapterDelegate<EducationAdditionalInfoDisplayableItem, AdapterItem, DelegateViewHolder>() {

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return DelegateViewHolderFactory.create(ProfileBuilderResources.education_additional_item, layoutInflater, parent)
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is EducationAdditionalInfoDisplayableItem
    }

    override fun bindViewHolder(item: EducationAdditionalInfoDisplayableItem, viewHolder: DelegateViewHolder) {
        // Reuse the binding cached on the holder; bind the item view only when the holder has no
        // binding of this type, then store it for later binds.
        val binding = viewHolder.binding as? EducationAdditionalItemBinding
            ?: EducationAdditionalItemBinding.bind(viewHolder.itemView).also {
                viewHolder.binding = it
            }
        binding.apply {
            educationCardYear.text = item.year
            educationCardDescription.text = item.description
            educationCardName.text = item.name
            // The listener is set on every bind, so the lambda captures the item the recycled row
            // currently shows.
            root.setThrottleOnClickListener {
                onItemClick(item)
            }
        }
    }

}
