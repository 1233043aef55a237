package app.functions

import androidx.sqlite.SQLiteConnection
import app.util.templateKey
import com.jalletia.one.community.model.entity.ChatSubjectEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate
import h1.v_2
import h1.w_2
import app.transform.e0_2
import app.transform.l_2
import o7.k_2

/**
 * Function selected by [variant]: maps a questionnaire template, builds a content transition,
 * or reads all chat subjects ordered by their last message.
 */
class ChatSubjectQuery(@JvmField val variant: Int) : (Any?) -> Any? {
    /**
     * Behaviour depends only on variant: 0 and 1 cast the argument to different types, and any
     * other value treats it as a SQLiteConnection, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> return templateKey(arg as QuestionnaireTemplate)
            1 -> {
                val scope = arg as w_2
                return scope.c(l_2.e(400, 0, e0_2.a, 2), v_2.m)
            }
            else -> {
                val connection = arg as SQLiteConnection
                // Newest conversation first; SQLite orders NULL below every value, so rows with no
                // lastMessageTimestamp come last.
                val sql = "SELECT * FROM chatsubject ORDER BY lastMessageTimestamp DESC"
                val stmt = connection.prepare(sql)
                try {
                    // Indexes are looked up by column name once, before stepping, so the reads
                    // below do not depend on the column order of SELECT *.
                    val chatTokenIndex = k_2.d(stmt, "chatToken")
                    val postIdIndex = k_2.d(stmt, "postId")
                    val subjectIndex = k_2.d(stmt, "subject")
                    val imageFileFullPathIndex = k_2.d(stmt, "imageFileFullPath")
                    val corespondentIndex = k_2.d(stmt, "corespondent")
                    val corespondentIdIndex = k_2.d(stmt, "corespondentId")
                    val lastMessageTimestampIndex = k_2.d(stmt, "lastMessageTimestamp")
                    val lastMessageIndex = k_2.d(stmt, "lastMessage")
                    val isReadIndex = k_2.d(stmt, "isRead")
                    val postCategoryIndex = k_2.d(stmt, "postCategory")
                    val applicantUserIdIndex = k_2.d(stmt, "applicantUserId")
                    val priceIndex = k_2.d(stmt, "price")
                    val result = ArrayList<ChatSubjectEntity>()
                    // Each step advances one row; an empty table yields an empty list, never null.
                    while (stmt.step()) {
                        val chatToken = stmt.Z(chatTokenIndex)
                        val postId = if (stmt.isNull(postIdIndex)) null else stmt.getLong(postIdIndex)
                        val subject = if (stmt.isNull(subjectIndex)) null else stmt.Z(subjectIndex)
                        val imageFileFullPath =
                            if (stmt.isNull(imageFileFullPathIndex)) null else stmt.Z(imageFileFullPathIndex)
                        val corespondent = if (stmt.isNull(corespondentIndex)) null else stmt.Z(corespondentIndex)
                        val corespondentId =
                            if (stmt.isNull(corespondentIdIndex)) null else stmt.getLong(corespondentIdIndex)
                        val lastMessageTimestamp =
                            if (stmt.isNull(lastMessageTimestampIndex)) null else stmt.getLong(lastMessageTimestampIndex)
                        val lastMessage = if (stmt.isNull(lastMessageIndex)) null else stmt.Z(lastMessageIndex)
                        // An integer column: null stays null, 0 becomes false, and any other
                        // value, for example 2, becomes true.
                        val isReadValue = if (stmt.isNull(isReadIndex)) null else stmt.getLong(isReadIndex).toInt()
                        val isRead = isReadValue?.let { it != 0 }
                        val postCategory = if (stmt.isNull(postCategoryIndex)) null else stmt.Z(postCategoryIndex)
                        val applicantUserId =
                            if (stmt.isNull(applicantUserIdIndex)) null else stmt.getLong(applicantUserIdIndex)
                        val price = if (stmt.isNull(priceIndex)) null else stmt.Z(priceIndex)
                        // Arguments follow the entity's constructor order, with postId before
                        // chatToken, not the lookup order above.
                        result.add(
                            ChatSubjectEntity(
                                postId,
                                chatToken,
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
                    return result
                } finally {
                    // Runs after the list is built and also when a read throws, so the statement
                    // is closed on every path.
                    stmt.close()
                }
            }
        }
    }
}
