package app.callbacks2

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import camera.PictureFragment
import com.jalletia.one.compose.components.AlertDialogAction
import com.jalletia.one.view.activity.MainActivity
import jobs.JobSchedulers
import jobs.SystemJobs
import workruntime.SchedulerUtils
import workruntime.WorkRuntime

class CleanupAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> "fragmentResultListener: key = ${target as String?}"

            // Cancels the scheduled system jobs, then schedules work again from the work database.
            1 -> run {
                target as WorkRuntime
                val workDatabase = target.workDatabase
                val context = target.context
                val configuration = target.configuration
                val schedulers = target.schedulers

                // On Android 14 and newer, everything from JobSchedulers.get is cancelled before
                // the pending jobs are listed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulers.get(context).cancelAll()
                }

                // Cancels every pending system job before work is scheduled again.
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // A null job list counts as empty, so nothing is cancelled.
                val pendingJobs = SystemJobs.getPendingJobs(context, jobScheduler).orEmpty()

                pendingJobs.forEach {
                    SystemJobs.cancelJob(
                        jobScheduler,
                        it.id
                    )
                }

                // This sits between the cancellations and the rescheduling, so scheduling runs
                // after it.
                workDatabase.D().m()

                SchedulerUtils.schedule(
                    configuration,
                    workDatabase,
                    schedulers
                )
                Unit
            }

            // Calls the stored dialog callback as though the secondary button was clicked.
            2 -> run { (target as (AlertDialogAction) -> Unit)(AlertDialogAction.SECONDARY_ACTION_CLICKED) }

            3 -> "onDestroy: Deleting ${(target as PictureFragment).pictureCacheDir}"

            else -> run {
                val mainActivity = target as MainActivity
                mainActivity.clearLauncher(null)
                Unit
            }
        }
}
