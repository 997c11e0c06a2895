package vacancyres

import ru.hh.android.R

/**
 * The style of the vacancy's response bar under the response button's colour experiment.
 */
object ResponseBarStyles {
    val responseBarExperimentStyle: Int = R.style.VacancyResponseBar_Experiment
}
