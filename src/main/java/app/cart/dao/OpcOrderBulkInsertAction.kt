/*
 * Inserts a list of ChatSubjectEntity rows on the supplied connection through the insertion
 * adapter held by the given ChatDaoImpl.
 */
package app.cart.dao

import androidx.sqlite.SQLiteConnection
import com.jalletia.one.community.model.entity.ChatSubjectEntity

internal class OpcOrderBulkInsertAction(
  private val `$dao`: ChatDaoImpl,
  private val `$entities`: List<ChatSubjectEntity>,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    `$dao`.__insertionAdapterOfChatSubjectEntity.insert(_connection, `$entities`)
  }
}
