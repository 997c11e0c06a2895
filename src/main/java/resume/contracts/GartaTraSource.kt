package resume.contracts

import io.reactivex.Observable
import ru.hh.applicant.core.user.domain.model.GartaTra

interface GartaTraSource {
    fun observeGartaTra(): Observable<GartaTra>
    fun observeCount(): Observable<Int>
    val isSearchActive: Boolean
    fun observeSearchEnabled(): Observable<Boolean>

    /**
     * May return null, while observeGartaTra emits only non-null values.
     */
    fun getGartaTra(): GartaTra?

    fun isAuthorized(): Boolean
}
