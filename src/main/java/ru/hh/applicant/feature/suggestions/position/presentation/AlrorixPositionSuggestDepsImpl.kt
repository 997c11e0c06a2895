/*
 * Supplies job-position suggestions to a generic suggest screen and reports the chosen position.
 * suggest picks a source from the query and the extra data: popular resume titles from the
 * dictionary, headed by one section row; an echo of the user's text; or repository results, with
 * the user's text optionally prepended. mapToSuggestItems turns these rows into section and cell
 * items. applySuggest refuses forbidden positions, then emits a PositionSuggestResult through the
 * publisher. The two private data classes carry the id and text the screen needs, plus the origin
 * that applySuggest maps to the result's origin.
 */
package ru.hh.applicant.feature.suggestions.position.presentation

import professionsuggest.ProfessionSuggestion
import res.PositionSuggestStrings
import app.suggest.SuggestContract
import textres.TextResFactory

import androidx.compose.runtime.Immutable

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.parcelize.Parcelize

import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.position.data.view.AlrorixPositionExtraData
import ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository
import ru.hh.shared.core.dictionaries.domain.interactor.ResumeTitlesDictionaryInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.core.ui.suggestions.base.model.SuggestNotAllowedException

import toothpick.InjectConstructor

@InjectConstructor
internal class AlrorixPositionSuggestDepsImpl(
    private val resourceSource: ResourceSource,
    private val publisher: PositionChangePublisher,
    private val professionSuggestRepository: ProfessionSuggestRepository,
    private val resumeTitlesDisctionaryIneractor: ResumeTitlesDictionaryInteractor,
) : SuggestContract {

    /**
     * Built once per instance, so its title is read from resources at construction. It heads only
     * the popular list.
     */
    private val suggestSection = PositionSuggestSection(
        id = "",
        text = resourceSource.getString(PositionSuggestStrings.popularPositionsTitle)
    )

    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> {
        // This is a precondition. A wrong or missing extraData type throws right away from
        // suggest, not as an error inside the returned Single.
        val extraData = (params.extraData as?
            AlrorixPositionExtraData)
            ?: throw IllegalArgumentException("Неправильный тип, необходимо использовать AlrorixPositionExtraData в PositionSuggest")

        val hidePopularPositions = extraData.hidePopularPositions

        // Examples: "" with popular positions shown gives the section plus dictionary titles. ""
        // with them hidden still queries the repository with the empty text. "a" with
        // queryAsSuggest gives just the item "a" and no request. "a" without queryAsSuggest goes
        // to the repository.
        return when {
            query.isBlank() -> {
                if (hidePopularPositions) {
                    getSuggestItems(query, params.queryAsSuggest)
                } else {
                    getPopularSuggestItems()
                }
            }

            // Blank queries were handled above, so this branch only sees a single non-blank
            // character.
            query.length < 2 && params.queryAsSuggest -> {
                Single.just(
                    listOf(
                        PositionSuggestData(
                            id = "",
                            text = query,
                            resultSource = PositionSuggestData.ResultSource.FROM_USER_INPUT
                        )
                    )
                )
            }

            else -> getSuggestItems(query, params.queryAsSuggest)
        }
    }

    private fun getPopularSuggestItems(): Single<List<SuggestData>> {
        return resumeTitlesDisctionaryIneractor.getResumeTitles().map {
            // Each dictionary title is used as both id and text. The section is always first.
            listOf<SuggestData>(suggestSection) + it.items.map { item ->
                PositionSuggestData(
                    id = item.title,
                    text = item.title,
                    resultSource = PositionSuggestData.ResultSource.FROM_POPULAR
                )
            }
        }
    }

    private fun getSuggestItems(query: String, queryAsSuggest: Boolean): Single<List<SuggestData>> {
        // The repository receives at most 300 characters of the query
        return professionSuggestRepository.getSuggestions(query.take(300))
            .map { suggests ->
                val suggestItems = suggests.map { it.toSuggestData() }
                // The check is case-insensitive and uses the full query. For example, "developer"
                // matches the suggestion "Developer", so no extra user-input row is added.
                val queryReturnedBySuggest =
                    suggestItems.any { it.text.equals(query, ignoreCase = true) }

                if (queryReturnedBySuggest) {
                    return@map suggestItems
                } else {
                    if (queryAsSuggest) {
                        val queryItem = PositionSuggestData(
                            id = "",
                            text = query,
                            resultSource = PositionSuggestData.ResultSource.FROM_USER_INPUT
                        )
                        // The typed text comes first, ahead of the repository rows.
                        return@map listOf(queryItem) + suggestItems
                    }
                    return@map suggestItems
                }
            }
    }

    /**
     * Repository rows keep their professional roles. Only these rows carry roles into the result.
     */
    private fun ProfessionSuggestion.toSuggestData() = PositionSuggestData(
        id = id,
        text = text,
        professionalRoles = professionalRoles,
        resultSource = PositionSuggestData.ResultSource.FROM_SUGGESTIONS
    )

    override fun applySuggest(
        requestCode: Int,
        query: String?,
        suggestData: SuggestData?,
        params: SuggestParams
    ): Completable = Completable.fromCallable {
        // The result is null for a missing selection or a section row. The check below then
        // compares against null, and the emitted text and roles are empty.
        val positionData = suggestData as? PositionSuggestData

        // Matching is exact and case-sensitive on the text. Without AlrorixPositionExtraData in
        // params, no position is refused.
        val forbiddenPosition = (params.extraData as? AlrorixPositionExtraData)
            ?.forbiddenPositions
            ?.find { it.position == positionData?.text }

        // Throwing inside fromCallable makes the Completable fail with this exception, and nothing
        // is published.
        if (forbiddenPosition != null) {
            throw SuggestNotAllowedException(
                resourceSource.getString(forbiddenPosition.forbiddenReasonRes)
            )
        }

        // This runs only after the forbidden check passes, so at most one result is emitted per
        // apply.
        publisher.emit(
            PositionSuggestResult(
                requestCode,
                positionData?.text.orEmpty(),
                positionData?.professionalRoles.orEmpty(),
                when (positionData?.resultSource) {
                    PositionSuggestData.ResultSource.FROM_POPULAR -> PositionSuggestResult.ResultSource.FROM_POPULAR
                    PositionSuggestData.ResultSource.FROM_SUGGESTIONS -> PositionSuggestResult.ResultSource.FROM_SUGGESTIONS
                    PositionSuggestData.ResultSource.FROM_USER_INPUT -> PositionSuggestResult.ResultSource.FROM_USER_INPUT
                    // Without a PositionSuggestData, the origin falls back to FROM_SUGGESTIONS.
                    null -> PositionSuggestResult.ResultSource.FROM_SUGGESTIONS
                }
            )
        )
    }

    /**
     * Input order is kept. Any SuggestData other than these two private types is silently dropped.
     */
    override fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem<SuggestData>> {
        return buildList {
            items.forEach { data ->
                val item = when (data) {
                    is PositionSuggestSection -> {
                        // The section's text serves as both its key and its displayed title.
                        SuggestItem.Section(
                            data.text,
                            TextResFactory.fromString(data.text)
                        )
                    }

                    is PositionSuggestData -> {
                        // Keyed by the row's id. The data object itself travels inside the cell
                        // spec, and its text is shown as the title.
                        SuggestItem.Data(
                            data.id,
                            SuggestCellSpec(
                                data,
                                CellSpec.Content.TitleSubtitle(
                                    CellSpec.Content.TextSpec(
                                        TextResFactory.fromString(data.text)
                                    )
                                )
                            )
                        )
                    }

                    else -> null
                }

                item?.let(::add)
            }
        }
    }

    /**
     * A header row. It has no origin or roles, so applySuggest treats it like no selection.
     */
    @Immutable
    @Parcelize
    private data class PositionSuggestSection(
        override val id: String,
        override val text: String,
    ) : SuggestData

    /**
     * The defaults make an untagged row look like an empty repository suggestion.
     */
    @Immutable
    @Parcelize
    private data class PositionSuggestData(
        override val id: String = "",
        override val text: String = "",
        val professionalRoles: List<ProfessionalRoleItem> = emptyList(),
        val resultSource: ResultSource = ResultSource.FROM_SUGGESTIONS
    ) : SuggestData {
        /**
         * Each value maps one-to-one onto PositionSuggestResult.ResultSource in applySuggest.
         */
        enum class ResultSource{
            FROM_POPULAR,
            FROM_SUGGESTIONS,
            FROM_USER_INPUT
        }
    }
}
