/*
 * Checks the texts, style and progress of the banner that NegotiationCountBannerUiConverter builds
 * from a streak, with resources resolved for the ru locale.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.BannerStyle
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import streak.Bounds

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class NegotiationCountBannerUiConverterTest {

    private val converter = NegotiationCountBannerUiConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))

    @Test
    fun `short of the goal the banner counts the responses left and shows the progress`() {
        // With count 3 and goal 5, 5 - 3 = 2 responses are left and the progress is 3 / 5 = 0.6,
        // shown in PROGRESS style.
        val banner = converter.convert(Bounds(count = 3, goal = 5))

        assertEquals("Осталось 2 отклика", banner.bannerTitle)
        assertEquals("Цель: 5 откликов", banner.bannerContent)
        assertEquals(BannerStyle.PROGRESS, banner.bannerStyle)
        assertEquals(ProgressBarSpec.Type.Single(0.6f), banner.progress?.type)
    }

    @Test
    fun `at or past the goal the banner counts the responses sent, without progress`() {
        // Count 7 is past goal 5, so the title counts the 7 responses sent. The style is COMPLETED
        // and there is no progress bar.
        val banner = converter.convert(Bounds(count = 7, goal = 5))

        assertEquals("Отправлено 7 откликов", banner.bannerTitle)
        assertEquals("Цель достигнута", banner.bannerContent)
        assertEquals(BannerStyle.COMPLETED, banner.bannerStyle)
        assertNull(banner.progress)
    }
}
