/*
 * Takes VacancyCardV2Converter from a Toothpick scope that holds the core module, the application
 * Context and a ResourceSource, and converts one filled SmallVacancy and copies of it. The first
 * test checks the header, employer, body, status and click models. The second maps combinations of
 * response, invitation, rejection and archive flags to ApplicantStatus. The third checks the
 * gradient brand cover and the failure on an unparseable colour. convert fixes the listener and
 * the remaining arguments, and status reads only the status part, so each case varies just the
 * vacancy, hasAuthData and responseIsEnabled.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import android.content.Context
import app.applicant.ApplicantStatus
import appmodules.CoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.skills_match.SkillsMatchInfo
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.v2.VacancyCardV2Converter
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.employer.EmployerRating
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.VacancyTag
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground
import ru.hh.shared.core.model.vacancy.brand_cover.BrandGradientColor
import ru.hh.shared.core.model.vacancy.constacts.Contacts
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.employer.MetroUiModel
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class VacancyCardV2ConverterTest {

    /**
     * The scope is opened by name when the test instance is built; tearDown resets Toothpick so
     * the next instance installs its modules into a fresh scope.
     */
    private val scope = Toothpick.openScope("VacancyCardV2ConverterTest").installModules(
        CoreModule(),
        module {
            // Robolectric's application is bound as the Context for everything the converter's
            // scope creates.
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            bind<ResourceSource>().toClass<ResourceSourceImpl>()
        },
    )
    /**
     * The converter is resolved from the scope, so its own dependencies come from the modules
     * above.
     */
    private val converter = scope.getInstance(VacancyCardV2Converter::class.java)

    /**
     * The base vacancy lists the same metro station twice, has a trusted employer with a rating,
     * and has a phone in its contacts; the tests below rely on each of these.
     */
    private val vacancy = SmallVacancy.EMPTY.copy(
        id = "42",
        name = "Android developer",
        area = Area("1", "Москва"),
        employer = SmallEmployer("7", "ООО Ромашка", isTrusted = true, rating = EmployerRating(4.5f, 10)),
        salary = VacancySalary(from = 200000, currencyCode = CurrencyCode.RUR),
        experienceId = "between1And3",
        tags = listOf(VacancyTag("remote", "Удалёнка")),
        address = Address(metroStationsList = listOf(Metro("Арбатская", "0000FF"), Metro("Арбатская", "0000FF"))),
        skillsMatchInfo = SkillsMatchInfo(80),
        contacts = Contacts(phone = "+7 900 000-00-00"),
    )

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `a found vacancy becomes a card with its header, employer, body and the response and contacts buttons`() {
        val card = convert(vacancy).vacancyCardUiModel

        assertEquals("Android developer", card.vacancyCardHeaderUiModel.title)
        // Only the trailing rouble sign is checked, leaving number formatting aside; the message
        // prints the actual salary on failure.
        assertTrue(card.vacancyCardHeaderUiModel.salary!!, card.vacancyCardHeaderUiModel.salary!!.endsWith("₽"))
        assertEquals("ООО Ромашка", card.vacancyCardEmployerUiModel.name)
        assertEquals("Москва", card.vacancyCardEmployerUiModel.region)
        // The two identical stations collapse into one, and the six-digit "0000FF" becomes the
        // opaque ARGB int 0xFF0000FF.
        assertEquals(listOf(MetroUiModel("Арбатская", 0xFF0000FF.toInt())), card.vacancyCardEmployerUiModel.metroStations)
        // The rating waits for its experiment, which is off until the experiments are installed.
        assertNull(card.vacancyCardEmployerUiModel.rating)
        // The experienceId "between1And3" is turned into a readable text.
        assertEquals("Опыт 1–3 года", card.vacancyCardBodyUiModel.experienceText)
        assertEquals(listOf("Удалёнка"), card.vacancyCardBodyUiModel.generalTags)
        assertEquals(80, card.vacancyCardBodyUiModel.skillsMatchPercentage)
        // With none of the response, invitation, rejection or archive flags set and a phone in
        // contacts, both buttons are shown.
        assertEquals(ApplicantStatus.NoSpecificStatus(showResponseButton = true, showContactsButton = true), card.vacancyStatusUiModel)
        assertEquals("42", card.vacancyCardClickModel.vacancyCardClickData.vacancyId)
    }

    @Test
    fun `the applicant's status for the vacancy decides the card's foot`() {
        // A chat list is attached in some cases below to see whether chats change the outcome.
        val chats = listOf(ChatInfo("1"))
        // A response together with chats gives ApplicantResponded(true).
        assertEquals(ApplicantStatus.ApplicantResponded(true), status(vacancy.copy(gotResponse = true, chats = chats)))
        // An invitation wins over a response, and the signed-in case gives Invited(false).
        assertEquals(ApplicantStatus.Invited(false), status(vacancy.copy(gotResponse = true, gotInvitation = true), hasAuthData = true))
        // The signed-out case with chats also gives Invited(false).
        assertEquals(ApplicantStatus.Invited(false), status(vacancy.copy(gotInvitation = true, chats = chats), hasAuthData = false))
        // A rejection wins over an invitation.
        assertEquals(ApplicantStatus.Rejected, status(vacancy.copy(gotInvitation = true, gotRejection = true)))
        // Archived wins over a response.
        assertEquals(ApplicantStatus.Archived, status(vacancy.copy(isArchived = true, gotResponse = true)))
        // With responses disabled and contacts that carry only a name, both buttons are hidden.
        assertEquals(
            ApplicantStatus.NoSpecificStatus(showResponseButton = false, showContactsButton = false),
            status(vacancy.copy(contacts = Contacts(name = "HR")), responseIsEnabled = false),
        )
    }

    @Test
    fun `a gradient brand cover keeps its stops as fractions and a cover of the wrong colour fails the card`() {
        // The gradient has a white start colour, a 90° angle and stops at 25 and 100.
        val cover = BrandCover(
            background = BrandCoverBackground.GradientBrandCoverBackground(
                startColor = "#FFFFFF", angle = 90, colors = listOf(BrandGradientColor(25, "#FF0000"), BrandGradientColor(100, "#0000FF")),
            ),
        )
        val model = convert(vacancy.copy(brandCover = cover)).brandCoverUiModel!!

        // The white start colour "#FFFFFF" becomes the background colour 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF.toInt(), model.backgroundColor)
        // Stop positions are divided by 100, so 25 becomes 0.25 and 100 becomes 1, each paired
        // with its opaque colour.
        assertEquals(listOf(0.25f to 0xFFFF0000.toInt(), 1f to 0xFF0000FF.toInt()), model.backgroundGradient!!.gradientColors)
        // No cover image is given, so none is produced.
        assertNull(model.cover)
        // An unparseable colour makes the whole conversion throw IllegalArgumentException rather
        // than drop the cover.
        assertEquals(
            IllegalArgumentException::class.java,
            runCatching { convert(vacancy.copy(brandCover = BrandCover(background = BrandCoverBackground.SolidBrandCoverBackground("red?")))) }
                .exceptionOrNull()?.javaClass,
        )
    }

    /**
     * Returns only the status part of the converted card.
     */
    private fun status(item: SmallVacancy, hasAuthData: Boolean = true, responseIsEnabled: Boolean = true) =
        convert(item, hasAuthData, responseIsEnabled).vacancyCardUiModel.vacancyStatusUiModel

    /**
     * The listener ignores every callback, snippets are off and hhtmSource is "main"; the tests
     * never vary these.
     */
    private fun convert(item: SmallVacancy, hasAuthData: Boolean = true, responseIsEnabled: Boolean = true) = converter.convert(
        item = item,
        clickListener = object : VacancyCardClickListener {
            override fun onVacancyCardClicked(data: VacancyCardClickData) = Unit
            override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) = Unit
            override fun onChatClicked(chats: List<ru.hh.shared.core.model.chat.ChatInfo>) = Unit
        },
        hasAuthData = hasAuthData,
        responseIsEnabled = responseIsEnabled,
        isSnippetEnabled = false,
        hhtmSource = "main",
        onVacancyCardShown = { _, _, _ -> },
    )
}
