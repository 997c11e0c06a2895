/*
 * Runs a multi-step flow. The view model turns the feature's state into a step counter for the UI
 * and turns each piece of feature news into navigation, dialogs, messages or store updates. Back
 * and Next clicks go to the feature as actions, and the feature answers with news, which
 * processNews routes to the stack navigator, the deps or published events. The salary editor is
 * opened through deps, and its result returns on a separate stream that is fed back to the feature
 * as an EditSalary action. The feature is disposed when the view model is cleared.
 */
package ru.hh.applicant.feature.skills_gap.presentation.container

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.forward
import com.github.terrakok.modo.stack.replace

import location.optional.toOptional

import ru.hh.applicant.feature.skills_gap.domain.TelsaRioAggregator
import ru.hh.applicant.feature.skills_gap.domain.TelsaRioStoreFeature
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.applicant.feature.skills_gap.domain.feature.hasNextStep
import ru.hh.applicant.feature.skills_gap.domain.feature.stepPosition
import ru.hh.applicant.feature.skills_gap.domain.feature.steps
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioSalaryType
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep
import cache.ResumeSyncActions
import ru.hh.applicant.feature.skills_gap.presentation.TelsaRioStepConverter
import ru.hh.applicant.feature.skills_gap.presentation.grade.TelsaRioGradeScreen
import ru.hh.applicant.feature.skills_gap.presentation.grade.model.TelsaRioGradeParams
import telsario.SalaryRequestCodes
import ru.hh.applicant.feature.skills_gap.presentation.subrole.TelsaRioSubroleScreen
import ru.hh.applicant.feature.skills_gap.presentation.subrole.model.TelsaRioSubroleParams
import telsario.TelsaRioDeps
import app.resume.telsario.TelsaRioUiState
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import salary.dialog.DialogResult

import toothpick.InjectConstructor

@InjectConstructor
@Stable
class TelsaRioContainerViewModel(
  override val schedulers: SchedulersProvider,
  private val feature: TelsaRioFeature,
  private val deps: TelsaRioDeps,
  private val telsaRioStoreFeature: TelsaRioStoreFeature,
  private val telsaRioAggregator: TelsaRioAggregator,
  private val telsaRioStepConverter: TelsaRioStepConverter,
  private val stackNavigation: StackNavContainer
) : MviViewModel<TelsaRioEvent, TelsaRioUiState, TelsaRioFeature.State, TelsaRioFeature.News>() {

  override val featureStateObservable = feature.wrap()

  override val featureNewsObservable = feature.newsObservable()

  /**
   * Maps state to the counter shown in the UI. With a zero-based step position of 1 the counter
   * shows 2, and with 3 steps the flag is true only while the feature has a next step and 2
   * differs from 3. With no current step the counter reads 1.
   */
  override val uiStateConverter = { state: TelsaRioFeature.State ->
    val currentStep = state.currentStep?.let { it.stepPosition(state) + 1 } ?: 1
    val totalStepsCount = state.steps.size
    TelsaRioUiState(currentStep, totalStepsCount, state.hasNextStep && currentStep != totalStepsCount)
  }

  val uiState = uiStateConverter(feature.state)

  override fun onFirstAttach() {
    super.onFirstAttach()
    // This runs once per view model, so a single subscription receives salary dialog results until
    // the view model is cleared.
    observeSalaryResult()
  }

  override fun processNews(news: TelsaRioFeature.News) {
    when (news) {
      is TelsaRioFeature.News.GoBack -> deps.navigateBack()
      is TelsaRioFeature.News.NextStep -> {
        // Reloads data for the resume chosen in the feature's user data before moving on. When
        // showResult is set, the new screen replaces the top of the stack instead of being pushed,
        // and the converter gets the inverse flag.
        telsaRioAggregator.dispatch(TelsaRioAggregator.Action.LoadAction(feature.state.userData.chosenResumeId))
        val nextScreen = telsaRioStepConverter.createScreen(news.step, !news.showResult, news.showRegionSelector)
        if (news.showResult) stackNavigation.replace(nextScreen) else stackNavigation.forward(nextScreen)
      }
      is TelsaRioFeature.News.PopBack -> stackNavigation.back()
      is TelsaRioFeature.News.ShowGrade -> {
        val currentGrade = feature.state.userData.grade
        val gradeParams = TelsaRioGradeParams(currentGrade, news.analysisType)
        stackNavigation.forward(TelsaRioGradeScreen(gradeParams))
      }
      is TelsaRioFeature.News.ShowSalary -> {
        val requestCode = SalaryRequestCodes.EDIT_SALARY
        // Without a salary in the news, the dialog starts from an empty salary in RUR, and the
        // currency list is built around the same fallback code. The field travels as payload so
        // the result can be matched back to it.
        val salary = news.salary ?: Salary.empty().copy(currencyCode = CurrencyCode.RUR.code)
        val title = news.field.label
        val currencies = deps.getCurrencies(news.salary?.currencyCode ?: CurrencyCode.RUR.code)

        deps.openEditSalaryDialog(
          EditSalaryParams(
            requestCode = requestCode,
            salary = salary,
            title = title,
            currencies = currencies,
            payload = news.field
          )
        )
      }
      is TelsaRioFeature.News.ShowSubrole -> {
        // A null or empty subrole list opens the suggest flow with no allowed subroles. Otherwise
        // the list is shown in a pushed screen.
        if (news.subroles.isNullOrEmpty()) {
          deps.openSubrolesSuggest(TelsaRioSubroleParams(AllowedSubroles = emptyList(), subrole = news.subrole))
        } else {
          stackNavigation.forward(
            TelsaRioSubroleScreen(
              TelsaRioSubroleParams(
                AllowedSubroles = news.subroles,
                subrole = news.subrole
              )
            )
          )
        }
      }
      is TelsaRioFeature.News.SendEvent -> {
        publish(TelsaRioEvent.ShowMessage(news.message))
        deps.sendEvent(news.event)
      }
      is TelsaRioFeature.News.ShowError -> {
        publish(TelsaRioEvent.ShowMessage(news.message))
      }
      is TelsaRioFeature.News.OpenUrl -> {
        deps.openUrl(news.url)
      }
      is TelsaRioFeature.News.ShowResult -> {
        val nextScreen = telsaRioStepConverter.createScreen(TelsaRioStep.RESULT, !news.showResultAnimation, resumeInfo = news.result?.resume)
        if (news.showResultAnimation) stackNavigation.replace(nextScreen) else stackNavigation.forward(nextScreen)
        // When a result is present, the store entry for its resume id is updated with the result
        // data wrapped as an optional.
        news.result?.let { selection ->
          telsaRioStoreFeature.accept(ResumeSyncActions.update(selection.resume.id) { selection.data.toOptional() })
        }
      }
    }
  }

  private fun observeSalaryResult() = deps.observeEditSalaryResult()
    .ofType(DialogResult.Data::class.java)
    .filter { dialogResult -> dialogResult.requestCode == SalaryRequestCodes.EDIT_SALARY }
    .observeOn(schedulers.mainThread())
    .subscribe { resultData ->
      handleSalaryEditResult(resultData.salary, resultData.payload as? TelsaRioField.Salary)
    }
    .disposeOnCleared()

  private fun handleSalaryEditResult(salary: Salary?, field: TelsaRioField.Salary?) {
    // If the payload is not a salary field, or its salary type is neither listed type, the feature
    // is not touched. Otherwise only the matching salary property is replaced in the copied value,
    // and that salary may be null.
    when (val salaryScreenType = field?.salaryScreenType) {
      is TelsaRioSalaryType.RealSalary ->
        feature.accept(TelsaRioFeature.Action.EditSalary({ it.copy(realSalary = salary) }, field, false))
      is TelsaRioSalaryType.WishfullSalary ->
        feature.accept(TelsaRioFeature.Action.EditSalary({ it.copy(wishfullSalary = salary) }, field, false))
      else -> {}
    }
  }

  override fun onCleared() {
    // The feature is owned by this view model and is disposed here, before the base class
    // clean-up.
    feature.dispose()
    super.onCleared()
  }

  fun onBackClicked() = feature.accept(TelsaRioFeature.Action.Back)

  fun onNextClicked() = feature.accept(TelsaRioFeature.Action.Next)
}
