/*
 * Renders VacancyCard and its brand-cover cell in a real ComposeView inside a FragmentActivity
 * under Robolectric. It then walks the unmerged semantics tree to read the shown texts and to
 * click nodes by test tag. Each listener appends a short string naming the call and the ids it
 * received to calls, so the tests check which callbacks fired and in what order. card builds one
 * fixed vacancy with id 42 and varies only the applicant status. That status decides whether the
 * response, contacts or chat buttons and a status label show.
 */
package ru.hh.shared.core.vacancy.card.ui.components

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.applicant.ApplicantStatus
import app.vacancy.VacancyCardHeaderUiModel
import cardbody.VacancyCardBodyUiModel
import employer.EmployerRatingUiModel
import employer.VacancyCardEmployerUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

@RunWith(RobolectricTestRunner::class)
class VacancyCardTest {

    /**
     * Shared by all the listeners and the brand-cover callback.
     */
    private val calls = mutableListOf<String>()

    /**
     * The listeners ignore most parameters and keep only the id plus a flag, a URL or the chat
     * ids.
     */
    private val listeners = VacancyCardClickListeners(
        onVacancyCardClicked = { calls += "card ${it.vacancyId}" },
        onVacancyCardLongClicked = {},
        onFavoriteIconClicked = { id, isFavorite, _, _ -> calls += "favorite $id $isFavorite" },
        onResponseClicked = { id, _, _, _, url, _, _, _, _, _ -> calls += "response $id $url" },
        onContactsClicked = { id, _, _, _, _ -> calls += "contacts $id" },
        onChatClicked = { chats -> calls += "chat ${chats.map { it.id }}" },
        onErrorCellClick = {},
        onSkillsMatchShown = { calls += "skills shown" },
    )

    @Test
    fun `the card shows the vacancy, its employer and its tags, and its buttons reach the listeners`() {
        // No specific status, with both the response and the contacts buttons turned on.
        val root = show(card(ApplicantStatus.NoSpecificStatus(showResponseButton = true, showContactsButton = true)))

        val texts = root.texts()
        listOf(
            "Android developer", "от 200 000 ₽", "Сейчас смотрят 5 человек", "ООО Ромашка", "4.5 · 10 отзывов",
            "Москва, Арбатская", "Опыт 1–3 года", "Вахта", "Премиум", "Совпадение навыков 80%", "Удалёнка",
            "Работодатель сейчас в сети", "Опубликовано вчера", "Откликнуться", "Контакты",
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // The skills callback fires on display with no click, so it is removed from calls before
        // the click order is compared.
        assertTrue("skills shown" in calls)

        root.click("vacancy_card__favorite_button")
        root.click("vacancy_card__response_button")
        root.click("vacancy_card__contacts_button")
        root.click("vacancy_card__vacancy_card")
        // Clicks are expected to reach the listeners in click order, with favourite passing false
        // as isFavorite and response passing the vacancy URL.
        assertEquals(
            listOf("favorite 42 false", "response 42 https://hh.test/vacancy/42", "contacts 42", "card 42"),
            calls - "skills shown",
        )
    }

    @Test
    fun `after a response the card shows the status and the chat instead of the response buttons`() {
        val root = show(card(ApplicantStatus.ApplicantResponded(showChatButton = true)))

        assertTrue("Вы откликнулись" in root.texts())
        // find returns null when no node carries the tag, so this asserts the response button is
        // absent once the applicant has responded.
        assertNull(root.find { it.tag == "vacancy_card__response_button" })
        root.click("vacancy_card__chat_button")
        // ChatInfo("7") reaches the chat listener and is recorded by id as "[7]".
        assertEquals("chat [7]", calls.last())

        // A second show builds a new activity and ComposeView; the view field then points to that
        // newer one.
        val rejected = show(card(ApplicantStatus.Rejected))
        assertTrue("Отказ" in rejected.texts())
        assertNull(rejected.find { it.tag == "vacancy_card__chat_button" })
    }

    @Test
    fun `a card under a brand cover reports the cover shown, and hiding the cover leaves the card`() {
        // The cover is given no images and only a colour, and it wraps the archived card.
        val cell = VacancyCardUiComposeModel(
            card(ApplicantStatus.Archived).copy(onBrandCoverShown = { calls += "cover shown" }),
            BrandVacancyCoverUiModel(null, null, 0xFF336699.toInt(), null),
        )
        val root = showContent { cell.Content(androidx.compose.ui.Modifier) }
        // The cell's key is the vacancy id.
        assertEquals("42", cell.key)
        assertTrue("cover shown" in calls)

        root.click("vacancy_card__brand_cover_hide")
        // After the click the tree is read again from the Compose root instead of reusing the
        // earlier node.
        val after = (view!!.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertNull(after.find { it.tag == "vacancy_card__brand_cover" })
        assertTrue("Android developer" in after.texts())
    }

    private fun card(status: ApplicantStatus) = VacancyCardUiModel(
        vacancyId = "42",
        withoutMargin = false,
        isVacancyReadByApplicant = false,
        vacancyCardHeaderUiModel = VacancyCardHeaderUiModel("Сейчас смотрят 5 человек", "Android developer", "от 200 000 ₽", false, false),
        vacancyCardEmployerUiModel = VacancyCardEmployerUiModel(
            "ООО Ромашка", emptyList(), "Москва", listOf(ru.hh.shared.core.vacancy.card.ui.model.employer.MetroUiModel("Арбатская", null)),
            null, false, false, EmployerRatingUiModel("4.5", "· 10 отзывов"),
        ),
        vacancyCardBodyUiModel = VacancyCardBodyUiModel(
            80, "Опыт 1–3 года", null, listOf("Удалёнка"), null, true, true, true, "Опубликовано вчера",
        ),
        vacancyStatusUiModel = status,
        vacancyCardClickListeners = listeners,
        vacancyCardClickModel = VacancyCardClickModel.EMPTY.copy(
            vacancyCardClickData = VacancyCardClickModel.EMPTY.vacancyCardClickData.copy(vacancyId = "42", vacancyUrl = "https://hh.test/vacancy/42"),
            chats = listOf(ChatInfo("7")),
        ),
        onVacancyCardShown = { _, _, _ -> },
    )

    /**
     * The last ComposeView shown, kept so a test can read its tree again after a click.
     */
    private var view: ComposeView? = null

    private fun show(model: VacancyCardUiModel): SemanticsNode = showContent { VacancyCard(model) }

    /**
     * Wraps the content in AlrorixTheme; the looper idles before measuring so composition runs,
     * and again afterwards so work posted during layout also runs.
     */
    private fun showContent(content: @androidx.compose.runtime.Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { view = it }
        activity.setContentView(view)
        view.setContent { AlrorixTheme { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        val owner = view.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.click(tag: String) {
        // The !! makes the test fail when no node has the tag or the node has no click action;
        // idling afterwards lets the click's effects settle.
        find { it.tag == tag }!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Preorder: a node comes before its descendants, so find returns the topmost match.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? = findAll(predicate).firstOrNull()

    /**
     * A node's Text property holds a list of strings, and all of them are flattened into one list.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
