package formatter

/**
 * The state a crash report tells besides the error: the stacks of the process's threads when it is formatted.
 */
class ReportFormatter {

    fun format(): String = buildString {
        for ((thread, stack) in Thread.getAllStackTraces()) {
            append('"').append(thread.name).append("\" ").append(thread.state).append('\n')
            for (element in stack) append("\tat ").append(element).append('\n')
        }
    }
}
