/*
 * Sets the message input's tag to whether the text is non-blank, refreshes the submit button and
 * returns that flag.
 */
package app.concierge

import ui.binding.FeedbackBinding

class BlankTextTagger(
    private val inputField: FeedbackBinding,
    private val owner: GeneralFeedbackFragment,
) : (String) -> Boolean {

    override fun invoke(text: String): Boolean {
        val valid = text.isNotBlank()
        inputField.messageInput.tag = valid
        owner.updateSubmitButton()
        return valid
    }
}
