/*
 * Supplies the home screen with its bottom tab list and a Screen for each tab, choosing between
 * feature variants by experiment flags. Most screen getters call a feature facade again on every
 * read, while the chat list variant rests on a flag read lazily once per instance. Navigation and
 * resume publication streams are passed through from the injected dispatcher and publisher.
 * Showing a publication event opens a bottom sheet, and the deep link and root actions are handed
 * to the injected resolver and router.
 */
package ru.hh.android._mediator.home

import app.experiments.ChatListAlrorixExperiment
import app.postback.withPostbackFlag
import homedeps.NavigationHomeDeps
import homescreens.SearchScreens
import homescreens.TabScreens
import io.reactivex.Observable
import javax.inject.Inject
import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import ru.hh.android._mediator.resume.ResumePublishSuccessPublisher
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListFeatureFacade
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.applicant.feature.resume.list.facade.ResumeListFacade
import ru.hh.applicant.feature.resume.list.old.facade.ResumeListOldFacade
import ru.hh.applicant.feature.resume.publish_success_dialog.ResumePublishSuccessDialogFacade
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.chat.list.ChatListFacade

internal class NavigationHomeDepsImpl @Inject constructor(
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val rootSmartRouter: RootSmartRouter,
    private val publisher: ResumePublishSuccessPublisher
) : NavigationHomeDeps {

    /**
     * Fixed order, with SEARCH first and PROFILE last.
     */
    override val bottomMenuItems: List<BottomMenuItem> = listOf(
        BottomMenuItem.SEARCH,
        BottomMenuItem.FAVORITES,
        BottomMenuItem.NEGOTIATIONS,
        BottomMenuItem.CHAT,
        BottomMenuItem.PROFILE
    )

    /**
     * Always 0, which is the position of SEARCH in bottomMenuItems.
     */
    override val currentIndex: Int
        get() = 0

    override val searchScreen: Screen
        get() = SearchScreens.Search

    /**
     * The lazy flag is evaluated on the first read of this getter, so every later read picks the
     * same facade for the life of this instance.
     */
    override val chatListScreen: Screen
        get() = if (isAlrorixChatListExperimentEnabled) {
            ChatListFeatureFacade().api().chatListScreen()
        } else {
            ChatListFacade().api().chatListScreen()
        }

    override fun resumeListScreen(withPostback: Boolean): Screen {
        // withPostback is forwarded to each experiment check; if none of A, B or C reports on, the
        // old resume list facade supplies the screen.
        return if (isResumeFeatureEnabled(withPostback)) {
            ResumeListFacade().api().resumeListScreen()
        } else {
            ResumeListOldFacade().api().resumeListScreen()
        }
    }

    override val favoritesScreen: Screen
        get() = TabScreens.Favorites

    override val negotiationsScreen: Screen
        get() = NegotiationListFacade().api().negotiationListScreen()

    override val profileScreen: Screen
        get() = TabScreens.Profile

    /**
     * Each read calls observeNavigationEvents again rather than holding one stream.
     */
    override val navigationEvents: Observable<Pair<Int, Any>>
        get() = navigationDispatcher.observeNavigationEvents()

    override val mainScreen: Screen
        get() = MainScreenFacade().api().getNavigation()

    /**
     * Each read asks the publisher again for its publication stream.
     */
    override val resumePublicationEvents: Observable<ResumePublicationEvent>
        get() = publisher.observePublications()

    override fun showResumePublishSuccessDialog(event: ResumePublicationEvent) {
        val params = ResumePublishSuccessParams(event)
        // Always passes false for the postback flag here, unlike resumeListScreen, where the
        // caller chooses; the result goes to the dialog screen.
        val resumeFeatureEnabled = isResumeFeatureEnabled(false)
        BottomSheetFacade().api().show(
            BottomSheetParams(
                screen = ResumePublishSuccessDialogFacade().api().dialogScreen(params, resumeFeatureEnabled),
                bottomSheetSpec = BottomSheetSpec(isFullScreen = false),
                parentDiScope = ParentDiScope.FromFeatureFacade(ResumePublishSuccessDialogFacade()),
            )
        )
    }

    override fun openApplicantDeepLinks() {
        applicantDeepLinkResolver.processDeepLinks()
    }

    override fun openDeepLinkHelp() {
        applicantDeepLinkResolver.processHelpDeepLink()
    }

    override fun openRootScreen() {
        rootSmartRouter.openRoot()
    }

    // True when any of the resume list experiments is on
    private fun isResumeFeatureEnabled(withPostback: Boolean): Boolean {
        // With ||, evaluation stops at the first experiment that reports on, so the later ones are
        // then neither constructed nor checked.
        return ResumeListExperimentA().withPostbackFlag(withPostback) ||
            ResumeListExperimentB().withPostbackFlag(withPostback) ||
            ResumeListExperimentC().withPostbackFlag(withPostback)
    }

    // Checked once per instance
    private val isAlrorixChatListExperimentEnabled by lazy { ChatListAlrorixExperiment().withPostbackFlag() }

}
