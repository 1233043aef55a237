/*
 * Dispatches on an action code. Code 0 treats the input as a nullable Status and, on SUCCESS,
 * increments the details fragment's reloadCount. Any other code upserts the stored order entity,
 * using the input as the SQLite connection.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.sqlite.SQLiteConnection
import app.cart.dao.OpcOrderRequestDao_Impl
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity
import androidx.navigation.NavHostController

/**
 * Action 0 opens event details on success. Any other value upserts the order entity through the
 * given connection.
 */
class StatusOrOrderHandler(
  private val action: Int,
  private val fragmentAction: Any,
  private val extra: Any,
) : (Any?) -> Unit {

  override fun invoke(input: Any?) {
    when (action) {
      0 -> {
        val fragment = fragmentAction as CommunityEventDetailsFragment
        val event = extra as NavHostController
        // A null status or any status other than SUCCESS leaves the count unchanged.
        if (input as Status? == Status.SUCCESS) fragment.reloadCount++
      }
      else -> {
        val dao = fragmentAction as OpcOrderRequestDao_Impl
        val entity = extra as OpcOrderRequestEntity
        dao.__upsertAdapterOfOpcOrderRequestEntity.upsert(input as SQLiteConnection, entity)
      }
    }
  }
}
