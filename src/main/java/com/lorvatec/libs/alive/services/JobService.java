package com.lorvatec.libs.alive.services;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.experiment.FunctionUsage;
import app.keepalive.KeepAliveManager;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobService extends android.app.job.JobService {

    public static void scheduleJob(Context context) {
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler == null) {
                return;
            }

            // Any pending job with id 2122 is cancelled before rescheduling, so the new periodic
            // settings replace the old ones.
            List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
            JobInfo existing = null;

            for (JobInfo existingJob : allPendingJobs) {
                if (existingJob != null && existingJob.getId() == 2122) {
                    existing = existingJob;
                    break;
                }
            }

            if (existing != null) {
                jobScheduler.cancel(existing.getId());
            }

            JobInfo.Builder builder = new JobInfo.Builder(2122, new ComponentName(context, JobService.class));
            // The requested period is 2,000 ms. The platform raises periodic intervals below its
            // minimum, so real runs are further apart.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPeriodic(2 * 1000, 2 * 1000);
            } else {
                builder.setPeriodic(2 * 1000);
            }
            // A persisted job survives a reboot. This requires the RECEIVE_BOOT_COMPLETED
            // permission.
            builder.setPersisted(true);
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        FunctionUsage.Utils.initContext(getApplicationContext());
        KeepAliveManager.getInstance().start();
        stopSelf();
        // Returning false means the work finished synchronously, so no jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
