/*
 * Checks the publish-success dialog's UI model for four publication events. The events differ in
 * kind, in whether the resume auto-hides, in whether visibility is available and in whether the
 * resume is in the loaded list. The test signs a user in on the test server, adds a resume with a
 * count of similar vacancies and loads the resume list into a pagination feature that the
 * converter reads. convert() builds the converter from a single event with stub deps, a country
 * host source and real Android resources, then returns its model. Each assertion compares the
 * whole model.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import app.apiconfig.ServerApi
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import publishsources.PublishSuccessDeps
import ru.hh.applicant.core.model.resume.AutoHideResume
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.PublishSuccessUiModel
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ServerStore

/** The dialog's texts and buttons by the publication's kind, the resume's auto-hide and the resume list's count. */
@RunWith(RobolectricTestRunner::class)
class ResumePublishSuccessUiConverterTest {

    private val api = ServerApi()
    /**
     * The converter reads the resume list from this feature, so the list must be loaded before
     * convert() runs.
     */
    private val resumes = ResumeListPaginationFeature(api.builder)

    @After
    fun tearDown() = api.close()

    @Test
    fun `each kind of publication gets its texts, and only a completion shows the list's suitable vacancies`() {
        // The user signs in before the list is loaded, so the resume request runs as that user.
        api.server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        // 12 similar vacancies is the count that should reappear in the completion texts.
        api.server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300", similarVacancies = 12))
        resumes.loadResumes().blockingGet()
        val resume = FullResumeInfo(Date(0), id = "r1")
        // The auto-hide setting is what sets the hide-warning text in the second case.
        val hiding = resume.copy(autoHideResume = AutoHideResume("week", "a week"))

        assertEquals(
            PublishSuccessUiModel("Резюме опубликовано", false, null, true, "Теперь работодатели на jobsite.example видят ваше резюме", "Подходящих вакансий: 12", "Понятно"),
            convert(ResumePublicationEvent.AfterCompletion(resume), visibility = false),
        )
        assertEquals(
            PublishSuccessUiModel(
                "Резюме опубликовано", true, "Резюме скроется, если вы долго не будете заходить на сайт", false,
                "Работодатели на jobsite.example видят ваше резюме, пока оно не скроется само", null, "Понятно",
            ),
            convert(ResumePublicationEvent.AfterCompletion(hiding.copy(id = "r2")), visibility = true),
        )
        assertEquals(
            PublishSuccessUiModel(
                "Резюме исправлено и опубликовано", false, "Резюме скроется, если вы долго не будете заходить на сайт", true,
                "Резюме снова видно работодателям на arg", "Подходящих вакансий: 12", "Понятно",
            ),
            convert(ResumePublicationEvent.AfterFlexCorrection(resume), visibility = true),
        )
        assertEquals(
            PublishSuccessUiModel("Изменения сохранены", true, null, true, "Резюме обновлено и поднято в поиске", "Подборка вакансий обновлена", "Хорошо"),
            convert(ResumePublicationEvent.AfterSimpleEdit(hiding), visibility = false),
        )
    }

    private fun convert(event: ResumePublicationEvent, visibility: Boolean): PublishSuccessUiModel {
        // Only visibility changes between calls. Renewal is off, the geo permission is absent and
        // the correction argument is fixed.
        val deps = object : PublishSuccessDeps {
            override fun isRenewalEnabled() = false
            override fun isVisibilityAvailable() = visibility
            override fun flexCorrectionArg() = "arg"
            override val hasGeoPermission = false
        }
        // The name this host source returns is the one the completion texts mention.
        val host = CountryHostSource(object : DataSourceDeps {
            override fun getDataSourceName() = "jobsite.example"
        })
        // ResourceSourceImpl over the Robolectric application resolves the real string resources,
        // so the expected texts are the app's own.
        return ResumePublishSuccessUiConverter(resumes, ResumePublishSuccessParams(event), host, ResourceSourceImpl(RuntimeEnvironment.getApplication()), deps)
            .toUiModel()
    }
}
