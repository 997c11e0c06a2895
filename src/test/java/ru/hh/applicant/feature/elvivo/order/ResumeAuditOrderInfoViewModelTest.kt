/*
 * Builds ResumeAuditOrderInfoViewModel in a Toothpick child scope of ServerAppScope. The scope
 * gets ApplicantServiceOrderModule, resume-audit params, the Robolectric application context and a
 * navigation that does nothing. The test copies the comment twice. While the order is only
 * scheduled, the clipboard stays empty. After the store finishes the order and onRetryClick
 * reloads it, the copy yields the comment with its HTML tags removed.
 */
package ru.hh.applicant.feature.elvivo.order

import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.apiconfig.ServerAppScope
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import order.ApplicantServiceOrderModule
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.ResumeAuditOrderInfoViewModel
import ru.hh.shared.core.ui.framework.navigation.Screen2
import server.ServerStore
import serviceresult.ServiceResult
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.context.ContextProvider

/**
 * The resume audit order screen's view model: the expert's comment is copied as plain text once
 * the audit is done, and not before.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeAuditOrderInfoViewModelTest {

    /**
     * Holds the application scope and its server; tearDown closes it after each test.
     */
    private val app = ServerAppScope()

    @After
    fun tearDown() = app.close()

    @Test
    fun `the done audit's comment is copied as plain text`() {
        val store = app.server.store
        store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        store.signIn("user", "secret")
        val code = store.startServiceOrder(990.0).also { store.payServiceOrder(it) }
        store.scheduleServiceOrder(code, "2026-12-20")
        // The clipboard is read through the same application context the view model receives, so
        // both use one clipboard.
        val context = RuntimeEnvironment.getApplication() as Context
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val viewModel = Toothpick.openScopes(ServerAppScope.APP_SCOPE, "order").apply {
            installModules(
                ApplicantServiceOrderModule(),
                module {
                    bind<ApplicantServiceOrderParams>().toInstance(ApplicantServiceOrderParams(ApplicantServiceId.RESUME_AUDIT, code))
                    // An anonymous ContextProvider that hands out the Robolectric application.
                    bind<ContextProvider>().toInstance(object : ContextProvider { override val context = context })
                    bind<ApplicantServiceOrderNavigation>().toInstance(NoNavigation)
                },
            )
        }.getInstance(ResumeAuditOrderInfoViewModel::class.java)

        viewModel.copyCommentToClipboard()
        // The order is scheduled but not finished, so there is no comment and nothing reaches the
        // clipboard.
        assertFalse(clipboard.hasPrimaryClip())

        store.finishServiceOrder(code, "<p>Good <b>resume</b></p>")
        // onRetryClick makes the view model reload the order, which picks up the finished state
        // from the store.
        viewModel.onRetryClick()
        viewModel.copyCommentToClipboard()
        assertEquals("Good resume", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
    }

    /**
     * Its observables never emit and its actions do nothing. createObroLiaScreen throws, so the
     * test fails if the view model tries to open that screen.
     */
    private object NoNavigation : ApplicantServiceOrderNavigation {
        override fun observeResults(): Observable<ServiceResult> = Observable.never()
        override fun observeWebViewResults(): Observable<Pair<Int, Any?>> = Observable.never()
        override fun close() = Unit
        override fun finishFlow() = Unit
        override fun openResumeUrl(resumeUrl: String) = Unit
        override fun openResume(resumeId: String) = Unit
        override fun openUrl(url: String) = Unit
        override fun openWebView(url: String, requestCode: Int?) = Unit
        override fun createObroLiaScreen(params: ObroLiaParams): Screen2 = error("no wizard here")
    }
}
