/*
 * Checks that the mentor list deep link builds one command whose route carries the trimmed purpose
 * id, the comma-split categories, a blank promo code as null, and every query parameter raw as
 * utm, keeping the first value of a repeated key.
 */
package app.deeplinks.marketplace

import deeplink.MarketplaceDeepLinkRoute
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams

class MarketplaceMentorListDeepLinkTest {

    @Test
    fun `the mentor list link passes its purpose, categories, promo code and every query parameter on`() {
        val link = MarketplaceMentorListDeepLink(
            URI("https://jobsite.example/marketplace/mentors?purposeId=%20p1%20&categoryIds=a,b&promocode=%20&utm_source=mail&utm_source=push")
        )

        // single() also fails the test unless exactly one command is built.
        val route = link.buildDefaultCommands().single().target as MarketplaceDeepLinkRoute.MentorListRoute

        assertEquals(
            MentorListParams(
                purposeId = "p1",
                categoryIds = listOf("a", "b"),
                promoCode = null,
                utm = mapOf("purposeId" to " p1 ", "categoryIds" to "a,b", "promocode" to " ", "utm_source" to "mail"),
            ),
            route.params,
        )
    }
}
