/*
 * Checks that the ApiErrorConverterSet from ErrorsModule maps API errors and status codes to the
 * app's exceptions and messages. The scope binds Application to an app that implements
 * OAuthExceptionListener, so the test can see that an OAuth error also reaches the application.
 * Toothpick is reset after the test so the scope does not carry over.
 */
package appmodules

import android.app.Application
import android.content.Context
import apierror.ApiErrorConverterSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.network.exception.OAuthException
import ru.hh.shared.core.network.interceptor.OAuthExceptionListener
import ru.hh.shared.core.network.network_source.exception.ApiError
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ErrorsModuleTest {

    /**
     * Records each message it hears, so the test can check which OAuth reasons reached it.
     */
    private class ListeningApp : Application(), OAuthExceptionListener {
        val heard = mutableListOf<String?>()
        override fun onOAuthException(exception: OAuthException) {
            heard += exception.message
        }
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `the app scope's converters turn API errors into the app's exceptions in the provider's order`() {
        val app = ListeningApp()
        // Context is the Robolectric application while Application is the listening app, so only
        // the listener role goes to the test's class. ResourceSourceImpl supplies the texts the
        // converters use.
        val scope = Toothpick.openScope("ErrorsModuleTest").installModules(
            module {
                bind<Application>().toInstance(app)
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<ResourceSource>().toClass<ResourceSourceImpl>()
            },
            ErrorsModule(),
        )
        val converters = scope.getInstance(ApiErrorConverterSet::class.java)
        // Builds a list with a single error, which is all each case needs.
        fun errors(type: String, value: String? = null, reason: String? = null) = ApiErrorList(listOf(ApiError(type, value, reason)))

        // The revoked token is the oauth converter's (first), not the plain forbidden one's, and the app hears it.
        val revoked = converters.convert(errors("oauth", reason = "token_revoked"), 403)
        assertTrue(revoked is RequestForbiddenException)
        assertEquals("Войдите в аккаунт заново", revoked?.message)
        // The message the app hears is the error's reason.
        assertEquals(listOf("token_revoked"), app.heard)
        assertEquals("Нет доступа", converters.convert(errors("forbidden"), 403)?.message)
        // A 401 keeps the plain Unauthorized message.
        assertEquals("Unauthorized", converters.convert(errors("not_authorized"), 401)?.message)

        val badArgument = converters.convert(errors("bad_argument", value = "area"), 400)
        assertTrue(badArgument is BadRequestException)
        // The bad argument's value is appended to the message.
        assertEquals("Неверное значение: area", badArgument?.message)
        // With no error list, a 503 still gives the server-error message, while a 418 matches no
        // converter and gives null.
        assertEquals("Ошибка сервера, попробуйте позже", converters.convert(null, 503)?.message)
        assertNull(converters.convert(null, 418))
    }
}
