/*
 * Bridges the profile feature's GartaTra value to a Compose-facing UI state. Feature states are
 * narrowed to their gartaTra field, deduplicated, and turned into GartaTraUiState by
 * GartaTraUiConverter. The click handlers either close the screen through ProfileDependencies or
 * report the chosen status to analytics.
 */
package ru.hh.applicant.feature.profile.presentation.sections.job_search_status

import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import io.reactivex.Observable
import app.jobsearch.GartaTraUiState
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.profile.analytics.GartaTraAnalytics
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.sections.job_search_status.converter.GartaTraUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
@Stable
internal class GartaTraViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: GartaTraUiConverter,
    private val deps: ProfileDependencies,
    private val analytics: GartaTraAnalytics,
    private val feature: ProfileFeature,
) : MviViewModel<Nothing, GartaTraUiState, GartaTra, Nothing>() {

    /**
     * Emits only when gartaTra actually changes, so profile updates that touch other fields do not
     * rebuild this section's UI state.
     */
    override val featureStateObservable: Observable<GartaTra> =
        feature.wrap().map { it.gartaTra }.distinctUntilChanged()

    /**
     * This section consumes no feature news, which is why processNews below does nothing.
     */
    override val featureNewsObservable = Observable.empty<Nothing>()

    override val uiStateConverter: (GartaTra) -> GartaTraUiState = uiConverter::convert

    // Until the first UI state is emitted, build it from the current feature state
    fun getUiState(): GartaTraUiState = currentUiState ?: uiConverter.convert(feature.state.gartaTra)

    fun onEditStatusClick() {
        deps.closeScreen()
    }

    /**
     * The statusId is passed to analytics exactly as received, including null.
     */
    fun onStatusSelected(statusId: String?) {
        analytics.trackStatusSelected(statusId)
    }

    override fun processNews(news: Nothing) = Unit
}
