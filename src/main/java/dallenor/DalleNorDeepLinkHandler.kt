package dallenor

import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.deeplinks.DeepLinkHandler
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

class DalleNorDeepLinkHandler : DeepLinkHandler {
  override fun getLabel() = "skills_verification_methods"

  override fun createDeepLinkCommands(): List<DeepLinkNavigationCommand> {
    val navParams = createNavParams()
    // The home main target is listed first, so the methods list command always follows it in the
    // returned sequence.
    return listOf(
      HomeNavigationTarget.SearchTab,
      DalleNorFacade().screens().methodsList(navParams),
    ).map { DeepLinkNavigationCommand(it) }
  }

  /**
   * Nothing from the deep link reaches the params; the single argument is always null.
   */
  private fun createNavParams(): DalleNorMethodsListParams =
    DalleNorMethodsListParams(null)
}
