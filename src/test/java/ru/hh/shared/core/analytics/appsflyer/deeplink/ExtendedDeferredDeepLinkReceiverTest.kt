/*
 * Sends conversion-data maps to ExtendedDeferredDeepLinkReceiver and watches the links that reach
 * the observable of DeferredDeepLinkProcessor. The subscription is made when the test object is
 * built, so every dispatched link is recorded. firstLaunch builds a non-organic first-launch
 * payload, and each test changes it to show which payloads dispatch a link.
 */
package ru.hh.shared.core.analytics.appsflyer.deeplink

import deeplink2.DeferredDeepLinkModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendedDeferredDeepLinkReceiverTest {

    private val processor = DeferredDeepLinkProcessor()
    private val receiver = ExtendedDeferredDeepLinkReceiver(processor)
    private val links = processor.asObservable().test()

    @Test
    fun `a deferred link reported by both channels is dispatched once, the next one again`() {
        receiver.onConversionDataSuccess(firstLaunch("hh://vacancy/1"))
        // The identical second report is dropped, while the different link after it is dispatched.
        receiver.onConversionDataSuccess(firstLaunch("hh://vacancy/1"))
        receiver.onConversionDataSuccess(firstLaunch("hh://vacancy/2"))

        links.assertValues(DeferredDeepLinkModel("hh://vacancy/1"), DeferredDeepLinkModel("hh://vacancy/2"))
    }

    @Test
    fun `organic installs, later launches and empty links dispatch nothing`() {
        // Adding a pair replaces the earlier value for that key, so each call changes one
        // condition: organic status, not a first launch, an empty link, or no data at all.
        receiver.onConversionDataSuccess(firstLaunch("hh://vacancy/1") + ("af_status" to "Organic"))
        receiver.onConversionDataSuccess(firstLaunch("hh://vacancy/1") + ("is_first_launch" to false))
        receiver.onConversionDataSuccess(firstLaunch(""))
        receiver.onConversionDataSuccess(null)

        links.assertNoValues()
    }

    private fun firstLaunch(link: String): Map<String, Any> =
        mapOf("af_status" to "Non-organic", "is_first_launch" to true, "deep_link_value" to link)
}
