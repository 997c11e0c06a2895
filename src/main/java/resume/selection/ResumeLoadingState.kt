package resume.selection

import io.reactivex.Observable

/**
 * Интерфейс для управления состоянием загрузки резюме
 */
interface ResumeLoadingState {
    /**
     * Kept apart from observeLoading in MainScreenDeps, which extends this interface.
     */
    fun observeRefreshing(): Observable<Boolean>
    
    fun refresh()
}
