/*
 * Callback whose role depends on kind. Kind 0 stores a QuestionnaireResponse into the owner
 * MutableState, so Compose readers of that state recompose, and returns Unit. Other kinds return
 * the chat token at an index of the owner list.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails

class ResponseHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val questionnaireState = owner as MutableState<QuestionnaireResponse?>
                p1 as QuestionnaireResponse
                questionnaireState.value = p1
                Unit
            }
            // Chat token of the item at the given index
            else -> {
                // An index outside the list throws IndexOutOfBoundsException, for example index 2
                // on a two-item list.
                p1 as Int
                (owner as List<SubjectDetails>)[p1].chatToken
            }
        }
    }

}
