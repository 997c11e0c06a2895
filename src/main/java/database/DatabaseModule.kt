/*
 * Registers a provider class for the app's storage database, for each of its six DAOs and for the
 * dictionary database, in whatever scope installs this module. providesSingleton makes Toothpick
 * keep the first object a provider returns and hand that same object to every later request. As a
 * result, all injectors share one database and one instance of each DAO.
 */
package database

import app.storage.StorageDatabase
import app.storage.dao.EmployerHiddenDao
import app.storage.dao.SearchHistoryDao
import app.storage.dao.VacancyFavoriteDao
import app.storage.dao.VacancyHiddenDao
import app.storage.dao.VacancyReadDao
import app.storage.dao.VacancyStatusDao
import app.storage.provider.EmployerHiddenDaoProvider
import app.storage.provider.SearchHistoryDaoProvider
import app.storage.provider.StorageDatabaseProvider
import app.storage.provider.VacancyFavoriteDaoProvider
import app.storage.provider.VacancyHiddenDaoProvider
import app.storage.provider.VacancyReadDaoProvider
import app.storage.provider.VacancyStatusDaoProvider
import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabase
import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabaseProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app's own database and its DAOs, and the dictionaries' database, one of each for the app scope.
 */
class DatabaseModule : Module() {

    /**
     * Binding order does not set creation order: each provider runs only when its type is first
     * requested, so these lines can be reordered.
     */
    init {
        bind<StorageDatabase>().toProvider(StorageDatabaseProvider::class).providesSingleton()
        bind<VacancyFavoriteDao>().toProvider(VacancyFavoriteDaoProvider::class).providesSingleton()
        bind<VacancyReadDao>().toProvider(VacancyReadDaoProvider::class).providesSingleton()
        bind<VacancyHiddenDao>().toProvider(VacancyHiddenDaoProvider::class).providesSingleton()
        bind<EmployerHiddenDao>().toProvider(EmployerHiddenDaoProvider::class).providesSingleton()
        bind<SearchHistoryDao>().toProvider(SearchHistoryDaoProvider::class).providesSingleton()
        bind<VacancyStatusDao>().toProvider(VacancyStatusDaoProvider::class).providesSingleton()
        bind<DictionaryDatabase>().toProvider(DictionaryDatabaseProvider::class).providesSingleton()
    }
}
