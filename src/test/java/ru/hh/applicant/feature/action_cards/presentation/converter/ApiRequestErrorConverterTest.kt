/*
 * Checks the text that ApiRequestErrorConverter builds from an ApiRequestCompositeException, using
 * real string resources from the Robolectric application. convert passes all URLs and, as the
 * failed list, the first failed of them, so the numbers in the texts come from these two list
 * sizes.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.common.model.error.ApiRequestCompositeException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

@RunWith(RobolectricTestRunner::class)
class ApiRequestErrorConverterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val converter = ApiRequestErrorConverter(ResourceSourceImpl(context))

    /**
     * Gives count distinct resume publish URLs; for example, 3 gives ids 0, 1 and 2.
     */
    private fun publishUrls(count: Int) = List(count) { "https://api.test/resumes/$it/publish" }

    private fun convert(all: List<String>, failed: Int) =
        converter.convert(ApiRequestCompositeException(all, all.take(failed)))

    @Test
    fun `resume publish failures are counted, other failures get the generic retry text`() {
        assertEquals("Не удалось выполнить действие", convert(publishUrls(1), 1).text)
        assertEquals("Не удалось выполнить действие ни для одной вакансии", convert(publishUrls(3), 3).text)
        // Five publish URLs with the first two failed give the counted text with 2 out of 5.
        assertEquals("Не удалось выполнить действие для 2 из 5 вакансий", convert(publishUrls(5), 2).text)

        // A single URL that is not a publish URL takes the generic text and a retry button label
        // instead of a count.
        val other = convert(listOf("https://api.test/negotiations"), 1)
        assertEquals("Что-то пошло не так. Попробуйте ещё раз", other.text)
        assertEquals("Повторить", other.retryBtnText)
    }
}
