/*
 * Starts the real ApplicantApplication under Robolectric with a local server seeded with four
 * languages. It then asks the app scope's LanguageInteractor for languages by id and by name. The
 * server starts and the host property is set in a field initializer, before the test body resolves
 * the interactor. tearDown resets Toothpick and installs Experiments with an interactor whose
 * isExperimentEnabled answers false. It then clears the property and stops the server.
 */
package ru.hh.shared.core.dictionaries

import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.shared.core.dictionaries.domain.interactor.LanguageInteractor
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick

/**
 * The languages dictionary as the started app gives it to the profile: loaded once from the server into the
 * dictionaries' database, then read from there, the main languages first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class LanguageDictionaryTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the languages come from the database, loaded once, with the native or the additional main ones first`() {
        listOf("eng" to "Английский", "abk" to "Абхазский", "rus" to "Русский", "deu" to "Немецкий")
            .forEach { (id, name) -> server.store.addDictionaryEntry("languages", id, name) }
        val languages = DI.getAppScope().getInstance(LanguageInteractor::class.java)

        // With false, rus comes first and abk precedes eng. With true, on the next line, eng moves
        // ahead of abk and the unknown xxx is dropped.
        assertEquals(listOf("rus", "abk", "eng"), languages.getByIds(listOf("eng", "abk", "rus"), false).blockingGet().map { it.id })
        assertEquals(listOf("rus", "eng", "abk"), languages.getByIds(listOf("eng", "abk", "rus", "xxx"), true).blockingGet().map { it.id })
        // The lowercase query finds only Немецкий.
        assertEquals(listOf("deu"), languages.searchByName("нем", false).blockingGet().map { it.id })
        // The three look-ups above make a single request to the server.
        assertEquals(1, server.store.requests.count { it == "GET /dictionaries/languages" })
    }
}
