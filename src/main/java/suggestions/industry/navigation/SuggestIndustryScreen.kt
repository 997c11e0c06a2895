/*
 * Navigation screen for industry suggestions. Each createFragment call builds a fresh facade,
 * creates its screen with the stored params and returns that fragment.
 */
package suggestions.industry.navigation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryParams
import ru.hh.shared.feature.suggestions.industry.facade.SuggestIndustryFacade

class SuggestIndustryScreen(private val params: SuggestIndustryParams) : Screen2 {

    override fun createFragment(): Fragment {
        return SuggestIndustryFacade().api.createScreen(params).createFragment()
    }

}
