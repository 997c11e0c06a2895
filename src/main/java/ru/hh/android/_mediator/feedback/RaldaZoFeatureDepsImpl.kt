/*
 * Gives the employer-reviews widget its availability flag and its navigation actions, all sent
 * through the injected root navigation dispatcher. A tapped review opens the screen built by the
 * employer-review facade, links open in the in-app browser and benefits open their own screen.
 */
package ru.hh.android._mediator.feedback

import appconfig.AppFeatureConfig
import evlenex.RaldaZoActions
import resources.ReviewsWidgetStrings
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits.EmployerBenefitsScreen
import ru.hh.applicant.feature.employer_reviews.review.facade.EmployerReviewFacade
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class RaldaZoFeatureDepsImpl(
    private val resourceSource: ResourceSource,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig
) : RaldaZoActions {

    /**
     * The config is read on every call, so a changed flag takes effect without recreating this
     * object.
     */
    override fun isAvailable(): Boolean = appFeatureConfig.isRaldaZoEnabled()

    override fun onReviewClicked(
        employerId: String,
        employerReviewItemModel: EmployerReviewItemModel,
        position: Int
    ) {
        // The employer id, the tapped review and its position are passed unchanged from the click
        // into the facade that builds the review screen.
        rootNavigationDispatcher.navigate(
            EmployerReviewFacade().getApi().createReviewScreen(
                employerId,
                employerReviewItemModel,
                position
            )
        )
    }

    /**
     * Opens the link in the internal browser with analytics on and no share button; the title
     * string is read from resources on every call.
     */
    override fun openUrl(url: String) {
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                params = WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.Internal(isAnalyticsEnabled = true),
                    customTitle = resourceSource.getString(ReviewsWidgetStrings.raldaZoTitle),
                    hasShareButton = false
                )
            )
        )
    }

    /**
     * The params go straight into a new EmployerBenefitsScreen without any checks.
     */
    override fun openBenefits(params: EmployerBenefitsScreen.Params) {
        rootNavigationDispatcher.navigate(EmployerBenefitsScreen(params = params))
    }
}
