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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger
import ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import servicesdeps.TordeZoDeps
import servicesfeature.ClosePageNews
import servicesfeature.DataState
import servicesfeature.DoPendingAfterAuthWish
import servicesfeature.LoadingWish
import servicesfeature.OpenApplicantServiceWish
import servicesfeature.OpenUrlNews
import servicesfeature.ResetWish
import servicesfeature.ServiceOpenNews
import servicesfeature.TordeZoFailedState
import servicesfeature.TordeZoFeatureState
import servicesfeature.TordeZoInitialState
import servicesfeature.TordeZoNews

/**
 * The applicant's services through the services list feature: the server's services, the experts' ones
 * standing under the marketplace and HH Pro added. A tap asks the feature for the service: a guest is
 * sent to the sign-in first and the service opens once signed in; then HH Pro, the experts' list, the
 * service's landing, or its page when the app has no landing for it.
 */
internal class TordeZoListFragment : Fragment() {

    private val state = mutableStateOf<TordeZoFeatureState>(TordeZoInitialState)
    private val disposables = CompositeDisposable()

    private val deps: TordeZoDeps by lazy { TordeZoFacade().getScope().getInstance(TordeZoDeps::class.java) }
    private val feature: TordeZoFeatureWrapper by lazy {
        TordeZoFacade().getScope().getInstance(TordeZoFeatureWrapper::class.java)
    }
    private val expertMerger: TordeZoExpertMerger by lazy {
        TordeZoFacade().getScope().getInstance(TordeZoExpertMerger::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature.start()
        disposables.addAll(
            feature.observeState().observeOn(AndroidSchedulers.mainThread()).subscribe { state.value = it },
            feature.observeNews().observeOn(AndroidSchedulers.mainThread()).subscribe(::onNews),
            deps.observeAuth().subscribe { (_, result) ->
                feature.accept(if (result is CancelScreen) ResetWish else DoPendingAfterAuthWish)
            },
        )
        feature.accept(LoadingWish(isManualRefresh = true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlrorixTheme {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        when (val current = state.value) {
                            is TordeZoFailedState -> Text(stringResource(R.string.services_list_error))
                            is DataState -> if (current.items.isEmpty()) {
                                Text(stringResource(R.string.services_list_empty))
                            } else {
                                expertMerger.mergeExpertServices(current.items).forEach { item -> ServiceItem(item) }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

    @Composable
    private fun ServiceItem(item: ApplicantServiceItem) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("service_${item.id}")
                .clickable { feature.accept(OpenApplicantServiceWish(item.id)) }
                .padding(vertical = 8.dp)
        ) {
            Text(item.name)
            item.description?.let { Text(it) }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        feature.dispose()
        super.onDestroy()
    }

    private fun onNews(news: TordeZoNews) {
        when (news) {
            is ServiceOpenNews -> open(news)
            is OpenUrlNews -> deps.openWebUrl(news.url, null, null)
            is ClosePageNews -> deps.openAuthScreen()
        }
    }

    private fun open(news: ServiceOpenNews) {
        val serviceId = ApplicantServiceId.values().firstOrNull { it.apiId.equals(news.serviceId, ignoreCase = true) }
        if (ApplicantServiceId.isBeldeLia(news.serviceId)) {
            deps.openBeldeLia()
        } else if (serviceId == ApplicantServiceId.MARKETPLACE) {
            deps.openMentorList()
        } else if (serviceId != null) {
            deps.openLanding(serviceId)
        } else {
            deps.openWebUrl(news.url, null, null)
        }
    }
}
