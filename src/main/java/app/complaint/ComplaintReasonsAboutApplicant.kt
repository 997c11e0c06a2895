/*
 * Wraps the list of ComplaintReasonAboutApplicant entries as one value.
 */
package app.complaint

data class ComplaintReasonsAboutApplicant(val items: List<ComplaintReasonAboutApplicant>)
