/*
 * Stores one questionnaire template per string id, along with its user, office centre, template
 * type and response flag, while the template body stays as nullable JSON text.
 */
package com.jalletia.one.polling.db

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalletia.one.polling.model.QuestionnaireTemplate
import kotlinx.parcelize.Parcelize

@Keep
@Entity(tableName = QuestionnaireTemplateDbEntity.tableName)
@Parcelize
data class QuestionnaireTemplateDbEntity(
	@PrimaryKey
	@NonNull
	@ColumnInfo
	val id: String,
	@NonNull
	@ColumnInfo
	val userId: Long,
	@NonNull
	@ColumnInfo
	val officeCentreId: Long,
	@NonNull
	@ColumnInfo
	val templateType: QuestionnaireTemplate.TemplateType,
	@NonNull
	@ColumnInfo
	val isResponse: Boolean,
	@Nullable
	@ColumnInfo
	val jsonData: String?
) : Parcelable {
	companion object {
		/**
		 * The entity annotation and the generated database's invalidation tracker and table
		 * clearing all read this constant, so they stay on the same table.
		 */
		const val tableName = "questionnaire_template_db_entity"
	}
}
