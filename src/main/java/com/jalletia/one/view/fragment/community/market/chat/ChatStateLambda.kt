/*
 * Holds three callbacks. One stores a picked ChatSubject2 and its id in state. One records a
 * laid-out size in Dp. One checks text for blankness, sets the submit button's tag and reruns form
 * validation.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import ui.binding.EmailFormBinding
import validation.FormValidator

class ChatStateLambda(
    private val selectedSubject: MutableState<ChatSubject2?>,
    private val selectedId: MutableState<Long>
) : (ChatSubject2) -> Unit {
    override fun invoke(subject: ChatSubject2) {
        selectedSubject.value = subject
        // A null id leaves selectedId at its previous value, while the subject is still replaced.
        subject.id?.let { selectedId.value = it }
    }
}

// 배치된 크기를 Dp 단위로 변환해 상태에 저장한다.
class ChatStateLambda2(private val density: Density, private val size: MutableState<DpSize?>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = with(density) {
            // Pixel sizes are converted with the captured density. For example, 300 px at density
            // 2.0 becomes 150 dp.
            DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp())
        }
    }
}

// 입력값이 비어 있지 않은지를 뷰 태그에 기록하고 검사를 다시 돌린다.
class InputNotBlankLambda(private val binding: EmailFormBinding, private val validator: FormValidator) :
    (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val notBlank = !text.isBlank()
        // The tag is set before validate runs, so any check of the tag sees the new value.
        binding.submitButton.tag = notBlank
        validator.validate()
        return notBlank
    }
}
