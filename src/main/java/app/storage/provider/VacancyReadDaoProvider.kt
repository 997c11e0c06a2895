/*
 * Serves the vacancy-read DAO for injection, asking the StorageDatabase it was built with on each
 * call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.VacancyReadDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class VacancyReadDaoProvider(
    private val database: StorageDatabase,
) : Provider<VacancyReadDao> {

    override fun get(): VacancyReadDao = database.vacancyReadDao()
}
