package common

import report.ReportPostFragment

/** Log line of the post details that the report screen was opened with. */
class DetailsLogMessage(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onCreate: postDetails = " + (target as ReportPostFragment).postDetails
}
