package resume.selection

import io.reactivex.Observable
import location.optional.Optional
import cells.CellModel

/**
 * Интерфейс для управления состоянием выбора резюме
 */
interface ResumeSelectionState {
    /**
     * Emits Optional rather than null, because RxJava streams cannot carry null values.
     */
    fun getSelectionChanges(): Observable<Optional<CellModel>>
    
    fun isSelectionEnabled(): Boolean
}
