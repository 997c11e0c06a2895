package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job

import analytics.SentAnalytics
import app.apiconfig.ServerAppScope
import io.reactivex.Completable
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import position.ForbiddenPosition
import resume.builder.view.ResumeBuilderView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenViewModel
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The any-job screen's view model in the scope its screen opens (the builder's view bound as the
 * builder's host would bind it), against the server's position suggestions.
 */
@RunWith(RobolectricTestRunner::class)
class AnyJobScreenViewModelTest {

    private val app = ServerAppScope()

    @get:Rule
    val analytics = SentAnalytics()

    private val saved = mutableListOf<Pair<Any?, Any?>>()
    private val loaded = mutableListOf<Any?>()
    private var saveResult: Completable = Completable.complete()

    /** The builder's host: it keeps what the screen saves and the resume handed back. */
    private val builderView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeBuilderView::class.java)) { _, method, args ->
        when (method.name) {
            "saveResumePositions" -> saveResult.doOnComplete { saved += args[0] to args[1] }
            "onResumeLoaded" -> loaded.add(args[0]).let { Unit }
            else -> null
        }
    } as ResumeBuilderView

    private val resume = FullResumeInfo(Date(0), id = "r1", positionInfo = PositionInfo(title = "Courier"))

    @After
    fun tearDown() {
        app.close()
    }

    private fun viewModel(created: Int = 1, forbidden: List<String> = emptyList(), max: Int? = null): AnyJobScreenViewModel {
        listOf("Courier", "Foot courier", "Bicycle courier", "Driver", "Taxi driver").forEachIndexed { i, name ->
            app.server.store.addPosition(ServerStore.Position("$i", name, listOf("r$i" to "Role $i")))
        }
        val params = AnyJobScreenParams(resume, created, forbidden, max, null)
        return Toothpick.openScopes(ServerAppScope.APP_SCOPE, "AnyJob").installModules(module {
            bind<AnyJobScreenFeature>().singleton()
            bind<AnyJobScreenViewModel>().singleton()
            bind<AnyJobScreenParams>().toInstance(params)
            bind<ResumeBuilderView>().toInstance(builderView)
        }).getInstance(AnyJobScreenViewModel::class.java)
    }

    private fun AnyJobScreenViewModel.items() = currentUiState().items.map { it as SelectItem.Data }

    @Test
    fun `positions like the resume's and those found are picked, and going on makes a resume for each`() {
        val model = viewModel()
        val events = mutableListOf<AnyJobScreenEvent>()
        model.singleEventsObservable.subscribe { events += it }
        model.onAttach()

        assertEquals(listOf("Foot courier", "Bicycle courier"), model.items().map { it.id })
        model.onSearchValueChange("driver")
        assertEquals(listOf("Driver", "Taxi driver"), model.items().map { it.id })
        model.onSelectPosition("Taxi driver", true)
        model.onSearchValueChange("loader")
        assertEquals(listOf("Loader"), model.items().map { it.id })
        model.onSelectPosition("Loader", true)
        model.onSearchValueChange("")
        model.onSelectPosition("Foot courier", true)
        // Picked ones the suggestions lack come first, the last picked on top.
        assertEquals(listOf("Loader", "Taxi driver", "Foot courier", "Bicycle courier"), model.items().map { it.id })
        assertEquals(listOf(true, true, true, false), model.items().map { it.checked })
        assert(model.currentUiState().isSaveEnabled)

        model.cloneResumes()
        assertEquals(
            listOf("r1" to listOf(ForbiddenPosition("Taxi driver", listOf("r4")), ForbiddenPosition("Loader", emptyList()), ForbiddenPosition("Foot courier", listOf("r1")))),
            saved,
        )
        assertEquals(
            listOf("Taxi driver,Loader,Foot courier"),
            analytics.sent.filter { it["event"] == "professional_role_multiselect" }.map { it["value"] },
        )
        assertEquals(listOf(AnyJobScreenEvent.ResumeSelectedEvent("r1"), AnyJobScreenEvent.CloseEvent), events.filterNot { it is AnyJobScreenEvent.MessageEvent })
        model.updateResume(resume)
        assertEquals(listOf(resume), loaded)
    }

    @Test
    fun `twenty resumes at most, a forbidden or too long text is not offered, and a failed save keeps the screen`() {
        val model = viewModel(created = 18, forbidden = listOf("loader"), max = 10)
        val events = mutableListOf<AnyJobScreenEvent>()
        model.singleEventsObservable.subscribe { events += it }
        model.onAttach()

        model.onSelectPosition("Foot courier", true)
        model.onSelectPosition("Bicycle courier", true)
        model.onSearchValueChange("driver")
        assertEquals(listOf(false, false), model.items().map { it.enabled })
        model.onSearchValueChange("")
        assertEquals(listOf(true, true), model.items().map { it.enabled })
        model.onSelectPosition("Bicycle courier", false)
        model.onSearchValueChange("driver")
        assertEquals(listOf(true, true), model.items().map { it.enabled })

        model.onSearchValueChange("loader")
        assertEquals(emptyList<String>(), model.items().map { it.id })
        model.onSearchValueChange("delivery manager")
        assertEquals(emptyList<String>(), model.items().map { it.id })

        model.onSearchValueChange("")
        saveResult = Completable.error(IllegalStateException("offline"))
        model.cloneResumes()
        assertEquals(emptyList<Any>(), saved)
        assertEquals(listOf("offline"), events.map { (it as AnyJobScreenEvent.ErrorEvent).error.message })
        assert(model.currentUiState().isSaveEnabled)
    }
}
