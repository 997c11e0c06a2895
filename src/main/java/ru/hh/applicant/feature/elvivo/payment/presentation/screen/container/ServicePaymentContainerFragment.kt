/*
 * Hosts the payment screen and owns its Toothpick scope. The scope is opened under the facade's
 * scope, gets the payment modules once, and binds one ServicePaymentFeature that the container and
 * methods view models share. Its name is saved in the instance state, so after a configuration
 * change the recreated fragment reopens the same scope, feature and view models. onStart attaches
 * both view models and subscribes the renderers; onStop undoes this in reverse order. The scope is
 * closed only on a final destroy.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.container

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import payment.PaymentMethodsModule
import payment.container.ServicePaymentModule
import promocode.PromocodeState
import ru.hh.android.R
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.ServicePaymentMethodsViewModel
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import uimodel.PaymentMethodsState

/**
 * A paid service's payment: its title, price and payment methods, a method tapped paying with it, the promocode
 * field where the info offers one (a code typed and checked gives its price, its description or its error), or the
 * load's error with its retry when the info failed to load. The screen has its own scope under the payment's, with the
 * payment's module for its params, the payment methods' module and one payment feature that both view models share.
 */
internal class ServicePaymentContainerFragment : Fragment(R.layout.fragment_service_payment) {

    private val params by params<ServicePaymentParams>()
    /**
     * Set in onCreate from the saved state; it is null on a first creation.
     */
    private var savedScopeName: String? = null
    /**
     * The name must not be read before onCreate, or a restored name would be ignored. A new
     * fragment gets a name like "ServicePaymentScope:12345", unique while that instance lives.
     */
    private val scopeName by lazy { savedScopeName ?: "ServicePaymentScope:${System.identityHashCode(this)}" }
    private val scope: Scope by lazy {
        // This is checked before openScopes, because openScopes opens the scope and the check
        // would then always be false.
        val isNewScope = !Toothpick.isScopeOpen(scopeName)
        Toothpick.openScopes(ServicePaymentFacade().getScope().name, scopeName).also { scope ->
            if (isNewScope) {
                // Modules are installed only into a freshly opened scope. A recreated fragment
                // that finds its scope still open reuses the existing feature instead of binding a
                // second one.
                scope.installModules(
                    ServicePaymentModule(params),
                    PaymentMethodsModule(),
                    module { bind<ServicePaymentFeature>().singleton() },
                )
            }
        }
    }
    /**
     * Lazy, so the scope is opened on first use in onViewCreated or onStart, after onCreate has
     * restored savedScopeName.
     */
    private val containerViewModel by lazy { scope.getInstance(ServicePaymentContainerViewModel::class.java) }
    private val methodsViewModel by lazy { scope.getInstance(ServicePaymentMethodsViewModel::class.java) }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen before anything touches scope or the view models, because scopeName is
        // fixed on its first read.
        savedScopeName = savedInstanceState?.getString(KEY_SCOPE_NAME)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the name lets the next instance find the scope that onDestroy left open during a
        // configuration change.
        outState.putString(KEY_SCOPE_NAME, scopeName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every edit of the promocode field is forwarded as the draft; the check button below then
        // asks for it to be checked.
        view.findViewById<EditText>(R.id.service_payment_promocode_input).doAfterTextChanged { methodsViewModel.onPromocodeChanged(it.toString()) }
        view.findViewById<Button>(R.id.service_payment_promocode_check).setOnClickListener { methodsViewModel.onPromocodeCheck() }
    }

    override fun onStart() {
        super.onStart()
        // The view models are attached before their observables are subscribed, and detached in
        // reverse order in onStop.
        containerViewModel.attach()
        methodsViewModel.attach()
        disposables.addAll(
            methodsViewModel.uiStateObservable.subscribe(::render),
            methodsViewModel.promocodeStateObservable.subscribe(::renderPromocode),
            containerViewModel.uiStateObservable.subscribe(::renderError),
            containerViewModel.singleEventsObservable.subscribe { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() },
        )
    }

    override fun onStop() {
        // Subscriptions are cleared first, so no render runs while the view models are detaching.
        disposables.clear()
        methodsViewModel.detach()
        containerViewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view models and the scope stay alive for the recreated
        // fragment. Otherwise clearing the container view model disposes the shared feature, and
        // then the scope is closed.
        if (activity?.isChangingConfigurations != true) {
            methodsViewModel.clear()
            containerViewModel.clear()
            Toothpick.closeScope(scopeName)
        }
    }

    private fun render(state: PaymentMethodsState) {
        // States that arrive while there is no view are dropped.
        val view = view ?: return
        view.findViewById<TextView>(R.id.service_payment_title).text = state.title
        view.findViewById<TextView>(R.id.service_payment_subtitle).apply {
            isVisible = state.isPriceShown
            text = state.subtitle
        }
        view.findViewById<TextView>(R.id.service_payment_full_price).apply {
            // The full price is hidden when prices are hidden or when there is no price, even if a
            // subtitle is shown.
            isVisible = state.isPriceShown && state.paymentInfoPrice?.price != null
            text = state.paymentInfoPrice?.price
        }
        view.findViewById<View>(R.id.service_payment_promocode).isVisible = state.hasPromocode
        val methods = view.findViewById<LinearLayout>(R.id.service_payment_methods)
        // The method buttons are rebuilt from scratch on every state, so repeated states never
        // duplicate them.
        methods.removeAllViews()
        state.availableMethods.forEach { method ->
            methods.addView(Button(requireContext()).apply {
                text = method.title
                // Each button carries its own method id, so a tap pays with the method it shows.
                setOnClickListener { methodsViewModel.onMethodClick(method.id) }
            })
            // A method's description is added under its button only when it is non-empty.
            if (method.description.isNotEmpty()) methods.addView(TextView(requireContext()).apply { text = method.description })
        }
    }

    private fun renderPromocode(state: Pair<PromocodeState, Boolean>) {
        val view = view ?: return
        val (promocode, failed) = state
        // Checking is possible only while the promocode state allows it and no check is running.
        view.findViewById<Button>(R.id.service_payment_promocode_check).isEnabled = promocode.confirmEnabled && !promocode.loading
        view.findViewById<TextView>(R.id.service_payment_promocode_details).apply {
            // A failed check replaces the details with the generic error string. The details view
            // hides itself when the resulting text is empty.
            text = if (failed) getString(R.string.service_payment_promocode_error) else promocode.details
            isVisible = !text.isNullOrEmpty()
        }
    }

    private fun renderError(state: ServicePaymentContainerViewModel.UiState) {
        val view = view ?: return
        val error = state.error
        // The error block shows only while the info's load has failed; its texts and action are
        // filled in just then.
        view.findViewById<View>(R.id.service_payment_error).isVisible = error != null
        if (error != null) {
            view.findViewById<TextView>(R.id.service_payment_error_title).text = error.title
            view.findViewById<TextView>(R.id.service_payment_error_message).text = error.message
            view.findViewById<Button>(R.id.service_payment_error_action).apply {
                text = error.actionTitle
                // The action comes from the error UI. For a failed load it is the retry that asks
                // the feature to load again.
                setOnClickListener { error.action() }
            }
        }
    }

    companion object {
        private const val KEY_SCOPE_NAME = "ServicePaymentContainerFragment.scopeName"

        /**
         * The params go into the arguments and are read back by the params delegate, so they
         * survive recreation.
         */
        fun newInstance(params: ServicePaymentParams): ServicePaymentContainerFragment = ServicePaymentContainerFragment().withArgs(params)
    }
}
