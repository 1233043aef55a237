/*
 * Records one page number for each pair of template type and response flag.
 */
package com.jalletia.one.polling.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.jalletia.one.polling.model.QuestionnaireTemplate

/**
 * The composite key allows only one row per pair, so a second insert for the same type and flag
 * conflicts with the first.
 */
@Entity(
	primaryKeys = ["templateType", "isResponse"],
	tableName = QuestionnaireTemplateRemotePageEntity.tableName
)
data class QuestionnaireTemplateRemotePageEntity(
	@NonNull
	@ColumnInfo
	val templateType: QuestionnaireTemplate.TemplateType,
	@NonNull
	@ColumnInfo
	val isResponse: Boolean,
	@NonNull
	@ColumnInfo
	val page: Long
) {
	companion object {
		const val tableName = "QuestionnaireTemplateRemotePageEntity"
	}
}
