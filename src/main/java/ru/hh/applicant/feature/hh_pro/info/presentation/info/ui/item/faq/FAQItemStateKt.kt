/*
 * Returns a copy with the id added when expanding or removed when collapsing. Repeating a call
 * leaves the set as it was.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

internal fun FAQItemState.toggleExpanded(id: String, isExpanded: Boolean): FAQItemState {
    val newExpandedIds = if (isExpanded) {
        expandedIds + id
    } else {
        expandedIds - id
    }
    return copy(expandedIds = newExpandedIds)
}
