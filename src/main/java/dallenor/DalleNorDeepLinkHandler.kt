/*
 * Builds the commands for the skills_verification_methods deep link: the home search tab comes
 * first, then the methods list screen from the facade. Each target is wrapped as a
 * DeepLinkNavigationCommand, and the list keeps that order.
 */
package dallenor

import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

class DalleNorDeepLinkHandler : LabeledDeepLink {
  override val label = "skills_verification_methods"

  override fun commands(): List<DeepLinkNavigationCommand> {
    val navParams = createNavParams()
    return listOf(
      HomeNavigationTarget.SearchTab,
      DalleNorFacade().api().createMethodsListScreen(navParams),
    ).map { DeepLinkNavigationCommand(it) }
  }

  /**
   * Passes null as the only constructor argument.
   */
  private fun createNavParams(): DalleNorMethodsListParams =
    DalleNorMethodsListParams(null)
}
