package appmodules

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import toothpick.config.Module

/**
 * The app scope's bindings of the applicant's core: the currency signs the salary texts use.
 */
class CoreModule : Module() {
    init {
        bind(CurrencyRepository::class.java).to(CurrencyRepositoryImpl::class.java).singleton()
    }
}
