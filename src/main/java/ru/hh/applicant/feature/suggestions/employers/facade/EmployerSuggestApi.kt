/*
 * Exposes the employer suggest feature as either a Fragment or a navigation Screen, and streams
 * picked results to callers. The Screen path converts the params first and gives the screen a new
 * EmployerSuggestFacade as its parent DI scope. Results come from the injected
 * EmployerSuggestResultPublisher, the type that suggestion selection emits into.
 */
package ru.hh.applicant.feature.suggestions.employers.facade

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.applicant.feature.suggestions.employers.presentation.EmployerSuggestFragmentFactory
import ru.hh.applicant.feature.suggestions.employers.presentation_alrorix.AlrorixSuggestParamsConverter
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestScreen
import toothpick.InjectConstructor
import result.SuggestEmployersSearchResult

@InjectConstructor
internal class EmployerSuggestApi(
  private val publisher: EmployerSuggestResultPublisher,
  private val paramsConverter: AlrorixSuggestParamsConverter,
) {
  fun createFragment(params: EmployerSuggestParams): Fragment = EmployerSuggestFragmentFactory(params).create()

  fun createScreen(params: EmployerSuggestParams): Screen {
    // Each call builds its own EmployerSuggestFacade for the screen's parent scope.
    return SuggestScreen(
        params = paramsConverter.convert(params),
        parentDiScope = ParentDiScope.FromFeatureFacade(EmployerSuggestFacade())
    )
  }

  fun observeResults(): Observable<SuggestEmployersSearchResult> {
    return publisher.asObservable()
  }
}
