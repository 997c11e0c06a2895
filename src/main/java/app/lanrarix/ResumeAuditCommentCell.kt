/*
 * Renders a list cell that passes a comment and a country host string to a comment view. The view
 * binding is cached on the holder as in the other cells.
 */
package app.lanrarix

import androidx.recyclerview.widget.RecyclerView
import app.lanrarix.databinding.CellApplicantServiceOrderResumeAuditCommentBinding
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import viewbinding.ViewBindingHolder

data class ResumeAuditCommentCell(
    private val comment: String,
    private val countryHost: String
) : BaseCell() {

    /**
     * Unlike the sibling cells, the descriptor receives the cell itself. Its data-class equality
     * over comment and countryHost is what gets supplied.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("RESUME_AUDIT_COMMENT_CELL", this)

    override fun getLayoutId(): Int {
        return R.layout.cell_applicant_service_order_resume_audit_comment
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with(
            (holder as ViewBindingHolder).binding as? CellApplicantServiceOrderResumeAuditCommentBinding
                ?: CellApplicantServiceOrderResumeAuditCommentBinding.bind(holder.itemView).also { holder.binding = it }
        ) {
            // Both values go to setComment together. The view gets countryHost alongside the text.
            commentDescription.setComment(comment, countryHost)
        }
    }

    override fun toString(): String =
        "ApplicantServiceOrderResumeAuditCommentCell(comment=$comment, countryHost=$countryHost)"

    private companion object
}
