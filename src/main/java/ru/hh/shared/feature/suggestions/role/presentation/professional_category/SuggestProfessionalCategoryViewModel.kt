/*
 * Backs a screen that lists professional categories and, while a query is typed, matching roles,
 * all driven by SuggestProfessionalRoleFeature. User input reaches the feature as wishes: query
 * text becomes QueryChanged and role taps become SelectRole. A category tap instead navigates to
 * the role screen for that category. Feature state leaves through featureStateObservable and is
 * mapped by uiStateConverter, which hands the shared clickListeners to the converter so rendered
 * cells call back into this class. Of the feature news, only Done reaches the view as an event,
 * and saving reports analytics, publishes the selection and closes the screen.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_category

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import cellmodels.CategoryItemModel
import cellmodels.RoleCheckCellModel
import cellparts.CategoryCellPart
import cellparts.MultiRoleCellPart
import cellparts.SingleRoleCellPart
import io.reactivex.Observable
import rolesuggest.ProfessionalRolesResult
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.feature.suggestions.role.analytics.ProfessionalCategoriesAnalytics
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import ru.hh.shared.feature.suggestions.role.domain.mvi.SuggestProfessionalRoleFeature
import ru.hh.shared.feature.suggestions.role.domain.mvi.selectedProfessionalRoles
import ru.hh.shared.feature.suggestions.role.presentation.professional_category.model.CategoryClickListeners
import ru.hh.shared.feature.suggestions.role.presentation.professional_category.model.SuggestProfessionalCategoryUiConverter
import ru.hh.shared.feature.suggestions.role.presentation.professional_category.model.SuggestProfessionalCategoryEvent
import ru.hh.shared.feature.suggestions.role.presentation.professional_category.model.SuggestProfessionalCategoryUiState
import ru.hh.shared.feature.suggestions.role.presentation.professional_role.SuggestProfessionalRoleScreen
import ru.hh.shared.feature.suggestions.role.presentation.professional_role.model.SuggestProfessionalRoleParams
import toothpick.InjectConstructor

@InjectConstructor
class SuggestProfessionalCategoryViewModel(
    override val schedulers: SchedulersProvider,
    private val appRouter: AppRouter,
    private val feature: SuggestProfessionalRoleFeature,
    private val initParams: ProfessionalRolesParams,
    private val uiConverter: SuggestProfessionalCategoryUiConverter,
    private val publisher: SuggestProfessionalRolePublisher,
    private val professionalCategoriesAnalytics: ProfessionalCategoriesAnalytics
) : MviViewModel<
    SuggestProfessionalCategoryEvent,
    SuggestProfessionalCategoryUiState,
    SuggestProfessionalRoleFeature.State,
    SuggestProfessionalRoleFeature.News>() {

    // Listeners are created once and reused for every UI state conversion
    private val clickListeners = object : CategoryClickListeners {
        // Opens the role screen for the tapped category and carries the resume id from the initial
        // params, so the next screen works on the same resume.
        private val categoryListener =
            CompoundCellClickListener<CategoryCellPart, CategoryItemModel, ProfessionalCategory> {
                appRouter.navigateTo(
                    SuggestProfessionalRoleScreen(
                        SuggestProfessionalRoleParams(it, initParams.resumeId)
                    )
                )
            }

        // Sends the tapped role straight to the feature. This listener and the multi-role one
        // share one body and differ only in cell part type, so each fits the slot its cell kind
        // asks for.
        private val singleRoleListener =
            CompoundCellClickListener<SingleRoleCellPart, RoleCheckCellModel, ProfessionalRole> {
                feature.accept(SuggestProfessionalRoleFeature.Wish.SelectRole(it))
            }

        private val multiRoleListener =
            CompoundCellClickListener<MultiRoleCellPart, RoleCheckCellModel, ProfessionalRole> {
                feature.accept(SuggestProfessionalRoleFeature.Wish.SelectRole(it))
            }

        override fun categoryClickListener() = categoryListener

        override fun singleRoleClickListener() = singleRoleListener

        override fun multiRoleClickListener() = multiRoleListener
    }

    /**
     * Analytics reads the feature's current selected ids before the result is published.
     * Publishing happens before exit, so the selection is sent before the router leaves the
     * screen.
     */
    fun onSaveClick() {
        professionalCategoriesAnalytics.sendSaveClick(
            feature.state.selectedRoleIds,
            initParams.resumeId
        )
        publisher.publish(ProfessionalRolesResult(selectedProfessionalRoles(feature)))
        appRouter.exit()
    }

    fun onQueryChanged(query: String) {
        feature.accept(SuggestProfessionalRoleFeature.Wish.QueryChanged(query))
    }

    /**
     * Only Done becomes a view event; Other news is dropped here.
     */
    override fun processNews(news: SuggestProfessionalRoleFeature.News) {
        when (news) {
            is SuggestProfessionalRoleFeature.News.Done -> publish(SuggestProfessionalCategoryEvent.Done())
            is SuggestProfessionalRoleFeature.News.Other -> Unit
        }
    }

    override val featureStateObservable: Observable<SuggestProfessionalRoleFeature.State> =
        feature.wrap()

    override val featureNewsObservable: Observable<SuggestProfessionalRoleFeature.News> =
        feature.newsObservable()

    /**
     * Runs for each feature state and passes the same clickListeners object every time, so cells
     * built from different states share listener instances.
     */
    override val uiStateConverter: (SuggestProfessionalRoleFeature.State) -> SuggestProfessionalCategoryUiState =
        { state ->
            uiConverter.toUiState(state, clickListeners)
        }
}
