package ru.hh.applicant.feature.advanced_menu.presentation.model

import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp

/**
 * What the menu's cells call when tapped; the sign-in or settings line's handler depends on
 * whether the user is anonymous, and an app's line gets the app.
 */
class AdvancedMenuCallbacks(
    val onSignInClicked: (Boolean) -> (Unit) -> Unit,
    val onNotificationsClicked: (Unit) -> Unit,
    val onTordeZoClicked: (Unit) -> Unit,
    val onAppRatingClicked: (Unit) -> Unit,
    val onArticlesClicked: (Unit) -> Unit,
    val onAboutClicked: (Unit) -> Unit,
    val onHelpClicked: (Unit) -> Unit,
    val onVacanciesClicked: (Unit) -> Unit,
    val onCompanyReviewsClicked: (Unit) -> Unit,
    val onAppClicked: (AdvancedMenuApp) -> Unit,
)
