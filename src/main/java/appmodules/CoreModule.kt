package appmodules

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractorImpl
import toothpick.config.Module

/**
 * The app scope's bindings of the applicant's core: the currency signs the salary texts use, and the
 * areas dictionary that the app-level mediators (the profile's) search.
 */
class CoreModule : Module() {
    init {
        bind(CurrencyRepository::class.java).to(CurrencyRepositoryImpl::class.java).singleton()
        bind(AreaInteractor::class.java).to(AreaInteractorImpl::class.java).singleton()
    }
}
