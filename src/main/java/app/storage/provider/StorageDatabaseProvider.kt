/*
 * Opens the app's Room database, stored under the name storage_database, for injection.
 */
package app.storage.provider

import android.content.Context
import androidx.room.Room
import app.storage.StorageDatabase
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class StorageDatabaseProvider(
    private val context: Context,
) : Provider<StorageDatabase> {

    /**
     * Each call builds a new database object. A version change with no migration drops and
     * recreates the tables.
     */
    override fun get(): StorageDatabase =
        Room.databaseBuilder(context, StorageDatabase::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()

    private companion object {
        const val DB_NAME = "storage_database"
    }
}
