/*
 * Tests the articles list feature against a local ApplicantServer: the preview stream, the article
 * count, the preview's Compose content, and the full list screen with paging. init points the API
 * host at the server and installs the app scope. That scope holds the API modules, the feature's
 * deps, a navigation dispatcher the test listens to, and a fixed data source name and base URL.
 * Compose content is hosted in Robolectric activities and read through its semantics tree, with
 * the main looper idled between steps. tearDown destroys those activities, resets Toothpick,
 * clears the host property and closes the server.
 */
package ru.hh.applicant.feature.articles_list

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.articles.di.bindArticlesListDeps
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.articles_list.facade.ArticlesListFacade
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesPreviewComposeLoadingUiModel
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesPreviewComposeUiModel
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ArticlesListTest {

    /**
     * Started per test instance; each test adds its articles to the store before using the facade.
     */
    private val server = ApplicantServer().start()

    /**
     * Navigation events from a card tap are read from this dispatcher.
     */
    private val navigation = RootNavigationDispatcher()

    /**
     * Every activity a test builds is kept here, so tearDown can pause, stop and destroy it.
     */
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

    init {
        // Points the API host at the local server before the scope is built; tearDown clears it
        // again.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bindArticlesListDeps()
                bind<RootNavigationDispatcher>().toInstance(navigation)
                // Both the data source name and the base URL are site.example, the host the first
                // test expects in the opened article URL.
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    override fun getDataSourceName() = "site.example"
                })
                bind<UriSourceDeps>().toInstance(object : UriSourceDeps {
                    override fun getBaseUrl() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        activities.forEach { it.pause().stop().destroy() }
        // Idling after destroy runs the main-looper work that the teardown posted, before the
        // scope is reset.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * Adds one article per code under the topic, with a title, caption and image URL derived from
     * the code; the preview expects the last added article first.
     */
    private fun addArticles(topic: String, vararg codes: String) = codes.forEach {
        server.store.addArticle(ServerStore.Article(it, topic, "Title $it", "Caption $it", "${server.url}images/$it.png"))
    }

    @Test
    fun `the preview shows a topic's three newest articles from the server and a tap opens the article`() {
        addArticles("career", "a1", "a2", "a3", "a4")
        addArticles("other", "b1")
        val api = ArticlesListFacade().api
        // Subscribed before the tap, so the browser navigation is captured.
        val opened = TestObserver<Pair<Int, Any>>().also { navigation.observeNavigationEvents().subscribe(it) }

        // toList collects every emitted state; the first must be Loading and the second Success.
        val states = api.loadArticlesPreview("career").toList().blockingGet()

        // The loading placeholder already holds three cards, the same number as the preview.
        assertEquals(3, (states[0] as Resource.Loading).value.let { it as ArticlesPreviewComposeLoadingUiModel }.count)
        val preview = (states[1] as Resource.Success).value as ArticlesPreviewComposeUiModel
        // Of a1 to a4, only the newest three come back as a4, a3, a2; b1 belongs to another topic
        // and is left out.
        assertEquals(listOf("a4", "a3", "a2"), preview.articles.map { it.id })
        // The count covers all four career articles, not only the three in the preview.
        assertEquals(4, api.loadArticlesCount("career").blockingGet())

        val root = showContent { preview.Content(androidx.compose.ui.Modifier) }
        assertTrue("Title a3" in root.texts())
        // Tag index 1 is the second card, a3 in the order a4, a3, a2, so the opened URL ends with
        // a3.
        root.click("articles_list_card_1")
        val browser = opened.values().single().second as RootNavigation.Destination.BrowserRoute
        assertEquals("https://site.example/article/a3", browser.params.url)
    }

    @Test
    fun `a topic without articles gives no preview, and a failed load one error`() {
        addArticles("other", "b1")
        val api = ArticlesListFacade().api

        // With no career articles, the last state is Resource.Empty.
        assertEquals(Resource.Empty, api.loadArticlesPreview("career").blockingLast())

        // Closing the server makes the next load fail with the facade's own message.
        server.close()
        val failure = api.loadArticlesPreview("career").blockingLast() as Resource.Failure
        assertEquals("Error load articles preview", failure.exception.message)
    }

    @Test
    fun `the list screen shows the topic's title and articles, the next page once scrolled to the end`() {
        // Adds 21 articles, a1 to a21, so the newest, a21, comes first, and the loop below scrolls
        // until a1 appears.
        addArticles("career", *Array(21) { "a${it + 1}" })
        addArticles("other", "b1")
        val fragment = ArticlesListFacade().api.createScreen(ArticlesListParams("career", "Career articles")).createFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also(activities::add).get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var texts = emptyList<String>()
        // Polls for up to 30 seconds so background loading can finish; each round sleeps in real
        // time and advances the main looper by 50 ms.
        val loaded = System.nanoTime() + 30_000_000_000
        while ("Title a21" !in texts && System.nanoTime() < loaded) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            texts = semantics(fragment.requireView() as ComposeView).texts()
        }
        assertTrue("Career articles" in texts)
        // The first title on screen is the newest article.
        assertEquals("Title a21", texts.first { it.startsWith("Title") })

        val end = System.nanoTime() + 30_000_000_000
        while ("Title a1" !in texts && System.nanoTime() < end) {
            semantics(fragment.requireView() as ComposeView).findAll { it.config.getOrNull(SemanticsProperties.TestTag) == "articles_list_lazy_list" }
                .single().config[SemanticsActions.ScrollToIndex].action!!.invoke(19)
            Thread.sleep(20)
            texts = semantics(fragment.requireView() as ComposeView).texts()
        }
        assertTrue("Title a1" in texts)
    }

    /**
     * Hosts the content in a new activity inside AlrorixTheme and returns its laid-out semantics
     * root.
     */
    private fun showContent(content: @androidx.compose.runtime.Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also(activities::add).get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { AlrorixTheme { content() } }
        return semantics(view)
    }

    /**
     * Idles, forces measure and layout, then idles again so the tree reflects pending work; the
     * ComposeView's first child is cast to RootForTest to reach its semantics owner.
     */
    private fun semantics(view: ComposeView): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idle()
        val owner = view.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Clicks the first clickable node inside the first node with the tag, then idles so the
     * click's effects run.
     */
    private fun SemanticsNode.click(tag: String) {
        findAll { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.first()
            .findAll { it.config.getOrNull(SemanticsActions.OnClick) != null }.first()
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first over the unmerged tree, each node before its children.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    /**
     * Flattens the Text property of every node, so one node can add several strings.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
