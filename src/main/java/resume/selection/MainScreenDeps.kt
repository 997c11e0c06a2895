package resume.selection

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import viewmodel.BaseViewModelWrapper
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import cells.CellModel
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.model.state.LoadingUiState

/**
 * Interface for a screen that can select resumes
 * Extends the base interfaces and adds selection-specific functionality
 */
interface MainScreenDeps :
    ResumeSelectionState,
    ResumeLoadingState {

    /**
     * Kept separate from observeRefreshing in ResumeLoadingState, so loading and refreshing are
     * reported independently.
     */
    fun observeLoading(): Observable<Boolean>

    fun observeResumes(): Observable<Optional<CellModel>>

    /**
     * Each loaded result pairs the list of cells with a Boolean flag.
     */
    fun observePagedResumes(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<Pair<List<CellModel>, Boolean>>>

    fun getSelectedCount(): Int

    /**
     * Same wrapper as the paged variant, but carries only the list without the flag.
     */
    fun observeResumeList(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<List<CellModel>>>

    fun observeSelectedResume(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<CellModel>>

    /**
     * A Single delivers the whole list once or fails; it never streams updates.
     */
    fun loadFullResumes(): Single<List<FullResumeInfo>>

    /**
     * Показывает нижнюю шторку (bottom sheet) с указанной спецификацией и контентом.
     * @param screen Экран, который будет отображен внутри нижней шторки.
     * @param spec Спецификация нижней шторки.
     */
    fun showBottomSheet(screen: Screen, spec: BottomSheetSpec)
}
