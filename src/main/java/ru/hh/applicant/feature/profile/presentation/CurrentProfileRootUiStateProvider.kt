package ru.hh.applicant.feature.profile.presentation

import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.presentation.screens.root.converter.SectionsVisibilityStateConverter
import ru.hh.applicant.feature.profile.presentation.screens.root.state.ProfileSectionsState
import toothpick.InjectConstructor

/**
 * The profile root's sections for the feature's state right now: what the root screen starts from.
 */
@InjectConstructor
class CurrentProfileRootUiStateProvider(
    private val feature: ProfileFeature,
    private val sectionsVisibilityStateConverter: SectionsVisibilityStateConverter,
) {
    fun currentState(): ProfileSectionsState = sectionsVisibilityStateConverter.toSectionsState(feature.state)
}
