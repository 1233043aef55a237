package app.util

/** The number, or 0 when it is null. */
fun Int?.or0(): Int = this ?: 0

/** The number, or 0 when it is null (QuestionnaireLoadLambda reads it as a property). */
val Long?.orZero: Long get() = this ?: 0L
