package ru.hh.applicant.feature.resume.profile_builder.base.adapter

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A tappable row of a resume section: the action it stands for (its identity in the list), its title, the value
 * chosen, and whether it shows as erroneous.
 */
data class ActionFieldItem(
    val id: AdapterItemType,
    val title: String,
    val value: String,
    val isError: Boolean,
) : AdapterItem
