package resume.contracts

import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import cells.CellModel

interface ResumeListSource {
    /**
     * RxJava 2 streams cannot emit null, so each cell is wrapped in Optional.
     */
    fun observeResumeList(): Observable<Optional<CellModel>>

    fun observeSearchResults(): Observable<Optional<CellModel>>

    fun observeDrafts(): Observable<Optional<CellModel>>

    fun observeFavorites(): Observable<Optional<CellModel>>

    /**
     * One-shot load, unlike the streams above.
     */
    fun loadResume(resumeId: String): Single<Optional<CellModel>>
}
