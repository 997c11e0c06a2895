package ru.hh.applicant.feature.employer_reviews.my_reviews

import ru.hh.applicant.feature.employer_reviews.my_reviews.di.MyCompanyReviewsModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module

/**
 * The reviews of companies the user left. The feature needs nothing from the app.
 */
class MyCompanyReviewsFacade : FeatureFacade<FeatureFacadeScope, MyCompanyReviewsApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MyCompanyReviewsApi::class.java,
    scopeName = "MyCompanyReviewsScope",
    modulesProvider = { arrayOf<Module>(MyCompanyReviewsModule()) },
)
