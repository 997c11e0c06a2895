/*
 * Serves the employer-hidden DAO for injection, asking the StorageDatabase it was built with on
 * each get() call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.EmployerHiddenDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class EmployerHiddenDaoProvider(
    private val database: StorageDatabase,
) : Provider<EmployerHiddenDao> {

    override fun get(): EmployerHiddenDao = database.employerHiddenDao()
}
