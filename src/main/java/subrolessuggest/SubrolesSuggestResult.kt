package subrolessuggest

import java.io.Serializable
import ru.hh.applicant.core.model.subroles_prediction.Subrole

/**
 * The subroles chosen in the subroles suggest, under the request code and with the payload it was
 * opened with.
 */
data class SubrolesSuggestResult(
    val requestCode: Int,
    val subroles: List<Subrole>,
    val payload: Serializable? = null,
)
