package vacancyres

/**
 * The theme colours of the vacancy's response bar: its status under the response button's colour experiment.
 */
object ButtonColors {
    val responseButtonExperimentColor: Int = android.R.attr.colorAccent
}
