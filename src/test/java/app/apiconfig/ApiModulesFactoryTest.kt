/*
 * Checks that the modules from ApiModulesFactory make API clients that reach a local
 * ApplicantServer through the host system property, that settings come back with an ETag and then
 * 304 while unchanged, that an explicit base url bypasses that host, and that an unreachable
 * server fails as no internet connection. Each test gets its own named Toothpick scope and server,
 * and tearDown closes both and clears the property.
 */
package app.apiconfig

import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.remote_config.data.remote.AppSettingsApi
import server.ApplicantServer
import toothpick.Factory
import toothpick.Scope
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ApiModulesFactoryTest {

    private val server = ApplicantServer().start()

    private val scope: Scope = Toothpick.openScope("ApiModulesFactoryTest").apply {
        // The property is set before the modules are installed, so the API built from them points
        // at this test's server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }

    private val api = scope.getInstance(AppSettingsApi::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope("ApiModulesFactoryTest")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `remote settings come from the server the api setting points at, then 304 while current`() {
        server.store.putSetting("chat_config", """{"enabled":true}""")

        // An empty etag asks for the full settings; the ETag of this answer is then sent back to
        // ask whether anything changed.
        val first = api.getAppSettings(etag = "").blockingGet()
        assertEquals(200, first.code())
        assertEquals(mapOf("chat_config" to """{"enabled":true}"""), first.body()!!.settings)
        val etag = first.headers()["ETag"]!!

        assertEquals(304, api.getAppSettings(etag).blockingGet().code())

        // Changing the stored value makes the old etag stale, so the same request now gets 200
        // with the new value.
        server.store.putSetting("chat_config", """{"enabled":false}""")
        val changed = api.getAppSettings(etag).blockingGet()
        assertEquals(200, changed.code())
        assertEquals("""{"enabled":false}""", changed.body()!!.settings["chat_config"])
        assertTrue(server.store.requests.all { it == "GET /app_settings" })
    }

    @Test
    fun `an explicit base url wins over the setting`() {
        val other = ApplicantServer().start()
        try {
            other.store.putSetting("k", "1")
            val response = scope.getInstance(NetworkApiBuilder::class.java)
                .createApi(AppSettingsApi::class, other.url)
                .getAppSettings("").blockingGet()
            assertEquals(mapOf("k" to "1"), response.body()!!.settings)
            // The first server got no request, so the base url passed to createApi was used
            // instead of the host property.
            assertTrue(server.store.requests.isEmpty())
        } finally {
            other.close()
        }
    }

    @Test
    fun `a server that can't be reached fails the call as no internet connection`() {
        // Started and closed at once, so its url points at a port where nothing listens.
        val gone = ApplicantServer().start().apply { close() }
        val error = scope.getInstance(NetworkApiBuilder::class.java)
            .createApi(AppSettingsApi::class, gone.url)
            .getAppSettings("").test().await().errors().single()
        assertTrue(error.toString(), error is NoInternetConnectionException)
    }
}

class TestApiConstantsProvider : Provider<ApiConstants> {
    override fun get() = ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")
}

/**
 * Toothpick finds a class's factory by its name plus __Factory; this one builds the provider in
 * the asked scope, with no scope, singleton or releasable annotation.
 */
class TestApiConstantsProvider__Factory : Factory<TestApiConstantsProvider> {
    override fun createInstance(scope: Scope) = TestApiConstantsProvider()
    override fun getTargetScope(scope: Scope) = scope
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
}
