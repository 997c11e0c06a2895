/*
 * Builds ElteTecDatabase from the injected Context, backed by the file named in DB_NAME.
 */
package ru.hh.shared.core.push.service_listener.di

import android.content.Context
import androidx.room.Room
import javax.inject.Provider
import ru.hh.shared.core.push.service_listener.data_source.ElteTecDatabase
import toothpick.InjectConstructor

@InjectConstructor
internal class ElteTecDatabaseProvider(
    private val context: Context,
) : Provider<ElteTecDatabase> {

    override fun get(): ElteTecDatabase {
        // Each get call builds a new database instance, and a version change with no migration
        // drops and recreates the tables, so stored rows are lost.
        return Room.databaseBuilder(context, ElteTecDatabase::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }

    private companion object {
        const val DB_NAME = "push_hash_database"
    }
}
