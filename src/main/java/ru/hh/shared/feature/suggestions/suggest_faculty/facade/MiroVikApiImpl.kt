/*
 * Opens the generic suggest sheet for faculties and relays the faculties chosen there.
 * createScreen fills SuggestParams with the caller's request code and uses the faculty name as the
 * starting query. When a university id is given, it also passes a bundle holding that id under
 * MiroVikDeps.UNIVERSITY_ID. The sheet resolves MiroVikDeps in a scope of a new MiroVikFacade, and
 * observeResults exposes the injected publisher.
 */
package ru.hh.shared.feature.suggestions.suggest_faculty.facade

import androidx.core.os.bundleOf
import com.github.terrakok.modo.Screen
import faculty.FacultyResult
import io.reactivex.Observable
import ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher
import ru.hh.applicant.feature.suggestions.faculty.presentation.MiroVikDeps
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestScreen
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The faculty suggest: its sheet, opened on the faculty's name and searching the faculties of the
 * university given, and the faculties chosen in it.
 */
@InjectConstructor
internal class MiroVikApiImpl(
    private val publisher: MiroVikResultPublisher,
) : MiroVikApi {

    /**
     * A null universityId leaves extras null rather than an empty bundle, so the deps find no
     * university key. The clear button shows only while the search field has focus.
     */
    override fun createScreen(params: MiroVikParams): Screen = SuggestScreen(
        params = SuggestParams(
            requestCode = params.requestCode,
            navBarSpec = SuggestNavigationBarSpec(isBackButtonVisible = true),
            searchSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
            ),
            query = params.facultyName,
            extras = params.universityId?.let { bundleOf(MiroVikDeps.UNIVERSITY_ID to it) },
            depsClass = MiroVikDeps::class.java,
        ),
        parentDiScope = ParentDiScope.FromFeatureFacade(MiroVikFacade()),
    )

    override fun observeResults(): Observable<FacultyResult> = publisher.asObservable()
}
