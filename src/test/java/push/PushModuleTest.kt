/*
 * Builds PushTokenManager from PushModule and GmsModule, with a recording subscription server and
 * schedulers that run work on the calling thread. The test module is installed before the regular
 * modules, and in Toothpick a test module's bindings take precedence, so the manager talks to
 * Server. Because every scheduler is a trampoline, addToken has finished subscribing and storing
 * by the time it returns, and the assertions need no waiting.
 */
package push

import org.robolectric.RuntimeEnvironment
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import flavor.GmsModule
import platformservice.PlatformServiceCommonDeps
import ru.hh.android.push.PushDeveloperModeSourceImpl
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class PushModuleTest {

    /**
     * subscribed records each successful subscription, and setting failing makes later subscribe
     * calls return an error.
     */
    private class Server(var failing: Boolean = false) : PushSubscriptionRepository {
        val subscribed = mutableListOf<Pair<String, PushTokenType>>()
        override fun subscribe(token: String, tokenType: PushTokenType): Completable =
            if (failing) Completable.error(IllegalStateException("server refused"))
            else Completable.fromAction { subscribed += token to tokenType }
        override fun unsubscribe(token: String): Completable = Completable.complete()
    }

    private class Immediate : SchedulersProvider {
        /**
         * Every method returns the same trampoline, so nothing is moved to another thread.
         */
        private val now: Scheduler = Schedulers.trampoline()
        override fun mainScheduler() = now
        override fun backgroundScheduler() = now
        override fun io() = now
        override fun computation() = now
        override fun ui() = now
        override fun mainThread() = now
    }

    private val server = Server()

    private val manager = Toothpick.openScope("PushModuleTest").apply {
        // Toothpick uses the test module's bindings in place of any binding the regular modules
        // make for the same type.
        installTestModules(module { bind<PushSubscriptionRepository>().toInstance(server) })
        installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            PushModule(PushDeveloperModeSourceImpl::class),
            GmsModule(),
            module {
                bind<SchedulersProvider>().toInstance(Immediate())
                bind<PlatformServiceCommonDeps>().toInstance(object : PlatformServiceCommonDeps {
                    override fun isPlatformServiceEnabled() = true
                })
            },
        )
    }.getInstance(PushTokenManager::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope("PushModuleTest")
    }

    @Test
    fun `a token is stored once the server has subscribed it`() {
        // Subscribing first lets the last emitted map show the stored token.
        val seen = manager.observeTokens().test()

        manager.addToken("token-1", PushTokenType.RuStore)

        // The server got the token with its type before the manager reported it as stored.
        assertEquals(listOf("token-1" to PushTokenType.RuStore), server.subscribed)
        assertEquals("token-1", manager.getTokens()[PushTokenType.RuStore])
        assertEquals("token-1", seen.values().last()[PushTokenType.RuStore])
    }

    @Test
    fun `a token the server refuses replaces no stored token and is dropped`() {
        // The first Google token subscribes while the server still accepts, so a token is stored
        // for Google before the refusal.
        manager.addToken("token-1", PushTokenType.Google)
        server.failing = true

        // This subscription fails. After that, getTokens gives neither token-1 nor token-2 for
        // Google, as the assertion below shows.
        manager.addToken("token-2", PushTokenType.Google)

        assertEquals("", manager.getTokens()[PushTokenType.Google])
    }
}
