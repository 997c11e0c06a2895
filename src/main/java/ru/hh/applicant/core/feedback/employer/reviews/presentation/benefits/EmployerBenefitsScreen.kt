/*
 * Opens a page that lists an employer's benefits. createFragment stores the Params in a new
 * fragment's arguments, and BenefitsFragment reads them back in onCreateView and draws them with
 * Compose. The page shows a fixed title, then the employer's name in the secondary style, then one
 * text for each benefit, spaced 12 dp apart inside 16 dp of padding.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import ru.hh.shared.core.ui.framework.navigation.Screen

/** The benefits the reviews of the employer [Params.employerName] name, one a line. */
class EmployerBenefitsScreen(private val params: Params) : Screen {

    @Parcelize
    data class Params(val employerName: String, val benefits: List<String>) : Parcelable

    /**
     * The params go into the arguments Bundle rather than a field, so Android restores them when
     * it recreates the fragment.
     */
    override fun createFragment(): Fragment = BenefitsFragment().apply { arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) } }

    override fun toString(): String = "EmployerBenefitsScreen(${params.employerName})"

    /** Shows the screen's params. */
    class BenefitsFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // requireArguments throws when the fragment has no arguments, and !! throws when
            // ARG_PARAMS is absent, so the fragment has to come from createFragment.
            val params = requireArguments().getParcelable(ARG_PARAMS, Params::class.java)!!
            return ComposeView(requireContext()).apply {
                setContent {
                    HHTheme {
                        Column(
                            Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0).padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            AlrorixText(MTextSpec(TextRes.fromRes(R.string.reviews_widget_benefits_title), AlrorixTextTypography.TitleSemibold5))
                            AlrorixText(MTextSpec(TextRes.fromString(params.employerName), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                            // An empty benefit list leaves only the title and the employer's name.
                            params.benefits.forEach { AlrorixText(MTextSpec(TextRes.fromString(it), AlrorixTextTypography.LabelRegular1)) }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * The key shared by createFragment and onCreateView; both must use it for the params to be
         * found.
         */
        const val ARG_PARAMS = "employer_benefits_params"
    }
}
