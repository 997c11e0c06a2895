package ru.hh.applicant.feature.hh_pro.info.presentation.container

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proinfo.ProInfoRequestIds
import ru.hh.android._mediator.hh_pro.bindBeldeLiaDeps
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.android.feature.root.RootNavigation.Destination.BrowserRoute
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The HH PRO screen pays for the offered tariff: subscribing opens the tariff's payment page in the app's browser,
 * and the order that page reports back is checked on the server until HH PRO is on.
 */
@RunWith(RobolectricTestRunner::class)
class BeldeLiaInfoContainerFragmentTest {

    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        store.proTariff = ServerStore.ProTariff(id = "t1", price = "990 ₽")
    }
    private val app = openUserScope("AppScope", server).apply {
        installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            ConfigModule(), RootNavigationModule(), module {
                bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResumeListPaginationFeature>().singleton()
                bindBeldeLiaDeps()
            })
    }

    @After
    fun tearDown() = closeUserScope("AppScope", server)

    @Test
    fun `subscribing opens the payment page, and a paid order it reports back turns HH PRO on`() {
        app.getInstance(ApplicantAuthInteractor::class.java).login("anna", "secret").blockingAwait()
        val opened = app.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BeldeLiaInfoContainerFragment.newInstance(BeldeLiaParams())).commitNow()
        val screen = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as LinearLayout }
        val text = screen.getChildAt(0) as TextView
        awaitText(text, "Подписка: 990 ₽")

        (screen.getChildAt(1) as Button).performClick()
        shadowOf(getMainLooper()).idle()
        val page = (opened.values().map { it.second }.single { it is BrowserRoute } as BrowserRoute).params.url
        assertTrue(page, page.startsWith("${server.url}payment/pro?orderCode=pro-1"))

        server.store.payProOrder("pro-1")
        val result = BeldeLiaInfoFeatureFacade().api().parsePaymentResult("$page&state=WaitingPayment")
        app.getInstance(RootSmartRouter::class.java).sendResult(ProInfoRequestIds.HH_PRO_INFO, result)
        awaitText(text, "HH PRO is on")
        assertEquals(View.GONE, screen.getChildAt(1).visibility)
    }

    @Test
    fun `an order the payment page reports as failed is not checked, and says so`() {
        app.getInstance(ApplicantAuthInteractor::class.java).login("anna", "secret").blockingAwait()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BeldeLiaInfoContainerFragment.newInstance(BeldeLiaParams())).commitNow()
        val text = ((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as LinearLayout)
            .getChildAt(0) as TextView

        val result = BeldeLiaInfoFeatureFacade().api().parsePaymentResult("${server.url}payment/pro?orderCode=pro-9&state=Error")
        app.getInstance(RootSmartRouter::class.java).sendResult(ProInfoRequestIds.HH_PRO_INFO, result)

        awaitText(text, "The payment did not go through")
        assertTrue(server.store.requests.none { "check_order_status" in it })
    }

    @Test
    fun `an active subscription is cancelled on the server, and HH PRO is offered again`() {
        server.store.payProOrder(server.store.startProPayment("t1"))
        app.getInstance(ApplicantAuthInteractor::class.java).login("anna", "secret").blockingAwait()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BeldeLiaInfoContainerFragment.newInstance(BeldeLiaParams())).commitNow()
        val screen = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as LinearLayout
        awaitText(screen.getChildAt(0) as TextView, "HH PRO is on")

        screen.getChildAt(2).performClick()

        awaitText(screen.getChildAt(0) as TextView, "Подписка: 990 ₽")
        assertTrue(server.store.requests.toString(), server.store.requests.any { it.endsWith("/beldelia/subscriptions/sub-pro-1/cancel") })
        assertEquals(View.GONE, screen.getChildAt(2).visibility)
    }

    private fun awaitText(view: TextView, expected: String) {
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            if (view.text.toString() == expected) return
            Thread.sleep(50)
        }
        assertEquals(expected, view.text.toString())
    }
}
