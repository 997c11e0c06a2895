/*
 * Tests the key skills editor's skills and the recommended skills together, inside a Toothpick
 * scope opened under the local-server app scope. Each case adds resumes and vacancies to the
 * server store and sends wishes to the recommendations feature, and where needed to the editor
 * feature. It then converts the aggregator's state to the screen's UI state and checks the groups
 * shown, the recommendation requests the server received and, in the last case, the refresh
 * analytics. An experiment switch chooses between a request on each update and one batch shown ten
 * at a time.
 */
package ru.hh.applicant.feature.resume.key_skills

import analytics.SentAnalytics
import app.apiconfig.ServerAppScope
import app.beltavex.di.BeltaVexModule
import dallenor.DalleNorParams
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.util.Date
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps
import ru.hh.applicant.feature.resume.key_skills.analytics.edit_key_skills.KeySkillsScreenAnalytics
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsAggregator
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsFeature
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter.KeySkillsUiConverter
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ServerStore
import skillsui.KeySkillsUiState
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The key skills editor's skills and the skills recommended to add from the server, as the
 * recommendations' module binds them and the editor's converter shows them.
 */
@RunWith(RobolectricTestRunner::class)
class KeySkillsRecommendationsTest {

    /**
     * The app scope with a local server, closed after each test.
     */
    private val app = ServerAppScope()

    /**
     * Records the analytics events the code sends; the paging case reads them.
     */
    @get:Rule
    val analytics = SentAnalytics()

    @After
    fun tearDown() {
        app.close()
        // Reinstalls experiments answering false for isExperimentEnabled, so the paging case's
        // switch does not carry into the next test.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    /** The editor's scope as the screen would open it: one editor and one recommendations feature. */
    private fun editorScope(resume: FullResumeInfo): Scope = app.let { _ ->
        toothpick.Toothpick.openScopes(ServerAppScope.APP_SCOPE, "KeySkillsTest").installModules(BeltaVexModule(), module {
            // Singletons in this scope, so each getInstance in a test returns the same feature the
            // wishes were sent to.
            bind<KeySkillsFeature>().singleton()
            bind<BeltaVexFeature>().singleton()
            bind<FullResumeInfo>().toInstance(resume)
            bind<ResumeConditions>().toInstance(ResumeConditions(emptyMap()))
            bind<KeySkillsParams>().toInstance(KeySkillsParams(fromWizard = false, moderationNotes = null))
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
            // Answers every verification request at once with Kotlin verified at ADVANCED and
            // nothing else.
            bind<SkillsVerificationsDeps>().toInstance(object : SkillsVerificationsDeps {
                override fun request(params: DalleNorParams) = CompletableFuture.completedFuture<DalleNorData?>(
                    DalleNorData(emptyList(), false, verifiedSkills = listOf(kotlinVerified))
                )
            })
        })
    }

    /**
     * The UI state as the converter maps the aggregator's current state, wrapped as a success.
     */
    private fun Scope.content(): KeySkillsUiState = getInstance(KeySkillsUiConverter::class.java)
        .mapToUiState(Resource.Success(getInstance(KeySkillsAggregator::class.java).state))

    @Test
    fun `the skills the vacancies ask for most are recommended beside the resume's, and one added leaves them`() {
        app.server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300"))
        // Counts across the three vacancies: Kotlin 3, Java 2, and Git, SQL and Docker 1 each.
        vacancy("1", "Kotlin", "Git", "SQL")
        vacancy("2", "Kotlin", "Java")
        vacancy("3", "Kotlin", "Java", "Docker")
        val scope = editorScope(FullResumeInfo(Date(0), id = "r1", skillSet = listOf("Git")))
        val editor = scope.getInstance(KeySkillsFeature::class.java)
        val recommendations = scope.getInstance(BeltaVexFeature::class.java)

        recommendations.accept(BeltaVexFeature.Wish.UpdateBeltaVex(listOf("Git"), fromRecommended = false))

        val shown = scope.content() as KeySkillsUiState.Content
        assertEquals(listOf("Git"), shown.groups.single().skillItems.map { it.name })
        // Git is already on the resume, so it is not recommended; the rest follow by count, Kotlin
        // 3 then Java 2, with SQL and Docker, one each, closing the list.
        assertEquals(listOf("Kotlin", "Java", "SQL", "Docker"), shown.verifiedGroup?.skillItems?.map { it.name })
        // Kotlin's rank comes from the verification deps bound above.
        assertEquals(VerificationLevelRank.ADVANCED, shown.verifiedGroup?.skillItems?.first()?.rank)

        // The editor adds Kotlin, and the recommendations are told that the new list came from a
        // recommendation.
        editor.accept(KeySkillsFeature.Wish.UpdateKeySkills(listOf("Git", "Kotlin"), isBlockedByObscenity = false, fromSuggest = false))
        recommendations.accept(BeltaVexFeature.Wish.UpdateBeltaVex(listOf("Git", "Kotlin"), fromRecommended = true))

        val added = scope.content() as KeySkillsUiState.Content
        // The added skill is listed before the resume's Git, and it leaves the recommendations.
        assertEquals(listOf("Kotlin", "Git"), added.groups.single().skillItems.map { it.name })
        assertEquals(listOf("Java", "SQL", "Docker"), added.verifiedGroup?.skillItems?.map { it.name })
        // One request for each update wish.
        assertEquals(2, app.server.store.requests.count { it == "POST /skills/recommended" })
    }

    @Test
    fun `nothing to recommend or a resume the server doesn't know fails the recommendations for good`() {
        app.server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300"))
        // With neither a skill nor a vacancy to go by, the server has nothing to recommend; the
        // reload that follows still leaves a Failure.
        val empty = editorScope(FullResumeInfo(Date(0), id = "r1")).getInstance(BeltaVexFeature::class.java)
        empty.accept(BeltaVexFeature.Wish.UpdateBeltaVex(emptyList(), fromRecommended = false))
        empty.accept(BeltaVexFeature.Wish.Reload(emptyList()))
        assert(empty.state.beltaVex is Resource.Failure)

        // A second scope whose resume r2 the server doesn't know, with only the recommendations'
        // module and the resume bound.
        val unknown = toothpick.Toothpick.openScopes(ServerAppScope.APP_SCOPE, "Unknown").apply {
            installModules(BeltaVexModule(), module { bind<FullResumeInfo>().toInstance(FullResumeInfo(Date(0), id = "r2")) })
        }.getInstance(BeltaVexFeature::class.java)
        unknown.accept(BeltaVexFeature.Wish.UpdateBeltaVex(emptyList(), fromRecommended = false))
        assert(unknown.state.beltaVex is Resource.Failure)
        // The three wishes across both features reached the server as two requests.
        assertEquals(2, app.server.store.requests.count { it == "POST /skills/recommended" })
    }

    @Test
    fun `with the new logic fifty come at once and each refresh shows the next ten, the first again after the last`() {
        // Turns the experiment switch on for this test; tearDown turns it off again.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to true))
        app.server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300"))
        val skills = (1..12).map { "Skill $it" }
        // Twelve skills in one vacancy, so the pages hold ten and then two.
        vacancy("1", *skills.toTypedArray())
        val scope = editorScope(FullResumeInfo(Date(0), id = "r1"))
        val recommendations = scope.getInstance(BeltaVexFeature::class.java)
        fun shown() = (scope.content() as KeySkillsUiState.Content).verifiedGroup?.skillItems?.map { it.name }

        val tracker = scope.getInstance(KeySkillsScreenAnalytics::class.java)

        recommendations.accept(BeltaVexFeature.Wish.UpdateBeltaVex(emptyList(), fromRecommended = false))
        // The reloads page through the kept batch: the second page shows Skill 11 and Skill 12,
        // the third the first ten again, and the server saw one request.
        assertEquals(skills.take(10), shown())
        tracker.trackKeySkillsRefresh()
        recommendations.accept(BeltaVexFeature.Wish.Reload(emptyList()))
        assertEquals(skills.drop(10), shown())
        tracker.trackKeySkillsRefresh()
        recommendations.accept(BeltaVexFeature.Wish.Reload(emptyList()))
        assertEquals(skills.take(10), shown())
        assertEquals(1, app.server.store.requests.count { it == "POST /skills/recommended" })
        // The refresh tells the page it goes to: the second, then the first again.
        assertEquals(listOf("2", "1"), analytics.sent.filter { it["event"] == "resume_key_skills_refresh" }.map { it["pageTo"] })
    }

    /**
     * Every vacancy shares the area, employer and date; only the id and the skills vary.
     */
    private fun vacancy(id: String, vararg skills: String) = app.server.store.addVacancy(
        ServerStore.Vacancy(id, "Developer $id", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300", keySkills = skills.toList())
    )

    private companion object {
        // The one skill the verification deps report as verified.
        val kotlinVerified = SmallVerifiableSkill("1", "Kotlin", null, listOf(VerificationLevel(VerificationLevelRank.ADVANCED)))
    }
}
