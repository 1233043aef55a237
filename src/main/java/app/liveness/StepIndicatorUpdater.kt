/*
 * Maps a completed-step count to the four step indicator images. For counts 1 to 4, the activity's
 * images are first cleared; then the first n indicators get the green drawable and the rest get
 * the deep gray one. When the count equals the configured step count, the session finishes with
 * success.
 */
package app.liveness

import app.liveness2.DrawableResourceIds
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

class StepIndicatorUpdater(val activity: LivenessModuleActivity) : (Int?) -> Unit {
    override fun invoke(args: Int?) {
        activity.getDrawable(DrawableResourceIds.bg_rect_round_green)?.mutate()

        // A null count changes no image. Counts outside 0 to 4 also change no image but can still
        // reach the success check below.
        when (args) {
            null -> Unit
            // Zero resets indicators one to three to gray without calling clearImages.
            0 -> {
                activity.binding.imageStepOne.setImageDrawable(
                    activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray)
                )
                activity.binding.imageStepTwo.setImageDrawable(
                    activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray)
                )
                activity.binding.imageStepThree.setImageDrawable(
                    activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray)
                )
            }

            1 -> {
                // Example: a count of 1 leaves only the first indicator green.
                LivenessModuleActivity.clearImages(activity)

                activity.binding.imageStepOne.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepTwo.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
                activity.binding.imageStepThree.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
                activity.binding.imageStepFour.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
            }

            2 -> {
                LivenessModuleActivity.clearImages(activity)

                // A count of 2 leaves the first two indicators green and the other two gray.
                activity.binding.imageStepOne.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepTwo.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepThree.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
                activity.binding.imageStepFour.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
            }

            3 -> {
                LivenessModuleActivity.clearImages(activity)

                // A count of 3 turns the third indicator green as well, leaving only the fourth
                // gray.
                activity.binding.imageStepOne.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepTwo.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepThree.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepFour.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_deep_gray))
            }

            4 -> {
                LivenessModuleActivity.clearImages(activity)

                // A count of 4 turns every indicator green.
                activity.binding.imageStepOne.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepTwo.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepThree.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
                activity.binding.imageStepFour.setImageDrawable(activity.getDrawable(DrawableResourceIds.bg_rect_round_green))
            }
        }

        // Int compared with Int? means a null count never matches. With steps 3, a count of 3
        // first shows three green indicators, then finishes with success.
        if (MemStore.livenessConfig.steps.data == args)
            LivenessModuleActivity.finishWithResult(
                activity = activity,
                success = true,
                errorMsg = null
            )
    }
}
