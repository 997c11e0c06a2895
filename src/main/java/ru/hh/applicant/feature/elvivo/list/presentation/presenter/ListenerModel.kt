package ru.hh.applicant.feature.elvivo.list.presentation.presenter

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.feature.elvivo.list.presentation.recycler.ApplicantServiceRecyclerItem

/**
 * What the services list's cells call: a tap on a service and a service shown, each by the service's id.
 */
class ListenerModel(
    onServiceClick: (String) -> Unit,
    private val onServiceShown: (String) -> Unit,
) {

    private val parentModel = ApplicantServiceRecyclerItem.ParentModel(onServiceClick)

    /** One instance for every cell, so that a cell's listener alone never makes it differ. */
    fun parentModel(): ApplicantServiceRecyclerItem.ParentModel = parentModel

    fun onItemShown(item: ApplicantServiceItem) = onServiceShown(item.id)
}
