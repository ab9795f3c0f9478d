/*
 * A singleton, reached through INSTANCE, that returns the scheduler's getAllPendingJobs() list as
 * it comes.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import java.util.List;

public final class PendingJobs {

    public static final PendingJobs INSTANCE = new PendingJobs();

    public List<JobInfo> getPendingJobs(JobScheduler scheduler) {
        List<JobInfo> allPendingJobs = scheduler.getAllPendingJobs();
        return allPendingJobs;
    }

}
