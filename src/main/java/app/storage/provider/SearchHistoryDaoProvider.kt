/*
 * Serves the search-history DAO for injection, asking the StorageDatabase it was built with on
 * each get() call.
 */
package app.storage.provider

import app.storage.StorageDatabase
import app.storage.dao.SearchHistoryDao
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class SearchHistoryDaoProvider(
    private val database: StorageDatabase,
) : Provider<SearchHistoryDao> {

    override fun get(): SearchHistoryDao = database.searchHistoryDao()
}
