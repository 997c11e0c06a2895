package ru.hh.applicant.feature.profile.presentation.screens.root.state

import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.presentation.screens.root.converter.ScreenWithSpacer

/**
 * The profile root's sections, top to bottom, each with the space left under it. It is the root
 * container's navigation state: the sections are its child screens.
 */
@Parcelize
data class ProfileSectionsState(
    val sections: List<ScreenWithSpacer>,
) : NavigationState {

    override fun getChildScreens(): List<Screen> = sections.map { it.screen }
}
