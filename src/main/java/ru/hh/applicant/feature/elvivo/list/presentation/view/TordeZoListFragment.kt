package ru.hh.applicant.feature.elvivo.list.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.list.analytics.TordeZoAnalytics
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper
import ru.hh.applicant.feature.elvivo.list.presentation.converter.TordeZoUiConverter
import ru.hh.applicant.feature.elvivo.list.presentation.model.Content
import ru.hh.applicant.feature.elvivo.list.presentation.model.Empty
import ru.hh.applicant.feature.elvivo.list.presentation.model.GenericError
import ru.hh.applicant.feature.elvivo.list.presentation.model.NetworkError
import ru.hh.applicant.feature.elvivo.list.presentation.model.TordeZoUiState
import ru.hh.applicant.feature.elvivo.list.presentation.presenter.ListenerModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import servicesdeps.TordeZoDeps
import servicesfeature.ClosePageNews
import servicesfeature.DoPendingAfterAuthWish
import servicesfeature.LoadingWish
import servicesfeature.OpenApplicantServiceWish
import servicesfeature.OpenUrlNews
import servicesfeature.ResetWish
import servicesfeature.ServiceOpenNews
import servicesfeature.TordeZoNews

/**
 * The applicant's services through the services list feature, shown as `TordeZoUiConverter` converts its
 * state: the services' cards (the experts' ones standing under the marketplace, HH Pro added), their
 * placeholders while they load, or that there are none or that they failed, with a retry. A tap asks the
 * feature for the service: a guest is sent to the sign-in first and the service opens once signed in; then
 * HH Pro, the experts' list, the service's landing, or its page when the app has no landing for it.
 */
internal class TordeZoListFragment : Fragment(R.layout.fragment_applicant_services) {

    private val disposables = CompositeDisposable()
    private val adapter = DelegationAdapter<BaseCell>()
    private var uiState: TordeZoUiState? = null

    private val deps: TordeZoDeps by lazy { TordeZoFacade().getScope().getInstance(TordeZoDeps::class.java) }
    private val feature: TordeZoFeatureWrapper by lazy {
        TordeZoFacade().getScope().getInstance(TordeZoFeatureWrapper::class.java)
    }
    private val uiConverter: TordeZoUiConverter by lazy {
        TordeZoFacade().getScope().getInstance(TordeZoUiConverter::class.java)
    }
    private val analytics: TordeZoAnalytics by lazy {
        TordeZoFacade().getScope().getInstance(TordeZoAnalytics::class.java)
    }
    private val listenerModel = ListenerModel(::onServiceClicked, ::onServiceViewed)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature.start()
        disposables.addAll(
            feature.observeState()
                .distinctUntilChanged()
                .map { uiConverter.toUiModel(it, listenerModel) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::applyState),
            feature.observeNews().observeOn(AndroidSchedulers.mainThread()).subscribe(::onNews),
            deps.observeAuth().subscribe { (_, result) ->
                feature.accept(if (result is CancelScreen) ResetWish else DoPendingAfterAuthWish)
            },
        )
        feature.accept(LoadingWish(isManualRefresh = true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.applicant_services_recycler).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        view.findViewById<Button>(R.id.applicant_services_retry).setOnClickListener {
            feature.accept(LoadingWish(isManualRefresh = true))
        }
        uiState?.let(::applyState)
    }

    private fun applyState(state: TordeZoUiState) {
        uiState = state
        val view = view ?: return
        adapter.submitList((state as? Content)?.itemsToShow.orEmpty())
        val (title, message) = when (state) {
            is Content -> null to null
            is Empty -> state.title to state.description
            is GenericError -> null to state.message
            NetworkError -> null to getString(R.string.no_internet_error)
        }
        view.findViewById<View>(R.id.applicant_services_message_container).isVisible = message != null
        view.findViewById<TextView>(R.id.applicant_services_message_title).apply {
            text = title
            isVisible = title != null
        }
        view.findViewById<TextView>(R.id.applicant_services_message).text = message
        view.findViewById<View>(R.id.applicant_services_retry).isVisible = state is GenericError || state is NetworkError
    }

    private fun onServiceClicked(serviceId: String) {
        analytics.trackServiceClick(serviceId)
        feature.accept(OpenApplicantServiceWish(serviceId))
    }

    private fun onServiceViewed(serviceId: String) {
        analytics.trackServiceShown(serviceId)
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
