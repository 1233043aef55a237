/*
 * Routes callback results by selector to one of four actions: opening a Uri through the activity,
 * handling a picked image on a HandymanFragment, mapping rows of a Room raw query into
 * EbStaffStatusEntity objects, or clearing a Boolean state. Only the query branch returns a value
 * of use, the list of entities; every other branch returns Unit. The query branch needs an open
 * SQLiteConnection as the parameter and closes the statement it prepares.
 */
package com.jalletia.one.view.fragment

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.booking.TaggedValueLambda
import com.google.gson.Gson
import com.jalletia.one.obtavo.model.entity.EbStaffEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomRawQuery
import dbutil.CursorUtil
import files.FileUtils
import app.feedback.callbacks.HandymanFragment
import app.feedback.callbacks.ImageLoadLambda
import app.feedback.callbacks.OriginalSizeLambda
import app.staffstatus.EmergencyBroadcastDaoImpl
import app.util.IntentUtils

/**
 * The selector decides the casts: 0 is a browser fragment with a Uri, 1 a HandymanFragment with a
 * nullable Uri, 2 a RoomRawQuery with a SQLiteConnection, and any other value MutableState.
 */
class FragmentResultHandler(
    val target: Any,
    val selector: Int,
) : Function1<Any?, Any> {

    // The DAO is not used by the query callback.
    constructor(query: RoomRawQuery, dao: EmergencyBroadcastDaoImpl) : this(query, 2)

    override fun invoke(param: Any?): Any {
        when (selector) {
            0 -> with(target as InternalBrowserFragment) {
                val uri = param as Uri
                mainActivity?.let { activity ->
                    IntentUtils.openUrlFromActivity(uri.toString(), activity)
                }
            }

            1 -> with(target as HandymanFragment) {
                val uri = param as Uri?
                if (uri != null) {
                    // With a Uri, deferredValue gets three updates in this order: image load, the
                    // tagged value with selector 2, then the original size.
                    deferredValue.update(ImageLoadLambda(uri, 0))
                    cameraImageFile = FileUtils.uriToFile(uri)
                    deferredValue.update(TaggedValueLambda(this, 2))
                    // If uriToFile gives null, the original size is reported as 0L instead of
                    // failing.
                    deferredValue.update(OriginalSizeLambda(cameraImageFile?.length() ?: 0L))
                    showSelectedImage(uri)
                } else {
                    // A null Uri clears the file recorded by an earlier pick.
                    cameraImageFile = null
                }
            }

            2 -> return with(target as RoomRawQuery) {
                val statement = (param as SQLiteConnection).prepare(sql)
                // Binds the query's arguments to the statement before any row is read.
                getBindingFunction().invoke(statement)
                try {
                    // Each column index is found once by name, so rows are read by position
                    // whatever the column order in sql.
                    val idIndex = CursorUtil.columnIndexOf(statement, "id")
                    val presentIndex = CursorUtil.columnIndexOf(statement, "present")
                    val absentIndex = CursorUtil.columnIndexOf(statement, "absent")
                    val noResponseIndex = CursorUtil.columnIndexOf(statement, "noResponse")
                    val acknowledgementTimeIndex = CursorUtil.columnIndexOf(statement, "acknowledgementTime")
                    val staffUserIdIndex = CursorUtil.columnIndexOf(statement, "staffUserId")
                    val fullNameIndex = CursorUtil.columnIndexOf(statement, "fullName")
                    val tagsIndex = CursorUtil.columnIndexOf(statement, "tags")
                    val result = ArrayList<EbStaffStatusEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // Booleans are stored as integers: 0 becomes false, and any other value,
                        // such as 1 or 2, becomes true.
                        val present = statement.getLong(presentIndex).toInt() != 0
                        val absent = statement.getLong(absentIndex).toInt() != 0
                        val noResponse = statement.getLong(noResponseIndex).toInt() != 0
                        // A NULL acknowledgementTime stays null rather than being read as text.
                        val acknowledgementTime = if (statement.isNull(acknowledgementTimeIndex)) {
                            null
                        } else {
                            statement.getText(acknowledgementTimeIndex)
                        }
                        val staffUserId = statement.getLong(staffUserIdIndex)
                        val fullName = statement.getText(fullNameIndex)
                        val tagsJson = if (statement.isNull(tagsIndex)) null else statement.getText(tagsIndex)
                        // Tags are stored as a JSON array of strings.
                        val tags: List<String>? = if (tagsJson != null) {
                            try {
                                // For example, ["a","b"] gives listOf("a", "b"); a JSON null gives
                                // null, and malformed JSON is caught and also gives null.
                                Gson().fromJson(tagsJson, Array<String>::class.java)?.toList()
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        // A NULL column, a JSON null or unparseable tags all end the whole query
                        // with this exception, so no partial list is returned.
                        if (tags == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        }
                        val staff = EbStaffEntity(staffUserId, fullName, tags)
                        result.add(EbStaffStatusEntity(id, staff, present, absent, noResponse, acknowledgementTime))
                    }
                    result
                } finally {
                    // Closes the statement whether the loop finishes or throws.
                    statement.close()
                }
            }

            else -> with(target as MutableState<Boolean>) {
                // The parameter is ignored; the flag is just set to false.
                value = false
            }
        }
        return Unit
    }
}
