package stepconditions

import ru.hh.shared.core.model.conditions.FieldConditions

/**
 * How many items the step's field may hold: its conditions' bound, no bound without one.
 */
fun FieldConditions?.maxCount(): Int = this?.maxCount ?: Int.MAX_VALUE
