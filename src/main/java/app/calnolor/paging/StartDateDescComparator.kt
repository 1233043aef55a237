package app.calnolor.paging

import com.jalletia.one.obtavo.model.CalnoLorInfo2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Latest commencement date first; a date that is missing or does not parse sorts last. */
class StartDateDescComparator : Comparator<CalnoLorInfo2> {
    override fun compare(a: CalnoLorInfo2, b: CalnoLorInfo2): Int =
        compareValues(parse(b.startDate), parse(a.startDate))

    private fun parse(text: String?): Date? = text?.let {
        listOf("dd MMM yyyy", "MMM yyyy").firstNotNullOfOrNull { pattern ->
            runCatching { SimpleDateFormat(pattern, Locale.US).parse(it) }.getOrNull()
        }
    }
}
