package deps

import com.github.terrakok.modo.Screen
import io.reactivex.Maybe
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the result sheet needs of the job search status feature: its banner screen, if the applicant should see it.
 */
interface JobSearchStatusDeps {
    fun getGartaTraScreen(src: BaseHhtmContext): Maybe<Screen>
}
