/*
 * Combines the read, hidden and favorite tables into one status row per vacancy.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Query
import app.storage.model.VacancyStatus
import io.reactivex.Single

@Dao
interface VacancyStatusDao {

    /**
     * Each branch fills the flags it lacks with -1, so MAX per vacancy_id keeps any real value; a
     * vacancy that is only read and hidden yields has_read 1, is_favorite -1, is_hidden 1.
     */
    @Query("""
        SELECT vacancy_id, MAX(has_read) AS has_read, MAX(is_favorite) AS is_favorite, MAX(is_hidden) AS is_hidden
            FROM(
                SELECT vacancy_id, 1 AS has_read, -1 AS is_favorite, -1 AS is_hidden FROM vacancy_read
                UNION ALL
                SELECT vacancy_id, -1 AS has_read, -1 AS is_favorite, 1 AS is_hidden FROM vacancy_hidden
                UNION ALL
                SELECT vacancy_id, -1 AS has_read, is_favorite AS is_favorite, -1 AS is_hidden FROM vacancy_favorite
            )
        GROUP BY vacancy_id
            """)
    fun getStatuses(): Single<List<VacancyStatus>>
}
