package ru.hh.applicant.feature.elvivo.list.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.hh.android.R
import ru.hh.applicant.core.ui.base.ErrorSnackFragment
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.list.presentation.model.Content
import ru.hh.applicant.feature.elvivo.list.presentation.model.Empty
import ru.hh.applicant.feature.elvivo.list.presentation.model.GenericError
import ru.hh.applicant.feature.elvivo.list.presentation.model.NetworkError
import ru.hh.applicant.feature.elvivo.list.presentation.model.TordeZoUiState
import ru.hh.applicant.feature.elvivo.list.presentation.presenter.TordeZoPresenter
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter

/**
 * The applicant's services as its presenter, `TordeZoPresenter`, shows them through `TordeZoUiConverter`: the
 * services' cards (the experts' ones standing under the marketplace, HH Pro added), their placeholders while they
 * load, or that there are none or that they failed, with a retry. A tap goes to the presenter, which routes it
 * through the services' router (`navigation.ApplicantServicesRouter`): a guest is sent to the sign-in first and the
 * service opens once signed in; then HH Pro, the experts' list, the service's landing, or its page.
 */
internal class TordeZoListFragment : ErrorSnackFragment(R.layout.fragment_applicant_services), TordeZoView {

    @InjectPresenter
    lateinit var presenter: TordeZoPresenter

    private val adapter = DelegationAdapter<BaseCell>()
    private var uiState: TordeZoUiState? = null

    @ProvidePresenter
    fun providePresenter(): TordeZoPresenter = TordeZoFacade().getScope().getInstance(TordeZoPresenter::class.java)

    /**
     * The presenter starts its feature once the view first attaches; the list is loaded then, and again each time it
     * shows, so what was bought meanwhile shows as bought.
     */
    override fun onStart() {
        super.onStart()
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.applicant_services_recycler).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        view.findViewById<Button>(R.id.applicant_services_retry).setOnClickListener { presenter.refresh() }
        uiState?.let(::applyState)
    }

    override fun applyState(state: TordeZoUiState) {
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
}
