/*
 * Gives Toothpick a DictionaryDatabase built on the injected Context; each get() call constructs a
 * new helper.
 */
package ru.hh.shared.core.dictionaries.data.database

import android.content.Context
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class DictionaryDatabaseProvider(
    private val context: Context,
) : Provider<DictionaryDatabase> {
    override fun get(): DictionaryDatabase = DictionaryDatabase(context)
}
