package homedeps

import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * What the home screen gets from the app: its bottom tabs and their root screens, the navigation
 * events it follows and the actions it hands back.
 */
interface NavigationHomeDeps {

    val bottomMenuItems: List<BottomMenuItem>

    val currentIndex: Int

    val searchScreen: Screen

    val chatListScreen: Screen

    fun resumeListScreen(withPostback: Boolean): Screen

    /** The negotiations tab's root: the applicant's negotiation list. */
    val negotiationsScreen: Screen

    val favoritesScreen: Screen

    val profileScreen: Screen

    val navigationEvents: Observable<Pair<Int, Any>>

    val mainScreen: Screen

    val resumePublicationEvents: Observable<ResumePublicationEvent>

    fun showResumePublishSuccessDialog(event: ResumePublicationEvent)

    fun openApplicantDeepLinks()

    fun openDeepLinkHelp()

    fun openRootScreen()
}
