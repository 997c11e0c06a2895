package ru.hh.applicant.feature.employer_info.presentation.employer_info.model

import bottomsheet.ActionBottomSheetListener
import ru.hh.applicant.feature.employer_info.domain.publishers.EmployerInfoMenuDialogActionPublisher
import toothpick.InjectConstructor

/**
 * The employer page's menu sheet: the action chosen, by its name, goes to the page through [publisher].
 */
@InjectConstructor
class ActionBottomSheetClickListener(
    private val publisher: EmployerInfoMenuDialogActionPublisher,
) : ActionBottomSheetListener {

    override fun onActionClick(actionId: String) {
        EmployerActionItem.entries.firstOrNull { it.name == actionId }?.let(publisher::publish)
    }
}
