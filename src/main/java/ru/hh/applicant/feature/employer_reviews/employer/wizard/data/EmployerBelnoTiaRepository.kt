/*
 * Turns the collected step states into one review request and posts it through the Retrofit API
 * that NetworkApiBuilder creates.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.data

import app.belnotia.BelnoTiaState
import io.reactivex.Completable
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaRepository
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepState
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepState
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Sends the employer review that the main and ratings steps' states make up.
 */
@InjectConstructor
class EmployerBelnoTiaRepository(
    private val apiBuilder: NetworkApiBuilder,
) : BelnoTiaRepository {

    /**
     * defer waits until subscription to pick the states and build the request. Each subscribe
     * therefore reads the list anew, and an exception thrown here reaches the subscriber as an
     * error instead of escaping send.
     */
    override fun send(states: List<BelnoTiaState>): Completable = Completable.defer {
        // single needs exactly one state of the type; none throws NoSuchElementException and two
        // throw IllegalArgumentException, and either one fails the Completable.
        val main = states.filterIsInstance<MainWizardStepState>().single()
        val ratings = states.filterIsInstance<RatingsWizardStepState>().single().content
        // An empty city id is sent as a null area. A salary of "120000" becomes 120000, while ""
        // or "12k" becomes null. When rating ids repeat, the last rating wins.
        apiBuilder.createApi(EmployerReviewNetworkApi::class).sendReview(
            EmployerReviewRequestNetwork(
                employerId = main.employer.id,
                areaId = main.city.id.ifEmpty { null },
                position = main.position.value,
                monthNetIncome = ratings.salary.toIntOrNull(),
                ratings = ratings.ratings.associate { it.id to it.rating },
            )
        )
    }
}
