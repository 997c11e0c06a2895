/*
 * Binds, in a Toothpick module, the suggestion API and the parent dependencies of the black/white
 * company list, so that any scope installing the module can inject both.
 */
package blackwhite.di

import deps.ParentDeps
import ru.hh.applicant.feature.suggestions.black_white_company.data.BlackWhiteCompanySuggestApi
import ru.hh.applicant.feature.suggestions.black_white_company.facade.di.BlackWhiteCompanySuggestApiProvider
import ru.hh.applicant.feature.suggestions.black_white_company.presentation.BlackWhiteCompanyDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/** Модуль предоставляет API саджестов и зависимости черного/белого списка компаний */
internal class BlackWhiteCompanyModule : Module() {
    init {
        val blackWhiteCompanySuggestApiProvider = BlackWhiteCompanySuggestApiProvider::class

        // providesSingleton makes the provider build the API once, and every later injection
        // reuses that instance.
        bind<BlackWhiteCompanySuggestApi>()
            .toProvider(blackWhiteCompanySuggestApiProvider)
            .providesSingleton()
        // Any request for ParentDeps gets a BlackWhiteCompanyDeps.
        bind<ParentDeps>()
            .toClass<BlackWhiteCompanyDeps>()
    }
}
