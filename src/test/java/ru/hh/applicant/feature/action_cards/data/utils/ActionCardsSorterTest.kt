/*
 * Checks how ActionCardsSorter orders action cards and which trigger options it asks to update. It
 * runs under Robolectric with a real prefs storage, and the deps are built as a dynamic proxy.
 * Each test builds a map from ActionCardId to a network card whose id and type are both the id's
 * label, sorts it, and compares the sorted ids and updateTriggersOptions. Both sorters in a test
 * share one prefs storage, so a flag written between two sorts can change the second result.
 */
package ru.hh.applicant.feature.action_cards.data.utils

import app.applicant2.ActionCardsDeps
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId.*

@RunWith(RobolectricTestRunner::class)
class ActionCardsSorterTest {

    // Backed by the Robolectric application's preferences; the second test writes the rating
    // card's seen flag here.
    private val prefs = ActionCardsPrefsStorage(RuntimeEnvironment.getApplication())

    private fun sorter(employersRatingEnabled: Boolean): ActionCardsSorter {
        // The proxy answers isOnline with the passed flag and isSearchEnabled with false, and
        // throws UnsupportedOperationException for any other method, so the test fails if the
        // sorter calls any other ActionCardsDeps method.
        val deps = Proxy.newProxyInstance(
            ActionCardsDeps::class.java.classLoader,
            arrayOf(ActionCardsDeps::class.java),
        ) { _, method, _ ->
            when (method.name) {
                "isOnline" -> employersRatingEnabled
                "isSearchEnabled" -> false
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ActionCardsDeps
        return ActionCardsSorter(prefs, deps)
    }

    // Returns the sorted card ids and the trigger options; the input map is keyed by ActionCardId,
    // so a repeated id collapses into one card.
    private fun sort(sorter: ActionCardsSorter, vararg ids: ActionCardId): Pair<List<String?>, List<String>> =
        sorter.sortCards(ids.associateWith { ActionCardNetwork(id = it.label, type = it.label) })
            .let { sorted -> sorted.cards.map { it.id } to sorted.updateTriggersOptions }

    @Test
    fun `priority cards hide the last search and take the unseen interview card right after them`() {
        // Four cards go in and three come out: LAST_SEARCH is dropped from the result.
        val (cards, labels) = sort(sorter(employersRatingEnabled = false), PART_TIME, LAST_SEARCH, SOBESEDING, RESUME_COMPLETION)

        assertEquals(listOf(RESUME_COMPLETION, SOBESEDING, PART_TIME).map { it.label }, cards)
        assertEquals(emptyList<String>(), labels)
    }

    @Test
    fun `an unseen rating card leads and asks for a fresh start, a seen one goes last, skills growth stays third`() {
        val ids = arrayOf(ARTICLES_AND_ADVICES, CAREER_SKILLS_GROWTH, EMPLOYERS_RATING, LAST_SEARCH, PART_TIME)

        val (unseen, unseenLabels) = sort(sorter(employersRatingEnabled = true), *ids)
        assertEquals(listOf(EMPLOYERS_RATING, LAST_SEARCH, CAREER_SKILLS_GROWTH, PART_TIME, ARTICLES_AND_ADVICES).map { it.label }, unseen)
        assertEquals(listOf("new_vacancies", "from_scratch"), unseenLabels)

        // Stores the rating card's seen flag under its label as key; commit writes before
        // returning, so the flag is in place for the second sort.
        prefs.getPrefs().edit().putBoolean(EMPLOYERS_RATING.label, true).commit()
        val (seen, seenLabels) = sort(sorter(employersRatingEnabled = true), *ids)
        // With the flag set, LAST_SEARCH leads, EMPLOYERS_RATING moves to the end, and only
        // new_vacancies is still requested.
        assertEquals(listOf(LAST_SEARCH, PART_TIME, CAREER_SKILLS_GROWTH, ARTICLES_AND_ADVICES, EMPLOYERS_RATING).map { it.label }, seen)
        assertEquals(listOf("new_vacancies"), seenLabels)
    }
}
