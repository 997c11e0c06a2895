/*
 * Builds the region sources from AppModule, ResourceSourceModule and RegionDiModule in one
 * Toothpick scope. It checks the country choice, language names, package detection and the link
 * that opens the employer app. tearDown closes the scope after each test.
 */
package ru.hh.shared.core.data_source.region

import alnonex.ResourceSourceModule
import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.di.RegionDiModule
import ru.hh.shared.core.di.AppModule
import toothpick.Scope
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class RegionSourcesTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private val scope: Scope = Toothpick.openScope(SCOPE).apply {
        installModules(AppModule(application), ResourceSourceModule(), RegionDiModule())
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `a chosen country is kept, reported to observers and names the language`() {
        val countries = scope.getInstance(CountryCodeRepository::class.java)
        // Subscribed before the choice, the observer sees the default OTHER first and then KZ.
        val seen = countries.observeCountryCode().test()
        assertFalse(countries.isCountryCodeSet())

        countries.setCountryCode(CountryCode.KZ)

        assertTrue(countries.isCountryCodeSet())
        assertEquals(CountryCode.KZ, countries.getCurrentCountryCode())
        // The current key is upper case, while the database key is lower case.
        assertEquals("KZ", countries.getCurrentCountryCodeKey())
        assertEquals("kz", countries.getCountryCodeKeyForDatabase())
        seen.assertValues(CountryCode.OTHER, CountryCode.KZ)
        // Another instance reads the stored choice.
        assertEquals(CountryCode.KZ, CountryCodeSourceImpl(PackageSourceImpl(application), application).getCurrentCountryCode())
        // The language pair for KZ is a three-letter code together with the language's name in
        // Russian.
        assertEquals("kaz" to "Казахский", scope.getInstance(StringPairProvider::class.java).getNamePair())
    }

    @Test
    fun `without a choice the country is OTHER, stored as RU, and names come from the resources`() {
        val countries = scope.getInstance(CountryCodeRepository::class.java)

        assertEquals(CountryCode.OTHER, countries.getCurrentCountryCode())
        // With no choice the current key is ZZ, but the database key falls back to ru.
        assertEquals("ZZ", countries.getCurrentCountryCodeKey())
        assertEquals("ru", countries.getCountryCodeKeyForDatabase())
        assertEquals("Россия", countries.getDefaultCountryCodeKey())
        assertEquals(CountryCode.BY, countries.findCountryCodeByName("Беларусь"))
        // An unknown name maps to OTHER rather than failing.
        assertEquals(CountryCode.OTHER, countries.findCountryCodeByName("Атлантида"))
        assertEquals("rus", scope.getInstance(StringPairProvider::class.java).getNamePair().first)
    }

    @Test
    fun `the running package is the hh applicant app`() {
        val packageSource = scope.getInstance(PackageSource::class.java)

        assertTrue(packageSource.isHhruApplicant())
        assertTrue(packageSource.isApplicant())
        assertFalse(packageSource.isEmployer())
        // fromPackageName finds an entry from that entry's own package name.
        assertEquals(PackageInfo.RABOTABY_EMPLOYER, PackageInfo.fromPackageName(PackageInfo.RABOTABY_EMPLOYER.packageName))
    }

    @Test
    fun `the hh applicant app opens the hh employer app's link`() {
        // Robolectric records the started activity instead of launching it, so its data URI can be
        // checked.
        scope.getInstance(PlayMarketApplicationsRouter::class.java).openEmployerApp(SourceTypeParameter.WRONG_USER_ROLE)

        assertEquals(
            "https://redirect.appmetrica.yandex.com/serve/APPMETRICA_TRACKING_ID_3?from=employer_email",
            shadowOf(application).nextStartedActivity.dataString
        )
    }

    private companion object {
        const val SCOPE = "RegionSourcesTest"
    }
}
