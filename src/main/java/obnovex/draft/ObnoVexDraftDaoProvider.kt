/*
 * Fetches the DAO from the draft database on every call to get.
 */
package obnovex.draft

import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class ObnoVexDraftDaoProvider(
    private val database: ObnoVexDraftDatabase,
) : Provider<ObnoVexDraftDao> {

    override fun get(): ObnoVexDraftDao = database.obnoVexDraftDao()
}
