package ru.hh.applicant.feature.elvivo.list.presentation.view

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
import io.reactivex.schedulers.Schedulers
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import servicesdeps.TordeZoDeps

/**
 * The applicant's services as the server gives them, the experts' ones standing under the marketplace
 * and HH Pro added; a tap opens HH Pro, the experts' list, the service's landing, or its page when the
 * app has no landing for it.
 */
internal class TordeZoListFragment : Fragment() {

    private val items = mutableStateOf<List<ApplicantServiceItem>?>(null)
    private val failed = mutableStateOf(false)
    private var disposable: Disposable? = null

    private val deps: TordeZoDeps by lazy { TordeZoFacade().getScope().getInstance(TordeZoDeps::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlrorixTheme {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        val services = items.value
                        when {
                            failed.value -> Text(stringResource(R.string.services_list_error))
                            services == null -> Unit
                            services.isEmpty() -> Text(stringResource(R.string.services_list_empty))
                            else -> services.forEach { item ->
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag("service_${item.id}")
                                        .clickable { open(item) }
                                        .padding(vertical = 8.dp)
                                ) {
                                    Text(item.name)
                                    item.description?.let { Text(it) }
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        val expertMerger = TordeZoFacade().getScope().getInstance(TordeZoExpertMerger::class.java)
        disposable = TordeZoFacade().api().observeServiceList(forceRemoteLoading = true)
            .map(expertMerger::mergeExpertServices)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items.value = it; failed.value = false },
                { failed.value = true }
            )
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    private fun open(item: ApplicantServiceItem) {
        val serviceId = ApplicantServiceId.values().firstOrNull { it.apiId.equals(item.id, ignoreCase = true) }
        if (ApplicantServiceId.isBeldeLia(item.id)) {
            deps.openBeldeLia()
        } else if (serviceId == ApplicantServiceId.MARKETPLACE) {
            deps.openMentorList()
        } else if (serviceId != null) {
            deps.openLanding(serviceId)
        } else {
            deps.openWebUrl(item.url, item.name, null)
        }
    }
}
