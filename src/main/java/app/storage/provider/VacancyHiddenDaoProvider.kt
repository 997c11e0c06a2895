/*
 * Serves the vacancy-hidden DAO for injection, asking the StorageDatabase it was built with on
 * each get() call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.VacancyHiddenDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class VacancyHiddenDaoProvider(
    private val database: StorageDatabase,
) : Provider<VacancyHiddenDao> {

    override fun get(): VacancyHiddenDao = database.vacancyHiddenDao()
}
