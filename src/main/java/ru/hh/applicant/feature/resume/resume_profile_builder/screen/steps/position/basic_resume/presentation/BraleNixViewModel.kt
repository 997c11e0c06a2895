/*
 * Drives the position step of a resume builder: it turns the step feature's state into button
 * state for the screen and reacts to the feature's news. Each choice the user makes is written
 * into the shared ResumeProfileEditAggregator as an Edit wish that copies the resume's position
 * info. The view model then opens the next dialog or screen: the salary editor, the position
 * suggestions, or a position search pushed on the navigation stack. The aggregator also supplies
 * the initial professional roles when the view model is created. Both the feature and the
 * aggregator are disposed when the view model is cleared.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward


import suggest.contract.SuggestDialogRouter

import io.reactivex.Observable

import kotlin.reflect.KFunction

import app.position.profile.PositionAlertEvent
import app.position.profile.PositionAndProfessionalRoles

import res.Integers
import res.Strings

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.domain.BraleNixFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.converter.BraleNixUiStateConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.model.PositionButtonType
import app.position.profile.PositionButtonsState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.CurrencyListType
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import toothpick.InjectConstructor

@Stable
@InjectConstructor
class BraleNixViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: BraleNixFeature,
    private val uiConverter: BraleNixUiStateConverter,
    private val deps: SuggestDialogRouter,
    private val resourceSource: ResourceSource,
    private val positionInfoRepository: PositionInfoRepository,
    private val editAggregator: ResumeProfileEditAggregator,
    private val currencyRepository: CurrencyRepository,
    private val navigation: StackNavContainer,
) : MviViewModel<PositionAlertEvent, PositionButtonsState, BraleNixFeature.State, BraleNixFeature.News>() {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the observable
     * properties below are assigned. The initial-roles wish therefore reaches the feature before
     * wrap() and newsObservable() are called on it.
     */
    init {
        initFeatureState()
    }

    override val featureStateObservable: Observable<BraleNixFeature.State> = feature.wrap()

    override val featureNewsObservable: Observable<BraleNixFeature.News> = feature.newsObservable()

    /**
     * Uses the same converter as the uiState getter, so streamed states and the fallback state are
     * built the same way.
     */
    override val uiStateConverter: (BraleNixFeature.State) -> PositionButtonsState = uiConverter::toUiState

    // Before the first UI state has been emitted, it is built from the feature's current state
    val uiState: PositionButtonsState get() = currentUiState ?: uiConverter.toUiState(feature.state)

    /**
     * Sets both the position title and the professional roles in one Edit wish. The lambda copies
     * the aggregator's current resume info and leaves every other field of it unchanged.
     */
    private fun editPositionAndProfRoles(positionAndProfRoles: PositionAndProfessionalRoles) {
        editAggregator.accept(ResumeProfileEditAggregator.Wish.Edit { fullResumeInfo ->
            fullResumeInfo.copy(
                positionInfo = fullResumeInfo.positionInfo.copy(
                    title = positionAndProfRoles.name,
                    professionalRoles = positionAndProfRoles.professionalRoles
                )
            )
        })
    }

    /**
     * Changes only the title, so roles and salary already in the position info are kept.
     */
    private fun editPositionName(positionName: String) {
        editAggregator.accept(ResumeProfileEditAggregator.Wish.Edit { fullResumeInfo ->
            fullResumeInfo.copy(
                positionInfo = fullResumeInfo.positionInfo.copy(title = positionName)
            )
        })
    }

    /**
     * Replaces the whole roles list with the given one. The lists are not merged, so an empty list
     * clears the roles.
     */
    private fun editProfessionalRoles(professionalRoles: List<ResumeProfessionalRoleItem>) {
        editAggregator.accept(ResumeProfileEditAggregator.Wish.Edit { fullResumeInfo ->
            fullResumeInfo.copy(
                positionInfo = fullResumeInfo.positionInfo.copy(professionalRoles = professionalRoles)
            )
        })
    }

    /**
     * Stores the salary returned from the salary dialog, replacing any earlier salary.
     */
    private fun editSalary(salary: Salary) {
        editAggregator.accept(ResumeProfileEditAggregator.Wish.Edit { fullResumeInfo ->
            fullResumeInfo.copy(
                positionInfo = fullResumeInfo.positionInfo.copy(salary = salary)
            )
        })
    }

    /**
     * Seeds the feature with the roles the aggregator holds when the view model is built.
     */
    private fun initFeatureState() {
        feature.accept(BraleNixFeature.Wish.InitialRolesWish(editAggregator.currentState.initialRoles))
    }

    /**
     * Builds the salary dialog from the aggregator's current salary. A resume with no salary
     * starts from Salary.empty().
     */
    private fun openSalaryDialog() {
        val defaultCurrency = currencyRepository.getCurrencyByCodeOrDefault("").code
        val salary = editAggregator.currentState.fullResumeInfo.positionInfo.salary ?: Salary.empty()

        deps.showEditSalary(
            EditSalaryParams(
                requestCode = Integers.salaryRequestCode,
                salary = salary.copy(currencyCode = salary.currencyCode.ifEmpty { defaultCurrency }),
                title = resourceSource.getString(Strings.salaryTitleRes),
                currencies = positionInfoRepository.listCurrencies(CurrencyListType.ALL_IN_USE, salary.currencyCode)
            )
        )
    }

    /**
     * Pre-fills the suggestion dialog with the resume's current position title.
     */
    private fun openProfessionSuggestions() {
        val params = PositionSuggestionParams(
            title = resourceSource.getString(Strings.suggestTitleRes),
            currentPosition = editAggregator.currentState.fullResumeInfo.positionInfo.title,
            placeholder = resourceSource.getString(Strings.suggestHintRes),
            suggestLimitInRequest = Integers.suggestLimit
        )
        deps.showPositionSuggest(params)
    }

    private fun closeSuggestions(positionName: String) {
        deps.dismissDialog()
    }

    private fun openPositionSearch(positionToSearch: String) {
        navigation.forward(deps.createPositionSearchScreen(positionToSearch))
    }

    private fun resetAggregatorEdits() {
        editAggregator.accept(ResumeProfileEditAggregator.Wish.Save)
    }

    /**
     * Only three button types do anything here; any other type is ignored.
     */
    fun onButtonClick(type: PositionButtonType) {
        when (type) {
            PositionButtonType.CHOOSE_PROFESSION -> openProfessionSuggestions()
            PositionButtonType.ANY_JOB, PositionButtonType.UNSURE -> {
                val positionAndProfRoles = (feature.state as BraleNixFeature.State.Data).positionAndRoles
                // If the feature has no position and roles, nothing is written, but the salary
                // dialog still opens.
                if (positionAndProfRoles != null) editPositionAndProfRoles(positionAndProfRoles)
                openSalaryDialog()
            }
            else -> Unit
        }
    }

    /**
     * Each news item is handled in the same way: the chosen value is first written to the
     * aggregator, then the next dialog or screen is shown.
     */
    override fun processNews(news: BraleNixFeature.News) {
        when (news) {
            is BraleNixFeature.News.PositionAndRolesSelected -> {
                // A chosen position with roles goes straight on to the salary dialog, like a role
                // selection does.
                editPositionAndProfRoles(news.positionAndRoles)
                openSalaryDialog()
            }
            is BraleNixFeature.News.PositionNameEntered -> {
                editPositionName(news.positionName)
                // A typed name is saved and the suggestion dialog is closed, with no salary
                // dialog.
                closeSuggestions(news.positionName)
            }
            is BraleNixFeature.News.ProfessionalRolesSelected -> {
                editProfessionalRoles(news.professionalRoles)
                openSalaryDialog()
            }
            is BraleNixFeature.News.SalarySelected -> editSalary(news.salary)
            is BraleNixFeature.News.PositionSearchRequested -> {
                editPositionName(news.positionName)
                // The name is saved to the resume before the search screen for that name is
                // pushed.
                openPositionSearch(news.positionName)
            }
            is BraleNixFeature.News.EditsReset -> resetAggregatorEdits()
            is BraleNixFeature.News.ForbiddenAlertRequested -> publish(PositionAlertEvent.ShowAlertForbiddenError)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This view model disposes its own feature and the aggregator injected for it (a new one
        // each injection, not shared with other steps) when it is cleared.
        feature.dispose()
        editAggregator.dispose()
    }
}
