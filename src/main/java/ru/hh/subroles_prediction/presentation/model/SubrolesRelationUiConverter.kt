/*
 * Maps the feature's resource-wrapped state into the view state for the subroles relation screen.
 * Each suitable subrole becomes an item with its name, a formatted percentage and a flag that
 * marks the selected one.
 */
package ru.hh.subroles_prediction.presentation.model

import resource.Resource
import uimodel.SubrolesRelationItem
import uimodel.SubrolesRelationViewState
import strings.SubrolesRelationStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import toothpick.InjectConstructor

@InjectConstructor
class SubrolesRelationUiConverter(
  private val resources: ResourceSource,
) {
  fun toViewState(state: Resource<SubrolesRelationFeature.State>): SubrolesRelationViewState {
    // If data or the relation is absent, the result falls back to an empty list, an empty role
    // name and isRoleNew false.
    return SubrolesRelationViewState(
      subroles = state.data
        ?.subrolesRelation?.suitableSubroles
        ?.map { suitableSubrole ->
          SubrolesRelationItem(
            title = suitableSubrole.subrole.name,
            percent = resources.getString(SubrolesRelationStrings.percentFormat, suitableSubrole.percent),
            isCurrent = suitableSubrole.subrole.id == state.data?.selectedSubrole?.subrole?.id,
          )
        }
        ?: emptyList(),
      role = state.data?.roleName() ?: "",
      isRoleNew = state.data?.isRoleNew ?: false,
    )
  }
}
