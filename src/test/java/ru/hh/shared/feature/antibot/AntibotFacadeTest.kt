/*
 * Checks that AntibotFacade, once initialized, follows the user data from the
 * ExtendedUserDataSource bound in AppScope, and takes none when the source says it is unavailable.
 * The user stream is a PublishSubject the test pushes into. What reaches the protection is read
 * back from the log lines that RecordingLogWriter kept under the Antibot tag.
 */
package ru.hh.shared.feature.antibot

import antibot.config.UserData
import app.chat.data.ExtendedUserDataSource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.RecordingLogWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class AntibotFacadeTest {

    private val guest = UserData(isAuthorizedUser = false, email = "", phone = "", userId = "")
    private val user = UserData(isAuthorizedUser = true, email = "a@b.c", phone = "+7000", userId = "42")
    /**
     * A PublishSubject delivers only to current subscribers, so each test pushes its values after
     * initialize has run.
     */
    private val updates = PublishSubject.create<UserData>()

    /**
     * The source is bound in AppScope before initialize, so the facade finds it there. getUserData
     * always returns the guest, but only the values pushed into updates are expected in the log.
     */
    private fun startWith(available: Boolean) {
        val deps = object : ExtendedUserDataSource {
            override fun observeUserData(): Observable<UserData> = updates
            override fun getUserData(): UserData = guest
            override fun isAvailable(): Boolean = available
        }
        Toothpick.openScope(APP_SCOPE).installModules(module { bind<ExtendedUserDataSource>().toInstance(deps) })
        AntibotFacade().api().initialize()
    }

    /**
     * Keeps the message text of each Antibot-tagged line, in the order the lines were logged.
     */
    private fun protectedUsers(): List<String> = RecordingLogWriter.tagged("Antibot").map { it.message }

    @Before
    fun setUp() {
        // The recorded lines are shared across tests, so they are cleared before each test.
        RecordingLogWriter.lines.clear()
    }

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `the protection follows the current user from its start`() {
        startWith(available = true)
        updates.onNext(guest)
        updates.onNext(user)

        // There is one line per pushed update. The guest's empty id leaves nothing after "id=".
        assertEquals(listOf("user: authorized=false id=", "user: authorized=true id=42"), protectedUsers())
    }

    @Test
    fun `an unavailable protection gets no user`() {
        startWith(available = false)
        updates.onNext(user)

        // When isAvailable is false, a pushed user produces no line at all.
        assertEquals(emptyList<String>(), protectedUsers())
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
