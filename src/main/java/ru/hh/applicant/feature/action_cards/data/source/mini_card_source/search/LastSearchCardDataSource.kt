/*
 * Turns the repository's saved search into a continue-search mini card whose title quotes the
 * search text, or into the empty card when there is no usable text. The link always points to the
 * last-search deep link; it is not built from the text.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.search

import app.applicant2.ApplicantRepository
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The user's last search by its text, to go on with.
 */
@InjectConstructor
class LastSearchCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * Errors from getSearch reach the subscriber unchanged.
     */
    override fun getCard(): Single<ActionCardNetwork> = repository.getSearch()
        .map { search ->
            val text = search.state.position
            // isNotBlank rejects both an empty string and text made only of whitespace, such as
            // three spaces.
            text.isNotBlank().thenCard {
                miniCard(
                    id = ActionCardId.LAST_SEARCH,
                    title = resourceSource.getString(R.string.action_cards_mini_last_search, text),
                    path = DeepLinkType.LAST_SEARCH.path,
                    typeParam = ActionCardTypeParams.lastSearchType,
                )
            }
        }
}
