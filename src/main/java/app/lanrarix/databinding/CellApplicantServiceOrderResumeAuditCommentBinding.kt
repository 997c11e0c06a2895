/*
 * Holds the audit comment cell's ResumeAuditCommentView, found by its id under the root view
 * passed to bind.
 */
package app.lanrarix.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.lanrarix.R
import app.lanrarix.ResumeAuditCommentView

/**
 * The views of layout/cell_applicant_service_order_resume_audit_comment.
 */
class CellApplicantServiceOrderResumeAuditCommentBinding private constructor(
    private val root: View,
    val commentDescription: ResumeAuditCommentView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The view must be the root of the audit comment cell's layout.
         */
        @JvmStatic
        fun bind(view: View): CellApplicantServiceOrderResumeAuditCommentBinding = CellApplicantServiceOrderResumeAuditCommentBinding(
            root = view,
            commentDescription = view.findViewById(R.id.comment_description),
        )
    }
}
