package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import android.content.Context
import android.os.Looper
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The auto response list over the app's own mediator (`AutoResponseDepsImpl`, bound by the app's feature module).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class AutoResponseListAppTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the list's responses go to the home's negotiations tab`() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val controller = Robolectric.buildActivity(ApplicantRootActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val stack = object : StackNavContainer {
            override var navigationState = StackState(emptyList())
            override fun dispatch(action: StackAction) {
                navigationState = action.reduce(navigationState)
            }
        }
        val viewModel = AutoResponseFacade().createScope().openSubScope("AutoResponseListAppTest")
            .installModules(module { bind<StackNavContainer>().withName("auto_response_stack_nav_container").toInstance(stack) })
            .getInstance(AutoResponseListViewModel::class.java)

        viewModel.onNegotiationsClick(false)
        shadowOf(Looper.getMainLooper()).idle()

        val home = controller.get().supportFragmentManager.findFragmentById(R.id.root_container) as HomeFragment
        assertEquals(listOf("home__tab_negotiations"), home.childFragmentManager.fragments.filter { !it.isHidden }.map { it.tag })
        controller.pause().stop().destroy()
    }
}
