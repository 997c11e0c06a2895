/*
 * Two cell delegates for the old list's DelegationAdapter, both registered by the fragment. Each
 * claims its item type through isForViewType and uses its own layout as the view type.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.hh.android.R
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.CreateResumeButtonDisplayableItem
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.DefaultCellDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/** The placeholder row of a resume while the list loads. */
internal class ResumeListShimmerRowDelegate : AdapterDelegate<DefaultCellDelegate>() {

    /**
     * The layout id doubles as the view type, so it must differ from every other delegate's in the
     * same adapter.
     */
    override fun getItemViewType(): Int = R.layout.resume_list_old_shimmer_row

    override fun isForViewType(item: AdapterItem): Boolean = item is DefaultCellDelegate

    /**
     * The placeholder row is fixed, so binding sets nothing.
     */
    override fun onBindViewHolder(item: DefaultCellDelegate, viewHolder: RecyclerView.ViewHolder) = Unit
}

/** The button under the resumes that starts a new one. */
internal class ResumeListCreateButtonDelegate(
    private val onClick: () -> Unit,
) : AdapterDelegate<CreateResumeButtonDisplayableItem>() {

    override fun getItemViewType(): Int = R.layout.resume_list_old_create_button

    override fun isForViewType(item: AdapterItem): Boolean = item is CreateResumeButtonDisplayableItem

    override fun onBindViewHolder(item: CreateResumeButtonDisplayableItem, viewHolder: RecyclerView.ViewHolder) {
        // The listener is set on every bind, so a recycled holder drops the listener of the item
        // it showed before.
        viewHolder.itemView.setOnClickListener { onClick() }
    }
}
