/*
 * Shows the about screen in Compose. The deps are looked up in the app's Toothpick scope on first
 * use, and their model is read once while the content stays composed. Links come before social
 * networks, and each tappable line sends its address back to the deps to open.
 */
package ru.hh.shared.feature.about.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import aboutmodel.ScreenLink
import ru.hh.shared.feature.about.facade.AboutDeps
import toothpick.Toothpick

/**
 * The about screen: the app's name and release, then its links and its social networks as the
 * app's about deps give them; a link opens its page.
 */
class AboutFragment : Fragment() {

    /**
     * Lazy, so the scope is opened and AboutDeps looked up only when the content first composes;
     * AboutDeps must be bound in the scope named by APP_SCOPE_NAME.
     */
    private val deps: AboutDeps by lazy { Toothpick.openScope(APP_SCOPE_NAME).getInstance(AboutDeps::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // remember keeps the model across recompositions, so provideModel runs once while
                // this content stays composed.
                val model = remember { deps.provideModel() }
                // Vertical scroll keeps a long list of links reachable on short screens.
                Column(
                    Modifier.fillMaxSize().background(MaterialTheme.colors.background).verticalScroll(rememberScrollState()).testTag(SCREEN_TAG)
                ) {
                    Text(model.appInfo.name, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
                    Text(model.appInfo.releaseInfo, modifier = Modifier.padding(horizontal = 16.dp))
                    (model.links + model.socialNetworks).forEach { link ->
                        when (link) {
                            is ScreenLink.Header -> Text(link.title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(16.dp))
                            is ScreenLink.Link -> LinkLine(link.title, link.url)
                            is ScreenLink.SocialNetwork -> LinkLine(link.title, link.url)
                        }
                    }
                }
            }
        }

    /**
     * Used by both Link and SocialNetwork entries, which open through deps.openLink with only the
     * address; Header entries are plain text and cannot be tapped.
     */
    @Composable
    private fun LinkLine(title: String, url: String) {
        // clickable comes before padding, so the padded area can be tapped too.
        Text(
            title,
            Modifier.fillMaxWidth().clickable { deps.openLink(url) }.padding(horizontal = 16.dp, vertical = 12.dp).testTag(LINK_TAG),
        )
    }

    /**
     * SCREEN_TAG marks the scrolling column and LINK_TAG every link line, so UI tests can find
     * them.
     */
    companion object {
        const val SCREEN_TAG = "about"
        const val LINK_TAG = "about__link"

        private const val APP_SCOPE_NAME = "AppScope"
    }
}
