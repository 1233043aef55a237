package com.jalletia.one.polling.db

import androidx.room.InvalidationTracker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import javax.`annotation`.processing.Generated
import app.questionnaire2.RemotePageDao
import app.questionnaire2.QuestionnaireTemplateRepository
import app.questionnaire2.TemplateDatabaseCallback
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class QuestionnaireTemplateDatabase_Impl : QuestionnaireTemplateDatabase() {
  private val daoLazy: Lazy<RemotePageDao> = lazy {
    QuestionnaireTemplateRepository(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = TemplateDatabaseCallback(this)
    return _openCallback
    }

  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, MutableSet<String>> = LinkedHashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, QuestionnaireTemplateDbEntity.tableName,
        QuestionnaireTemplateRemotePageEntity.tableName)
  }

  public override fun clearAllTables() {
    super.performClear(true, QuestionnaireTemplateDbEntity.tableName, QuestionnaireTemplateRemotePageEntity.tableName)
  }

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(RemotePageDao::class,
        emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
  val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override val questionnaireTemplateDao: RemotePageDao
    get() = daoLazy.value
}
