package ru.hh.applicant.feature.employer_reviews.my_reviews.di

import ru.hh.applicant.feature.employer_reviews.my_reviews.data.MyCompanyReviewsRepository
import toothpick.config.Module

/**
 * The feature's scope keeps one repository, so the reviews loaded stay while the scope is open.
 */
class MyCompanyReviewsModule : Module() {
    init {
        bind(MyCompanyReviewsRepository::class.java).singleton()
    }
}
