/*
 * Connects the ratings step's MVI feature to its screen and to the wider wizard. Feature state
 * becomes UI state through the injected converter, which is given callbacks that send rating
 * wishes or open the salary editor. A salary chosen in that editor comes back through the deps
 * result stream, matched by request code, and reaches the feature as a wish. Wizard step news
 * becomes effects: submit publishes the current ratings, close publishes Close.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import kotlin.reflect.KFunction
import mvi.NewsMviViewModel
import mvi.StepNews
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaDeps
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.common.state_item.RatingItem
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerWizardRequestCodes
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepState
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.rx.SchedulersProvider
import salary.dialog.DialogResult
import toothpick.InjectConstructor

@InjectConstructor
class RatingsWizardStepViewModel(
    override val schedulers: SchedulersProvider,
    override val feature: RatingsWizardStepFeature,
    private val uiStepStateConverter: RatingsWizardStepUiStateConverter,
    private val deps: BelnoTiaDeps,
) : NewsMviViewModel<RatingsWizardStepFeature.News, RatingsWizardStepState, RatingsWizardStepUiState, RatingsWizardStepEffect>() {

    /**
     * Function reference the base class uses to map each feature state to UI state.
     */
    override val uiStateConverter: KFunction<RatingsWizardStepUiState> = ::simpleUiStepStateConverter

    /**
     * Read from the feature's current state on each access, so a submit publishes the ratings as
     * they are at that moment.
     */
    private val ratingItems: List<RatingItem>
        get() = feature.state.content.ratings

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Subscribing here rather than on every attach keeps a single result subscription, so each
        // dialog result is applied once.
        observeSalaryResult()
    }

    override fun processNews(news: RatingsWizardStepFeature.News) {
        // Only wizard step news is handled; any other news kind is ignored.
        when (news) {
            is RatingsWizardStepFeature.News.WizardStep -> news.stepNews.handleNews()
            else -> Unit
        }
    }

    // Applies the salary picked in the edit salary dialog opened by this step
    private fun observeSalaryResult() {
        val disposable = deps.observeResults()
            .ofType(DialogResult.Data::class.java)
            .filter { it.requestCode == EmployerWizardRequestCodes.EDIT_SALARY_REQUEST_CODE }
            .observeOn(schedulers.mainScheduler())
            .subscribe { it.salary.showSalary() }
        // Tied to the view model's lifetime, so results stop arriving once it is cleared.
        disposeOnCleared(disposable)
    }

    private fun StepNews.handleNews() {
        when (this) {
            is StepNews.Submit -> publish(RatingsWizardStepEffect.ShowRatings(ratingItems))

            is StepNews.Close -> publish(RatingsWizardStepEffect.Close())

            else -> Unit
        }
    }

    private fun Salary.showSalary() {
        // A zero or negative amount becomes an empty string, e.g. 0 gives "" while 50000 gives
        // "50000".
        val salaryValue = if (amount > 0) {
            amount.toString()
        } else {
            ""
        }
        sendWish(RatingsWizardStepFeature.Wish.UpdateSalary(salaryValue))
    }

    private fun simpleUiStepStateConverter(state: RatingsWizardStepState): RatingsWizardStepUiState {
        return uiStepStateConverter.convert(
            state = state,
            onUpdateRating = ::onRatingUpdate,
            onUpdateSalary = ::onSalaryClick
        )
    }

    private fun onRatingUpdate(id: String, rating: Int) {
        sendWish(RatingsWizardStepFeature.Wish.UpdateRating(id, rating))
    }

    private fun onSalaryClick(salary: String?) {
        // Both branches of parseSalary set roubles, so the currencies offered below are always
        // looked up for roubles.
        val value = salary.parseSalary()
        // This request code is the one observeSalaryResult filters on, which routes the chosen
        // salary back to this step.
        deps.openSalaryEditor(
            EditSalaryParams(
                requestCode = EmployerWizardRequestCodes.EDIT_SALARY_REQUEST_CODE,
                salary = value,
                currencies = deps.getCurrencies(value.currencyCode)
            )
        )
    }

    // Falls back to an empty salary in roubles when the text is not a number
    private fun String?.parseSalary(): Salary = this?.toIntOrNull()
        ?.let {
            // For example "120000" gives amount 120000 in roubles.
            Salary(
                amount = it,
                currencyCode = CurrencyCode.RUR.code,
            )
        }
        ?: Salary.empty().copy(currencyCode = CurrencyCode.RUR.code)
}
