/*
 * Shows a service order's state in a Compose view. The fragment takes the order feature from its
 * DI scope and turns the feature's state stream into Compose state. It draws a fixed title above
 * one block chosen by the state. The retry on the error placeholder sends a refresh wish back to
 * the same feature, so the new state arrives through the same subscription.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.badoo.mvicore.extension.wrap
import orderres.StringIds
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.toPlaceholderState
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.utils.android.formatDayMonthName

/**
 * The order of a service in the order's container: its title over the loader, the day the work is
 * due while it is under way, the expert's comment once done, or the error with a retry. The
 * order's feature is the container's.
 */
internal class ApplicantServiceOrderInfoFragment : BaseFragment() {

    /**
     * The provider gives no modules, so this fragment binds nothing itself and takes the feature
     * from the scope the plugin opens.
     */
    private val di: DiFragmentPlugin by diPlugin(modulesProvider = { emptyArray() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            val feature = di.scope.getInstance(ApplicantServiceOrderFeature::class.java)
            setContent {
                AlrorixTheme {
                    // The wrapped feature is an observable of its states, and the current state is
                    // the initial value, so the first frame already matches the feature.
                    val state by feature.wrap().subscribeAsState(feature.state)
                    OrderInfo(state) { feature.accept(ApplicantServiceOrderFeature.Wish.Refresh) }
                }
            }
        }

    @Composable
    private fun OrderInfo(state: State, onRetry: () -> Unit) {
        val padding = Modifier.fillMaxWidth().padding(16.dp)
        Column {
            // The title sits above the when, so it stays in every state, failure included.
            AlrorixText(MTextSpec(TextRes.fromRes(StringIds.infoTitle), AlrorixTextTypography.TitleSemibold5), padding)
            when (state) {
                // Loading and WaitingForRequest both show the loader, and a failure with a null
                // error falls back to the default placeholder.
                State.Loading, State.WaitingForRequest -> AlrorixLoader(LoaderSpec.Size48, padding.testTag(TAG_LOADING))
                is State.Failure -> NetworkErrorPlaceholder(state.error?.toPlaceholderState() ?: PlaceholderState.Default, onRetry)
                // A pending stage with a date puts its day and month name into the pending text,
                // and without a date uses the text that has none. A finished stage's HTML comment
                // is parsed, reduced to plain text and trimmed.
                State.Completed -> Text(TextRes.fromRes(StringIds.completed), padding)
                is State.Stage.Pending -> Text(
                    state.date?.let { TextRes.fromRes(StringIds.pendingWithDate, it.formatDayMonthName()) }
                        ?: TextRes.fromRes(StringIds.pendingNoDate),
                    padding,
                )
                is State.Stage.Finished -> Text(
                    TextRes.fromString(Html.fromHtml(state.htmlComment, Html.FROM_HTML_MODE_LEGACY).toString().trim()),
                    padding,
                )
            }
        }
    }

    /**
     * Every text branch goes through here, so they all share one paragraph style and the TAG_TEXT
     * test tag.
     */
    @Composable
    private fun Text(text: TextRes, modifier: Modifier) =
        AlrorixText(MTextSpec(text, AlrorixTextTypography.ParagraphRegular2), modifier.testTag(TAG_TEXT))

    companion object {
        const val TAG_LOADING = "applicant_service_order_loading"
        const val TAG_TEXT = "applicant_service_order_text"

        // Takes no arguments, because the feature comes from the scope.
        fun newInstance() = ApplicantServiceOrderInfoFragment()
    }
}
