/*
 * Serves the vacancy-status DAO for injection, asking the StorageDatabase it was built with on
 * each get() call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.VacancyStatusDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class VacancyStatusDaoProvider(
    private val database: StorageDatabase,
) : Provider<VacancyStatusDao> {

    override fun get(): VacancyStatusDao = database.vacancyStatusDao()
}
