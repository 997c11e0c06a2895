/*
 * Connects a suggest screen to the metro search of ProfileDependencies. suggest reads the area id
 * from the state of EditPersonalInfoFeature at each call. applySuggest loads the picked station
 * and sends it back to that same feature as a SelectMetro wish. So whatever area the feature's
 * state holds when a call runs decides which stations are searched and which area the built line
 * carries.
 */
package ru.hh.applicant.feature.profile.data

import app.suggest.SuggestContract
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.profile.MetroStation
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * Serves the metro suggest of the personal info sheet: the stations of the city chosen there that
 * match the query; the one picked, loaded with its line, goes to EditPersonalInfoFeature.
 */
@InjectConstructor
internal class MetroSuggestDepsImpl(
    private val deps: ProfileDependencies,
    private val editPersonalInfoFeature: EditPersonalInfoFeature,
    private val schedulers: SchedulersProvider,
) : SuggestContract {

    /**
     * Each station becomes a private MetroSuggestData holding only its id and name, which lets
     * applySuggest recognise its own items by type.
     */
    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> =
        deps.searchMetroStations(query, editPersonalInfoFeature.state.personalInfo.area.id)
            .map { stations -> stations.map { MetroSuggestData(id = it.id, text = it.name) } }

    override fun applySuggest(requestCode: Int, query: String?, suggestData: SuggestData?, params: SuggestParams): Completable {
        // Anything not made by suggest, null included, completes at once without touching the
        // feature.
        val station = suggestData as? MetroSuggestData ?: return Completable.complete()
        return deps.loadMetroStations(station.id)
            .doOnSuccess { stations ->
                stations.firstOrNull()?.let {
                    // The line is rebuilt from the loaded station's line fields, with the area the
                    // state holds at this moment and an empty station list.
                    val line = MetroCityLine(it.lineId, it.lineName, it.lineHexColor, editPersonalInfoFeature.state.personalInfo.area.id, emptyList())
                    val metro = MetroStation(it.stationId, it.stationName, it.stationLat, it.stationLng, 0, line)
                    // Only the first station loaded is used. An empty result sends no wish but
                    // still completes.
                    editPersonalInfoFeature.accept(EditPersonalInfoFeature.Wish.SelectMetro(metro))
                }
            }
            .ignoreElement()
            .subscribeOn(schedulers.backgroundScheduler())
    }

    /**
     * Each item shows its text as a title only, with no paddings, and keeps the data itself as the
     * cell's model.
     */
    override fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem<SuggestData>> = items.map {
        SuggestItem.Data(
            id = it.id,
            cellSpec = SuggestCellSpec(
                infoModel = it,
                content = CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(text = TextResFactory.fromString(it.text))),
                paddings = CellSpec.Paddings.None,
            ),
        )
    }

    @Parcelize
    private data class MetroSuggestData(
        override val id: String,
        override val text: String,
    ) : SuggestData
}
