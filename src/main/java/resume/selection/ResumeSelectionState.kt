package resume.selection

import io.reactivex.Observable
import location.optional.Optional2
import cells.CellModel

/**
 * Интерфейс для управления состоянием выбора резюме
 */
interface ResumeSelectionState {
    /**
     * Emits Optional rather than null, because RxJava streams cannot carry null values.
     */
    fun getSelectionChanges(): Observable<Optional2<CellModel>>
    
    fun isSelectionEnabled(): Boolean
}
