/*
 * Mode 0 handles an error on MainActivity: it saves the repository's username and password through
 * the authentication delegate, then shows an unknown-error snackbar with the incoming string. Any
 * other mode returns the name of the dropdown entry at the given index.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.community.model.domain.OpcSearchDropDown
import res.StringResIds

class DropDownOrAuthErrorHandler(val target: Any?, val mode: Int) : Function1<Any?, Any?> {
override fun invoke(p1: Any?): Any? {
if (this.mode == 0) {
val act = this.target as MainActivity
val sdk = p1 as String
val prefSaver = act.authenticationDelegate
val userL = act.authViewModel
val user1 = userL.repository
val user1name = user1.getUsername()
val userL2 = act.authViewModel
val user2 = userL2.repository
val user2Pass = user2.getPassword()
prefSaver.saveAppPassword(user1name, user2Pass)
BaseActivity.showSnackbar(act, StringResIds.error_unknown, sdk)
return Unit
}
val list = this.target as List<OpcSearchDropDown>
val idx = p1 as Int
// An index outside the list throws IndexOutOfBoundsException.
return list.get(idx).name
}
}
