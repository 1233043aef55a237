package common

import report.ReportPostFragment

/** Log line of the report reasons that the report screen was opened with. */
class ReasonsLogMessage(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onCreate: reportReasons = " + (target as ReportPostFragment).reportReasons
}
