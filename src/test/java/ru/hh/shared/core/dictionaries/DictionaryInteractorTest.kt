/*
 * Checks that DictionaryInteractor, taken from a scope built with the app's API modules, reads the
 * gender and language-level dictionaries from a local ApplicantServer in the order the entries
 * were added. The interactor is created in a field initializer, so the host property is set inside
 * the same apply block, before installModules. tearDown closes the scope, clears the property and
 * stops the server.
 */
package ru.hh.shared.core.dictionaries

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.language.LanguageLevel
import server.ApplicantServer
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class DictionaryInteractorTest {

    private val server = ApplicantServer().start()

    private val interactor = Toothpick.openScope("DictionaryInteractorTest").apply {
        // Set before the modules install and the interactor is made, so both see the local
        // server's host.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }.getInstance(DictionaryInteractor::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope("DictionaryInteractorTest")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the profile's dictionaries come from the server in its order, and a missing one fails`() {
        server.store.addDictionaryEntry("gender", "male", "Male")
        server.store.addDictionaryEntry("gender", "female", "Female")
        server.store.addDictionaryEntry("language_level", "l1", "Native")
        server.store.addDictionaryEntry("language_level", "c1", "Advanced")

        assertEquals(listOf(Gender("male", "Male"), Gender("female", "Female")), interactor.getGenders().blockingGet())
        assertEquals(
            listOf(LanguageLevel("l1", "Native"), LanguageLevel("c1", "Advanced")),
            interactor.getLanguageLevels().blockingGet()
        )
        // Nothing was added for relocation types, so that call ends in an error rather than an
        // empty list.
        assertEquals(true, interactor.getRelocationTypes().test().await().errors().isNotEmpty())
    }
}
