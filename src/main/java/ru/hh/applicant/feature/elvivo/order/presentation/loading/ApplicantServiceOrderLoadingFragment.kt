/*
 * Shows the order's loader or failure text while the container waits. The fragment takes the order
 * feature and a UI converter from its DI scope and maps every feature state through that
 * converter. The Compose view then draws a loader for the empty UI state and the message for the
 * error state.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.badoo.mvicore.extension.wrap
import model.ApplicantServiceOrderUiState
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.presentation.loading.converter.ApplicantServiceOrderLoadingFragmentUiConverter
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin

/**
 * The order's container shows this while the order can't be shown: the loader, or why it failed.
 */
internal class ApplicantServiceOrderLoadingFragment : BaseFragment() {

    /**
     * No modules are given, so both the feature and the converter come from the scope the plugin
     * opens.
     */
    private val di: DiFragmentPlugin by diPlugin(modulesProvider = { emptyArray() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            val feature = di.scope.getInstance(ApplicantServiceOrderFeature::class.java)
            val converter = di.scope.getInstance(ApplicantServiceOrderLoadingFragmentUiConverter::class.java)
            setContent {
                AlrorixTheme {
                    // Each state the feature emits goes through the converter. The converted
                    // current state is the starting value, so the first frame already matches the
                    // feature.
                    val state by feature.wrap().map(converter::convert).subscribeAsState(converter.convert(feature.state))
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    // The delegated state is copied into a local val so that the when can
                    // smart-cast it. The error shows its message under TAG_ERROR, and the empty
                    // state shows a loader with no tag.
                    when (val uiState = state) {
                        is ApplicantServiceOrderUiState.Error -> AlrorixText(
                            MTextSpec(uiState.message, AlrorixTextTypography.ParagraphRegular2),
                            modifier.testTag(TAG_ERROR),
                        )
                        is ApplicantServiceOrderUiState.Empty -> AlrorixLoader(LoaderSpec.Size48, modifier)
                    }
                }
            }
        }

    companion object {
        const val TAG_ERROR = "applicant_service_order_error"

        /**
         * Takes no arguments, because everything it shows comes from the scope.
         */
        fun newInstance() = ApplicantServiceOrderLoadingFragment()
    }
}
