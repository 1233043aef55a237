/*
 * A single callable picks one of three behaviours by the variant fixed at construction: variant 0
 * passes a questionnaire template to templateKey, variant 1 builds a navigation enter transition,
 * and any other value treats its argument as a SQLite connection and reads every chatsubject row
 * into entities. The argument is untyped and cast per branch, so a caller must pass the type that
 * matches the variant or a ClassCastException follows. The query branch prepares one statement,
 * resolves column positions once, steps through the rows and closes the statement in finally,
 * whether reading succeeds or throws.
 */
package app.functions

import androidx.sqlite.SQLiteConnection
import app.util.templateKey
import com.jalletia.one.community.model.entity.ChatSubjectEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.room.util.getColumnIndexOrThrow
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

/**
 * Function selected by [variant]: maps a questionnaire template, builds a content transition,
 * or reads all chat subjects ordered by their last message.
 */
class ChatSubjectQuery(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Variants 0 and 1 return at once; every other value, including negative ones, falls
        // through to the query branch.
        when (variant) {
            0 -> return templateKey(arg as QuestionnaireTemplate)
            1 -> {
                val scope = arg as AnimatedContentTransitionScope<NavBackStackEntry>
                // The content slides in toward the end edge over 400 ms with no start delay,
                // easing with FastOutSlowInEasing.
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(400, 0, FastOutSlowInEasing))
            }
            else -> {
                val connection = arg as SQLiteConnection
                // DESC puts the largest timestamp first, and SQLite sorts NULL below all values,
                // so rows with a NULL lastMessageTimestamp come last.
                val sql = "SELECT * FROM chatsubject ORDER BY lastMessageTimestamp DESC"
                val stmt = connection.prepare(sql)
                try {
                    // All twelve column positions are found by name before any row is read, so a
                    // table missing one of them throws here, and the finally block still closes
                    // the statement.
                    val chatTokenIndex = getColumnIndexOrThrow(stmt, "chatToken")
                    val postIdIndex = getColumnIndexOrThrow(stmt, "postId")
                    val subjectIndex = getColumnIndexOrThrow(stmt, "subject")
                    val imageFileFullPathIndex = getColumnIndexOrThrow(stmt, "imageFileFullPath")
                    val corespondentIndex = getColumnIndexOrThrow(stmt, "corespondent")
                    val corespondentIdIndex = getColumnIndexOrThrow(stmt, "corespondentId")
                    val lastMessageTimestampIndex = getColumnIndexOrThrow(stmt, "lastMessageTimestamp")
                    val lastMessageIndex = getColumnIndexOrThrow(stmt, "lastMessage")
                    val isReadIndex = getColumnIndexOrThrow(stmt, "isRead")
                    val postCategoryIndex = getColumnIndexOrThrow(stmt, "postCategory")
                    val applicantUserIdIndex = getColumnIndexOrThrow(stmt, "applicantUserId")
                    val priceIndex = getColumnIndexOrThrow(stmt, "price")
                    val result = ArrayList<ChatSubjectEntity>()
                    // step returns false once no rows remain, so an empty table yields an empty
                    // list, not null.
                    while (stmt.step()) {
                        // chatToken is the only column read without an isNull check, so this code
                        // treats it as always present.
                        val chatToken = stmt.getText(chatTokenIndex)
                        val postId = if (stmt.isNull(postIdIndex)) null else stmt.getLong(postIdIndex)
                        val subject = if (stmt.isNull(subjectIndex)) null else stmt.getText(subjectIndex)
                        val imageFileFullPath =
                            if (stmt.isNull(imageFileFullPathIndex)) null else stmt.getText(imageFileFullPathIndex)
                        val corespondent = if (stmt.isNull(corespondentIndex)) null else stmt.getText(corespondentIndex)
                        val corespondentId =
                            if (stmt.isNull(corespondentIdIndex)) null else stmt.getLong(corespondentIdIndex)
                        val lastMessageTimestamp =
                            if (stmt.isNull(lastMessageTimestampIndex)) null else stmt.getLong(lastMessageTimestampIndex)
                        val lastMessage = if (stmt.isNull(lastMessageIndex)) null else stmt.getText(lastMessageIndex)
                        // isRead is stored as an integer: 0 maps to false, any other value (for
                        // example 2) maps to true, and NULL stays null.
                        val isReadValue = if (stmt.isNull(isReadIndex)) null else stmt.getLong(isReadIndex).toInt()
                        val isRead = isReadValue?.let { it != 0 }
                        val postCategory = if (stmt.isNull(postCategoryIndex)) null else stmt.getText(postCategoryIndex)
                        val applicantUserId =
                            if (stmt.isNull(applicantUserIdIndex)) null else stmt.getLong(applicantUserIdIndex)
                        // price is read as text, not as a number.
                        val price = if (stmt.isNull(priceIndex)) null else stmt.getText(priceIndex)
                        // Arguments follow the entity's constructor order, not the lookup order
                        // above.
                        result.add(
                            ChatSubjectEntity(
                                chatToken,
                                postId,
                                subject,
                                imageFileFullPath,
                                corespondent,
                                corespondentId,
                                lastMessageTimestamp,
                                lastMessage,
                                isRead,
                                postCategory,
                                applicantUserId,
                                price
                            )
                        )
                    }
                    // Returning inside try still runs finally, so the statement is closed before
                    // the caller receives the list.
                    return result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
