/*
 * Uses a ChooseItem's id as its value; any other item type throws ClassCastException.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem

internal object ContentAIdMapper : (Any) -> Any {
    override operator fun invoke(it: Any) = (it as ChooseItem).id
}
