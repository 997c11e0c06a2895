package ru.hh.applicant.feature.skills_verification.presentation.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.mvi_pagination.mvi.element.toLce
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

/**
 * The verification methods page by page: each shows its name and the skill it verifies; the last
 * row asks for the next page.
 */
internal class DalleNorMethodsListFragment : Fragment() {

    private val methods = mutableStateOf<List<VerificationMethod>>(emptyList())
    private val failed = mutableStateOf(false)
    private var disposable: Disposable? = null

    private val aggregator: DalleNorAggregator by lazy {
        DalleNorFacade().getScope().getInstance(DalleNorAggregator::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlrorixTheme {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("DalleNorMethodCardsList")) {
                        if (failed.value) Text(stringResource(R.string.skills_methods_error))
                        methods.value.forEach { method ->
                            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                                Text(method.name)
                                Text(method.verifiableSkill.name)
                            }
                        }
                        if (methods.value.isNotEmpty()) {
                            Text(
                                text = stringResource(R.string.skills_methods_more),
                                modifier = Modifier
                                    .clickable { aggregator.accept(DalleNorAggregator.Wish.LoadNextPage) }
                                    .padding(vertical = 8.dp),
                            )
                        }
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        disposable = aggregator.observeMethodsListState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                val resource = state.paginationState.toLce()
                failed.value = resource.error != null
                methods.value = resource.data.orEmpty()
            }
        aggregator.accept(DalleNorAggregator.Wish.ReloadVerifications(withVisualIndication = true))
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }
}
