/*
 * Orders the action cards received from the network and derives update-trigger labels for them.
 * sortCards drops LAST_SEARCH when any priority card is present, takes the ids in DEFAULT_ORDER,
 * then reinserts optional cards one at a time: evaluation list, interview card, employers rating,
 * the seasonal and marketplace cards, and career skills growth. Most reinserted cards go to the
 * end once seen; unseen ones go right after the last priority card, or first if there is none.
 * Seen state is read from ActionCardsPrefsStorage on every check, so the order depends on what has
 * been stored when sorting runs.
 */
package ru.hh.applicant.feature.action_cards.data.utils

import app.applicant2.ActionCardsDeps
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId.*
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import toothpick.InjectConstructor

@InjectConstructor
internal class ActionCardsSorter(
    private val actionCardsPrefsStorage: ActionCardsPrefsStorage,
    private val deps: ActionCardsDeps
) {

    /**
     * deps.isOnline() is called only on first access, and that value is kept for the life of this
     * sorter.
     */
    private val employersRatingEnabled: Boolean by lazy { deps.isOnline() }

    val defaultOrder: List<ActionCardId> get() = DEFAULT_ORDER
    val mainCardsOrder: List<ActionCardId> get() = MAIN_CARDS_ORDER

    /**
     * PRIORITY_CARDS is the anchor for insertions: unseen optional cards are placed right after
     * the last of these.
     */
    companion object {

        /**
         * Порядок карточек по умолчанию.
         */
        private val DEFAULT_ORDER = listOf(
            RESUME_FIRST_CREATE,
            RESUME_COMPLETION,
            RESUME_BLOCKED,
            LAST_SEARCH,
            KAK_DELA_POLL,
            SETKA_PROMOTION,
            VACANCIES_NEARBY,
            RESPONSE_COUNTER,
            RESUME_UP,
            PART_TIME,
            ARTICLES_AND_ADVICES,
            EMPLOYERS_RATING,
            EVALUATION_LIST,
            KNOWLEDGE_DAY,
            MARKETPLACE,
            CAREER_SKILLS_GROWTH,
            BLACK_FRIDAY,
            NEW_YEAR_2025,
            SOBESEDING,
        )

        /**
         * Карточки действия для главной
         */
        private val MAIN_CARDS_ORDER = listOf(
            LAST_SEARCH,
            KAK_DELA_POLL,
            SETKA_PROMOTION,
            VACANCIES_NEARBY,
            PART_TIME,
            ARTICLES_AND_ADVICES,
            EMPLOYERS_RATING,
            KNOWLEDGE_DAY,
            MARKETPLACE,
            CAREER_SKILLS_GROWTH,
            BLACK_FRIDAY,
            NEW_YEAR_2025
        )

        /**
         * Приоритетные карточки: непросмотренные карточки вставляются после них.
         */
        private val PRIORITY_CARDS = listOf(RESUME_FIRST_CREATE, RESUME_COMPLETION, RESUME_BLOCKED, RESPONSE_COUNTER)
    }

    /**
     * Example: a map with RESUME_COMPLETION, LAST_SEARCH, ARTICLES_AND_ADVICES and an unseen
     * SOBESEDING loses LAST_SEARCH. The default order gives [RESUME_COMPLETION,
     * ARTICLES_AND_ADVICES, SOBESEDING]. SOBESEDING is then moved to index 1, giving
     * [RESUME_COMPLETION, SOBESEDING, ARTICLES_AND_ADVICES], and the label list comes out empty.
     */
    fun sortCards(idToCardMap: Map<ActionCardId, ActionCardNetwork>): SortedActionCards {
        val filteredIdToCardMap = idToCardMap.withoutLastSearch()

        // Ids the ordering produced but the map lacks are dropped here. SOBESEDING and
        // EMPLOYERS_RATING are inserted by rule only when the map has them.
        val sortedCards = filteredIdToCardMap.sortedCardIds()
            .mapNotNull(filteredIdToCardMap::get)
        val updateTriggersOptions = filteredIdToCardMap.buildAnalyticsLabels()

        return SortedActionCards(sortedCards, updateTriggersOptions)
    }

    private fun Map<ActionCardId, ActionCardNetwork>.withoutLastSearch(): Map<ActionCardId, ActionCardNetwork> =
        if (hasPriorityCards()) this.minus(LAST_SEARCH) else this

    /**
     * FromScratch depends only on the rating card being present and unseen, not on
     * isEmployersRatingEnabled, so it can be added even when the card is not placed.
     */
    private fun Map<ActionCardId, ActionCardNetwork>.buildAnalyticsLabels(): List<String> = buildList {
        if (!hasPriorityCards()) {
            add(UpdateTrigger.Group.NewVacancies.label)
        }

        val ratingCard = EMPLOYERS_RATING
        if (containsKey(ratingCard) && !isCardSeen(ratingCard)) {
            add(UpdateTrigger.Group.FromScratch.label)
        }
    }

    /**
     *  Специальный порядок сортировки карточек.
     */
    private fun Map<ActionCardId, ActionCardNetwork>.sortedCardIds(): List<ActionCardId> {
        // Ids missing from DEFAULT_ORDER, such as RESPONSE_FIRST, JOB_TINDER or the autosearch
        // cards, never reach the result.
        val sortedCards = defaultOrder.filter { containsKey(it) }.toMutableList()

        // Both ids are taken out so that only the rules below place them; otherwise they would
        // keep their default position.
        sortedCards.remove(EMPLOYERS_RATING)
        sortedCards.remove(EVALUATION_LIST)

        val sortedOptionalCards = mutableListOf<ActionCardId>()

        sortedOptionalCards.addAll(sortedCards)

        val employersEvaluationCard = EVALUATION_LIST
        // Shown only when search is enabled, and when unseen it goes to the very front, ahead of
        // even the priority cards.
        if (containsKey(employersEvaluationCard) && deps.isSearchEnabled()) {
            if (isCardSeen(employersEvaluationCard)) {
                sortedOptionalCards.add(employersEvaluationCard)
            } else {
                sortedOptionalCards.add(0, employersEvaluationCard)
            }
        }

        // При нескольких карточках карточка собеседования ставится в конец, если уже просмотрена,
        // иначе сразу после приоритетных карточек или в начало
        val sobesedingCard = SOBESEDING
        // A list of only one card leaves SOBESEDING at its default position.
        if (sortedOptionalCards.size > 1 && sortedOptionalCards.contains(sobesedingCard)) {
            if (sortedOptionalCards.contains(sobesedingCard)) {
                sortedOptionalCards.remove(sobesedingCard)
            }
            if (isCardSeen(sobesedingCard)) {
                sortedOptionalCards.add(sobesedingCard)
            } else {
                if (hasPriorityCard(sortedOptionalCards)) {
                    sortedOptionalCards.add(sortedOptionalCards.lastPriorityIndex() + 1, sobesedingCard)
                } else {
                    sortedOptionalCards.add(0, sobesedingCard)
                }
            }
        }

        // Карточка проверки работодателей встраивается по тому же правилу, если она включена
        val employersRatingCard = EMPLOYERS_RATING
        // If one card or fewer is placed, or rating is disabled, the rating card is left out of
        // the result.
        if (sortedOptionalCards.size > 1 && isEmployersRatingEnabled() && containsKey(employersRatingCard)) {
            if (isCardSeen(employersRatingCard)) {
                sortedOptionalCards.add(employersRatingCard)
            } else {
                if (hasPriorityCard(sortedOptionalCards)) {
                    sortedOptionalCards.add(sortedOptionalCards.lastPriorityIndex() + 1, employersRatingCard)
                } else {
                    sortedOptionalCards.add(0, employersRatingCard)
                }
            }
        }
        // Ids are moved in the order given. With two unseen ones, the later is inserted at the
        // same anchor and so ends up ahead: KNOWLEDGE_DAY then MARKETPLACE give [MARKETPLACE,
        // KNOWLEDGE_DAY, ...].
        sortedOptionalCards.moveToPriority(
            KNOWLEDGE_DAY,
            MARKETPLACE,
            BLACK_FRIDAY,
            NEW_YEAR_2025
        )

        val teldaRexGrowthCard = CAREER_SKILLS_GROWTH
        if (sortedOptionalCards.contains(teldaRexGrowthCard)) {
            sortedOptionalCards.remove(teldaRexGrowthCard)

            // Index 2 is the third place, clamped to the list size: with one other card this gives
            // 1, so it is appended, and with none it gives 0.
            val insertSafeIndex = minOf(2, sortedOptionalCards.lastIndex + 1)
            sortedOptionalCards.add(insertSafeIndex, teldaRexGrowthCard)
        }
        return sortedOptionalCards
    }

    private fun isEmployersRatingEnabled(): Boolean = employersRatingEnabled

    private fun MutableList<ActionCardId>.moveToPriority(vararg cardIds: ActionCardId) {
        cardIds.forEach { cardId ->
            if (remove(cardId)) {
                if (isCardSeen(cardId)) {
                    add(cardId)
                } else {
                    if (hasPriorityCard(this)) {
                        add(
                            lastPriorityIndex() + 1,
                            cardId
                        )
                    } else {
                        add(0, cardId)
                    }
                }
            }
        }
    }

    private fun hasPriorityCard(cards: List<ActionCardId>): Boolean = cards.any { card ->
        PRIORITY_CARDS.contains(card)
    }

    /**
     * Индекс последней приоритетной карточки в списке, либо -1
     */
    private fun List<ActionCardId>.lastPriorityIndex(): Int {
        // After previous(), nextIndex() is the index of the element just returned, so
        // [RESUME_COMPLETION, ARTICLES_AND_ADVICES, RESPONSE_COUNTER, X] yields 2.
        listIterator(size).run {
            while (hasPrevious()) {
                val card = previous()
                if (PRIORITY_CARDS.contains(card)) {
                    return nextIndex()
                }
            }
        }
        return -1
    }

    /**
     * Read from storage each time, with no cache, so marking a card shown changes the next sort.
     */
    private fun isCardSeen(cardId: ActionCardId): Boolean = actionCardsPrefsStorage.isCardShown(cardId)

    /**
     * This checks the input map, whereas hasPriorityCard checks the list being built.
     */
    private fun Map<ActionCardId, ActionCardNetwork>.hasPriorityCards(): Boolean = PRIORITY_CARDS.any { containsKey(it) }
}
