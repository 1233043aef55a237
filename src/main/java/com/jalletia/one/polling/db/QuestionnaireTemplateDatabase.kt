/*
 * Declares the Room database, at schema version 1, that holds the template and remote page tables
 * and exposes a single DAO.
 */
package com.jalletia.one.polling.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.questionnaire2.RemotePageDao

@Database(
	entities = [
		QuestionnaireTemplateDbEntity::class,
		QuestionnaireTemplateRemotePageEntity::class
	],
	version = 1
)
abstract class QuestionnaireTemplateDatabase : RoomDatabase() {

	abstract val questionnaireTemplateDao: RemotePageDao

}
