/*
 * Sends the user push log through UserPushLogInteractorImpl to a local ApplicantServer and checks
 * its throttling. Within the remote-config period a second send does not reach the server, a zero
 * period lets the next one through, and a send the server failed to take is made again on the next
 * call. Each call builds a fresh interactor over the same application, so whatever remembers the
 * last send is kept outside the interactor object.
 */
package ru.hh.shared.feature.push.notification_settings_log

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfigSource
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl
import ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource
import ru.hh.shared.feature.push.notification_settings_log.domain.UserPushLogInteractorImpl
import server.ApplicantServer

@RunWith(RobolectricTestRunner::class)
class UserPushLogTest {

    /**
     * A var, because the retry test replaces the closed server with a new one.
     */
    private var server = ApplicantServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private var period = DAY

    private fun interactor() = UserPushLogInteractorImpl(
        object : RemoteConfigSource {
            override fun getUserPushLogPeriod(): Long = period
        },
        UserPushLoggingSource(app, NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))),
        NotificationUiManagerImpl(app),
    ).also { System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host) }

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the log reaches the server with whether notifications show, and not again within the period`() {
        interactor().sendUserPushLog().blockingAwait()
        interactor().sendUserPushLog().blockingAwait()

        assertEquals(listOf("""{"notifications_enabled":true}"""), server.store.pushLogs.map { it.toString() })

        period = 0
        interactor().sendUserPushLog().blockingAwait()
        assertEquals(2, server.store.pushLogs.size)
    }

    @Test
    fun `a log the server did not take is sent again at the next try`() {
        server.close()
        interactor().sendUserPushLog().test().await().assertError(Exception::class.java)

        server = ApplicantServer().start()
        interactor().sendUserPushLog().blockingAwait()

        assertEquals(1, server.store.pushLogs.size)
    }

    private companion object {
        const val DAY = 24 * 60 * 60L
    }
}
