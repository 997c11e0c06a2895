/*
 * Carries an alternative URL, a resume id, hidden fields, blocked and finished flags, and an
 * analytics label as one serializable value, with a shared EMPTY instance.
 */
package ru.hh.applicant.core.model.resume.routing

import java.io.Serializable
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.resume.HiddenFieldItem
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

data class ResumeVisibleParams(
    val alternativeUrl: String,
    val resumeId: String,
    val hiddenFields: List<HiddenFieldItem>,
    val isBlocked: Boolean,
    val isFinished: Boolean,
    val hhtmLabel: HhtmLabel
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        /**
         * Built from empty strings, an empty hidden-field list, both flags false and the default
         * label; as a data class, any instance holding these same values equals it.
         */
        val EMPTY: ResumeVisibleParams = ResumeVisibleParams("", "", listOf(), false, false, HhtmLabelConst.defaultLabel())
    }
}
