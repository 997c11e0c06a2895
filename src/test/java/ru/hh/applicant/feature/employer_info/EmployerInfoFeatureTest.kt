/*
 * Builds EmployerInfoFeature by hand from EmployerInfoActor and EmployerInfoReducer. The
 * EmployerApi knows only employer e5, the HiddenSource records hidden ids in a list, and
 * trampoline schedulers finish each wish before accept returns. The tests check the action menu
 * that signed-in and guest users are offered, how hiding, a sent complaint and a failed restore
 * change it, and the state left by a failed load. The fields hidden and restoreFails are shared
 * with the sources built in feature, so a test can switch on failure midway.
 */
package ru.hh.applicant.feature.employer_info

import deps.AreaSource
import deps.AuthSource
import deps.AutoSearchSource
import deps.HiddenSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.employer_info.data.EmployerApi
import ru.hh.applicant.feature.employer_info.data.EmployerInfoRepository
import ru.hh.applicant.feature.employer_info.data.EmployerTypeRepository
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoActor
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature.Wish
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoReducer
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import ru.hh.shared.core.network.model.employer.FullEmployerNetwork
import ru.hh.shared.core.network.model.employer.mappers.FullEmployerConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import state.check.ConnectionStateCheck

@RunWith(RobolectricTestRunner::class)
class EmployerInfoFeatureTest {

    /**
     * Ids hidden through the HiddenSource; a successful restore removes them again.
     */
    private val hidden = mutableListOf<String>()
    /**
     * When true, restoreEmployer fails with IOException instead of removing the id.
     */
    private var restoreFails = false

    @Test
    fun `a signed-in applicant's menu offers the autosearch, hiding and the complaint, hiding is told, the complaint sent is no more offered, a failed action is told and changes nothing`() {
        val feature = feature(isAuthorized = true)
        // Subscribed before any wish, so every news is recorded in order.
        val news = feature.news.let { io.reactivex.Observable.wrap(it) }.test()
        feature.accept(Wish.Load("e5", null))
        feature.accept(Wish.OpenMenu)
        assertEquals(
            listOf(EmployerActionItem.SHARE, EmployerActionItem.SUBSCRIBE, EmployerActionItem.HIDE, EmployerActionItem.COMPLAIN),
            feature.state.actionDialog,
        )

        // After hiding and a sent complaint, the reopened menu shows RESTORE in place of HIDE and
        // no longer has COMPLAIN.
        feature.accept(Wish.SelectAction(EmployerActionItem.HIDE))
        feature.accept(Wish.ComplaintSent)
        feature.accept(Wish.OpenMenu)
        assertEquals(listOf("e5"), hidden)
        assertEquals(listOf(EmployerActionItem.SHARE, EmployerActionItem.SUBSCRIBE, EmployerActionItem.RESTORE), feature.state.actionDialog)

        // The restore that follows fails: the employer stays blacklisted, no action stays
        // selected, and an Error news follows the earlier HiddenChanged(true).
        restoreFails = true
        feature.accept(Wish.SelectAction(EmployerActionItem.RESTORE))
        assertTrue(feature.state.employer!!.isBlacklisted)
        assertEquals(null, feature.state.selectedAction)
        assertEquals(EmployerInfoFeature.News.HiddenChanged(true), news.values()[0])
        assertTrue(news.values()[1] is EmployerInfoFeature.News.Error)
    }

    @Test
    fun `a guest's menu offers only sharing, and an employer that fails to load leaves the page with the failure`() {
        val feature = feature(isAuthorized = false)
        feature.accept(Wish.Load("e5", 3))
        feature.accept(Wish.OpenMenu)
        assertEquals(listOf(EmployerActionItem.SHARE), feature.state.actionDialog)
        // EmployerTypeRepository turns the company type into this label from the app's resources.
        assertEquals("Прямой работодатель", feature.state.typeLabel)
        // The count is 1, from the employer's openVacancies, not the 3 passed with Load.
        assertEquals(1, feature.state.vacanciesCount)

        val failing = feature(isAuthorized = false)
        // e404 is not e5, so the API fails with IOException; the state keeps the error, has no
        // employer and has stopped loading.
        failing.accept(Wish.Load("e404", 3))
        assertTrue(failing.state.error is IOException)
        assertEquals(null, failing.state.employer)
        assertEquals(false, failing.state.isLoading)
    }

    private fun feature(isAuthorized: Boolean): EmployerInfoFeature {
        val app = RuntimeEnvironment.getApplication()
        val api = object : EmployerApi {
            // Only e5 loads; any other id fails with IOException.
            override fun getEmployer(employerId: String, withComplaintAboutEmployer: Boolean): Single<FullEmployerNetwork> =
                if (employerId == "e5") {
                    Single.just(FullEmployerNetwork(id = "e5", name = "Fast delivery", type = "company", openVacancies = 1))
                } else {
                    Single.error(IOException("not found"))
                }
        }
        val hiddenSource = object : HiddenSource {
            // Completable.fromAction changes the list only on subscription, so hidden reflects
            // completed actions only.
            override fun hideEmployer(employerId: String) = Completable.fromAction { hidden += employerId }
            override fun restoreEmployer(employerId: String) =
                if (restoreFails) Completable.error(IOException("failed")) else Completable.fromAction { hidden -= employerId }
        }
        // The AuthSource answers isAuthorized with the given flag, and the schedulers return
        // trampoline for io and ui, so the actor runs on the calling thread.
        val actor = EmployerInfoActor(
            EmployerInfoRepository(api, FullEmployerConverter()),
            ConnectionStateCheck(app),
            fake<AuthSource>("isAuthorized" to isAuthorized),
            fake<AutoSearchSource>(),
            fake<AreaSource>(),
            fake<SchedulersProvider>("io" to Schedulers.trampoline(), "ui" to Schedulers.trampoline()),
            EmployerTypeRepository(ResourceSourceImpl(app)),
            hiddenSource,
        )
        return EmployerInfoFeature(actor, EmployerInfoReducer())
    }
}
