package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renvolix.smth.MainActivity
import com.renvolix.smth.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 桌面未读通知角标: a background check, every 15 minutes at the least, of the signed-in
 * account's unread counts, shown as a silent notification of the channel 「桌面未读角标」 whose
 * number the launcher shows as the badge; no unread message takes the notification away.
 */
class UnreadBadgeJob : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { check(applicationContext) }
            jobFinished(params, false)
        }
        return true
    }

    override fun onStopJob(params: JobParameters?) = true

    companion object {
        const val JOB_ID = 44
        const val CHANNEL = "unread_badge"

        /** Schedules the check when [on] (unless the scheduler holds it already), else cancels it and its notification. */
        fun schedule(context: Context, on: Boolean) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            if (!on) {
                scheduler.cancel(JOB_ID)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(JOB_ID)
            } else if (PendingJobs.INSTANCE.getPendingJobs(scheduler).none { it.id == JOB_ID }) {
                scheduler.schedule(
                    JobInfo.Builder(JOB_ID, ComponentName(context, UnreadBadgeJob::class.java))
                        .setPeriodic(15 * 60_000L).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true).build()
                )
            }
        }

        /** Asks the forum for the unread counts of the saved session and posts their sum, or removes the notification. */
        suspend fun check(context: Context) {
            val session = UserMapper(context, "smth").apply { restore() }
            val data = if (session.currentState.loggedIn) WapRequestGateway(session = session).apiRequest("/message/unread") as? JSONObject else null
            val unread = MessageCategory.entries.sumOf { data?.optInt(it.key) ?: 0 }
            val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (unread == 0) return notifications.cancel(JOB_ID)
            if (Build.VERSION.SDK_INT >= 26) {
                notifications.createNotificationChannel(
                    NotificationChannel(CHANNEL, "桌面未读角标", NotificationManager.IMPORTANCE_LOW).apply { setShowBadge(true) }
                )
            }
            val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
            notifications.notify(
                JOB_ID,
                NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_mail).setContentTitle(context.getString(R.string.app_name))
                    .setContentText("有 $unread 条未读消息").setNumber(unread).setSilent(true).setContentIntent(open)
                    .setAutoCancel(true).build(),
            )
        }
    }
}
