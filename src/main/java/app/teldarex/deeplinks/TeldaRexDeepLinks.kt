/*
 * Maps the label career_skills_growth to two navigation commands in order: the home search tab
 * first, then the CareerFacade skills screen, each wrapped in DeepLinkNavigationCommand.
 */
package app.teldarex.deeplinks

import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

internal class TeldaRexDeepLinks : LabeledDeepLink {
  override val label: String
    get() = "career_skills_growth"

  override fun commands() = listOf(
    HomeNavigationTarget.SearchTab,
    CareerFacade().api().provideSkillsScreen(),
  ).map(::DeepLinkNavigationCommand)
}
