/*
 * Checks that the antibot deps added by bindAntibotDeps pass the app's current user to the antibot
 * feature and then follow later user changes. The check reads the log lines tagged Antibot.
 */
package ru.hh.android._mediator.antibot

import appconfig.AppFeatureConfig
import io.reactivex.subjects.BehaviorSubject
import logging.RecordingLogWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.fake
import ru.hh.shared.feature.antibot.AntibotFacade
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository
import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

@RunWith(RobolectricTestRunner::class)
class AntibotDepsImplTest {

    /**
     * A BehaviorSubject replays its latest user to each new subscriber, so user 42 is present as
     * soon as the feature subscribes.
     */
    private val users = BehaviorSubject.createDefault<AdvancedMenuAction>(AuthorizedUser("42"))

    @Before
    fun setUp() {
        // RecordingLogWriter keeps its lines in shared state, so lines left by earlier tests are
        // dropped first.
        RecordingLogWriter.lines.clear()
    }

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `the bot protection follows the app's signed-in user through the mediator`() {
        Toothpick.openScope("AppScope").installModules(
            module {
                val repository = fake<UserRepository>("observeUser" to users, "getUser" to users.value)
                bind<UserInteractor>().toInstance(UserInteractor(repository))
                bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("isUserFeatureEnabled" to true))
                bindAntibotDeps()
            }
        )

        AntibotFacade().api().initialize()
        // A user pushed after initialize must give a second log line. The expected list holds both
        // lines in order.
        users.onNext(AuthorizedUser(""))

        assertEquals(
            listOf("user: authorized=true id=42", "user: authorized=false id="),
            RecordingLogWriter.tagged("Antibot").map { it.message },
        )
    }
}
