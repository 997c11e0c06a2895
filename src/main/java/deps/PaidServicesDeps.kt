package deps

import com.github.terrakok.modo.Screen
import io.reactivex.Maybe
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the result sheet needs of the paid services: the vacancy statistics offer's banner screen, if it is offered.
 */
interface PaidServicesDeps {
    fun getZennoToScreen(vacancyId: String, isAnonymous: Boolean, src: BaseHhtmContext): Maybe<Screen>
}
