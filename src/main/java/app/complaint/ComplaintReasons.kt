/*
 * Wraps the list of ComplaintReason entries as a single value.
 */
package app.complaint

data class ComplaintReasons(val items: List<ComplaintReason>)
