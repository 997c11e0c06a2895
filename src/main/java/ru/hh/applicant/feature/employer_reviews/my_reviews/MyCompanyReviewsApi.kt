package ru.hh.applicant.feature.employer_reviews.my_reviews

import ru.hh.applicant.feature.employer_reviews.my_reviews.data.MyCompanyReviewsRepository
import ru.hh.applicant.feature.employer_reviews.my_reviews.presentation.MyCompanyReviewsScreen
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class MyCompanyReviewsApi(
    private val repository: MyCompanyReviewsRepository,
) {
    /**
     * The list of the user's reviews; it shows the reviews loaded before, if any.
     */
    fun screen(): Screen = MyCompanyReviewsScreen

    /**
     * The list of the user's reviews loaded afresh: the reviews loaded before are forgotten.
     */
    fun reset(): Screen {
        repository.clear()
        return screen()
    }
}
