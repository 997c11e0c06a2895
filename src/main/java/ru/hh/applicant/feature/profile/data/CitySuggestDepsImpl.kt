/*
 * Feeds city suggestions into the personal info edit flow through SuggestContract. suggest loads
 * areas from ProfileDependencies, narrows them by the query and, while the query is empty, puts a
 * section header in front. mapToSuggestItems turns that data into UI suggestion items. When a city
 * is picked, applySuggest sends a SelectArea wish to EditPersonalInfoFeature, which is how the
 * chosen city reaches the form state.
 */
package ru.hh.applicant.feature.profile.data

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Completable
import io.reactivex.Single
import profilestrings.ProfileStrings
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.search.filterByQuery
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import app.suggest.SuggestContract
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(0)
internal class CitySuggestDepsImpl(
    private val deps: ProfileDependencies,
    private val editPersonalInfoFeature: EditPersonalInfoFeature,
    private val schedulers: SchedulersProvider,
    resourceSource: ResourceSource,
) : SuggestContract {
    /**
     * The header is built once, at construction, with an empty id and a localized title, and the
     * same instance is returned by every empty-query suggest call.
     */
    private val citySection = CitySuggestSection(
        "",
        resourceSource.getString(ProfileStrings.citySuggestSectionTitle),
    )

    /**
     * The query is passed to searchAreas and is applied again locally by name. For example, query
     * "" gives the header plus every area returned, while a non-empty query gives only the
     * matching areas and no header.
     */
    override fun suggest(query: String, params: SuggestParams): Single<List<SuggestData>> {
        return deps.searchAreas(query).map { areas ->
            (
                if (query.isNotEmpty()) {
                    areas.filterByQuery(query) { it.name }
                } else {
                    areas
                }
            ).let { filteredAreas ->
                // The section header is shown only while the query is empty
                (if (query.isEmpty()) listOf(citySection) else emptyList()) + filteredAreas.map {
                    CitySuggestData(id = it.id, text = it.name)
                }
            }
        }
    }

    /**
     * Only CitySuggestData has an effect, and a null or other suggestion completes without doing
     * anything. The Area is rebuilt from just the id and the text. Because of subscribeOn, the
     * accept call runs on the background scheduler, not on the subscriber's thread.
     */
    override fun applySuggest(
        requestCode: Int,
        query: String?,
        suggest: SuggestData?,
        params: SuggestParams
    ): Completable {
        return Completable.fromAction {
            if (suggest is CitySuggestData) {
                val area = Area(id = suggest.id, name = suggest.text)
                editPersonalInfoFeature.accept(EditPersonalInfoFeature.Wish.SelectArea(area))
            }
        }
        .subscribeOn(schedulers.backgroundScheduler())
    }

    /**
     * A city becomes a centered cell with one title, no right element and no paddings, and a
     * section becomes a section header. mapNotNull drops any other SuggestData type, so only the
     * two types that suggest produces are shown.
     */
    override fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem<SuggestData>> {
        return items.mapNotNull {
            when (it) {
                is CitySuggestData -> SuggestItem.Data(
                    id = it.id,
                    cellSpec = SuggestCellSpec(
                        infoModel = it,
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.fromString(it.text)
                            )
                        ),
                        right = null,
                        align = CellSpec.Align.Center,
                        paddings = CellSpec.Paddings.None,
                    ),
                )

                is CitySuggestSection -> SuggestItem.Section(
                    id = it.id,
                    title = TextResFactory.fromString(it.text),
                )

                else -> null
            }
        }
    }

}
