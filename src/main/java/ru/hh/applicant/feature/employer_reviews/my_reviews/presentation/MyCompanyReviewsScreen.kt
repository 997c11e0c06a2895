package ru.hh.applicant.feature.employer_reviews.my_reviews.presentation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The list of the reviews of companies the user left.
 */
data object MyCompanyReviewsScreen : Screen {
    override fun createFragment(): Fragment = MyCompanyReviewsFragment()
}
