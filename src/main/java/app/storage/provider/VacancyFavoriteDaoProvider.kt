/*
 * Serves the vacancy-favorite DAO for injection, asking the StorageDatabase it was built with on
 * each get() call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.VacancyFavoriteDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class VacancyFavoriteDaoProvider(
    private val database: StorageDatabase,
) : Provider<VacancyFavoriteDao> {

    override fun get(): VacancyFavoriteDao = database.vacancyFavoriteDao()
}
