/*
 * Shows a resume audit order as a Modo screen. Its content opens a DI scope holding the order's
 * params, the order feature and the view model, then draws from the view model's UI state. The
 * back arrow, retry and copy button call the view model, and the view model's events come back
 * into the composition.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit

import android.text.Html
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import events.ResumeAuditEvent
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoParams
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.UiState
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberAlrorixLazyListSpec
import ru.hh.shared.core.ui.alrorix.template.scaffold.AlrorixLazyColumnScaffold
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A resume audit's order: loading, the day the expert's comment is due while the audit is under
 * way, the comment with a button that copies it once done, or the error with a retry. The screen's
 * scope holds the order's feature for the order code of [params].
 */
@Parcelize
internal class ResumeAuditOrderInfoScreen(
    private val params: ResumeAuditOrderInfoParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Anything in this scope that asks for the order params gets these: the resume audit
        // service id, the screen's order code and its web view flag.
        ProvideScope({
            module {
                bind<ApplicantServiceOrderParams>().toInstance(
                    ApplicantServiceOrderParams(ApplicantServiceId.RESUME_AUDIT, params.orderCode, params.fromForWebView)
                )
                // Both are singletons within this scope, so the view model and anything else
                // resolved here share one feature.
                bind<ApplicantServiceOrderFeature>().singleton()
                bind<ResumeAuditOrderInfoViewModel>().singleton()
            }
        }) {
            // Resolved from the scope opened just above, so it must stay inside ProvideScope's
            // content, where these bindings exist.
            val viewModel = rememberViewModel<ResumeAuditOrderInfoViewModel>()
            // The current UI state is the initial value, so the first frame shows it before the
            // observable emits.
            val state by viewModel.uiStateObservable.subscribeAsState(viewModel.uiState)
            val context = LocalContext.current
            viewModel.DisposableRxEffect { event ->
                when (event) {
                    // The Close event only shows a short toast with the copied-text string.
                    ResumeAuditEvent.Close -> Toast.makeText(context, R.string.resume_audit_order_copied, Toast.LENGTH_SHORT).show()
                }
            }
            // The bar's title follows the UI state. Its back click is remembered per view model,
            // so recomposition makes no new spec while the view model stays the same.
            AlrorixLazyColumnScaffold(
                modifier = modifier.fillMaxSize(),
                navigationBarSpec = rememberStaticNavigationBarSpec(
                    title = state.navbarTitle,
                    size = NavigationBarTitleSize.Standard,
                    leftSpec = remember(viewModel) { NavigationBarLeftSpec(onClick = { viewModel.navigateBack() }) },
                ),
                lazyListSpec = rememberAlrorixLazyListSpec(state = rememberLazyListState()),
            ) {
                // The whole order is a single list item under a fixed key.
                item(key = "resume_audit_order") {
                    OrderContent(state, viewModel)
                }
            }
        }
    }

    @Composable
    private fun OrderContent(state: UiState, viewModel: ResumeAuditOrderInfoViewModel) {
        // One modifier, full width with 16dp padding, is shared by the loader, the texts and the
        // button. The error placeholder does not take it.
        val padding = Modifier.fillMaxWidth().padding(16.dp)
        when (state) {
            is UiState.Loading -> AlrorixLoader(LoaderSpec.Size48, padding.testTag(TAG_LOADING))
            is UiState.Error -> NetworkErrorPlaceholder(state.error, viewModel::onRetryClick)
            is UiState.WorkInProgress -> AlrorixText(
                MTextSpec(state.description, AlrorixTextTypography.ParagraphRegular2),
                padding.testTag(TAG_DESCRIPTION),
            )
            is UiState.WorkIsDone -> {
                // The comment arrives as HTML. It is parsed in legacy mode, reduced to plain text
                // and trimmed, so the markup is dropped.
                AlrorixText(
                    MTextSpec(
                        TextRes.fromString(Html.fromHtml(state.htmlComment, Html.FROM_HTML_MODE_LEGACY).toString().trim()),
                        AlrorixTextTypography.ParagraphRegular2,
                    ),
                    padding.testTag(TAG_COMMENT),
                )
                // The copy itself happens in the view model. The toast above comes from the view
                // model's Close event.
                AlrorixButton(
                    spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.resume_audit_order_copy), icon = null)),
                    onClick = viewModel::copyCommentToClipboard,
                    modifier = padding.testTag(TAG_COPY),
                )
            }
        }
    }

    /**
     * These are test tags, one for each state's main element, carried on the shared padding
     * modifier.
     */
    companion object {
        const val TAG_LOADING = "resume_audit_order_loading"
        const val TAG_DESCRIPTION = "resume_audit_order_description"
        const val TAG_COMMENT = "resume_audit_order_comment"
        const val TAG_COPY = "resume_audit_order_copy"
    }
}
