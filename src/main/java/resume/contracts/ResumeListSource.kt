package resume.contracts

import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional2
import cells.CellModel

interface ResumeListSource {
    /**
     * RxJava 2 streams cannot emit null, so each cell is wrapped in Optional2.
     */
    fun observeResumeList(): Observable<Optional2<CellModel>>

    fun observeSearchResults(): Observable<Optional2<CellModel>>

    fun observeDrafts(): Observable<Optional2<CellModel>>

    fun observeFavorites(): Observable<Optional2<CellModel>>

    /**
     * One-shot load, unlike the streams above.
     */
    fun loadResume(resumeId: String): Single<Optional2<CellModel>>
}
