/*
 * Opens the list of a topic's articles.
 */
package screen

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.articles_list.presentation.ArticlesListFragment
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The list of a topic's articles.
 */
data class ArticlesListScreen(
    private val params: ArticlesListParams,
) : Screen {
    /**
     * Each call makes a new fragment from the same params.
     */
    override fun createFragment(): Fragment = ArticlesListFragment.newInstance(params)
}
