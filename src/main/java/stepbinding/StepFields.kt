package stepbinding

/**
 * The resume fields a wizard step edits, by the keys the server's conditions and field options
 * name them with.
 */
class StepFields(val keys: List<String>)
