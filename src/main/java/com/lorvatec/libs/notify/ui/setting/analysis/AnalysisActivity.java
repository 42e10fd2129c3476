/*
 * Runs a step-by-step notification diagnostic shown as a growing list. Each AnalysisItem holds a
 * title, an error text, an action that runs 1500 ms after the step becomes current, and two
 * further optional tasks. setStep shifts currentStep into previousStep and posts updateStep, which
 * sets the previous row's state, adds the new step to the list or resets it if already shown, and
 * schedules its action. postUpdate reruns updateStep without changing steps, and
 * postFailCurrentStep marks the current row with state 2. Every list change runs through
 * list.post, so it happens on the main thread.
 */
package com.lorvatec.libs.notify.ui.setting.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.ads.AdInterstitialLoader;
import app.ui.loading.BaseLoadingActivity;
import app.notify.analysis.handlers.AnalysisAdapter;
import app.notify.analysis.handlers.ClearAnalysisTask;
import app.notify.analysis.handlers.AnalysisDeniedTask;
import app.notify.analysis.handlers.AnalysisGrantCheckTask;
import app.notify.analysis.handlers.AnalysisGrantTask;
import app.notify.analysis.handlers.AnalysisItem;
import app.notify.analysis.handlers.FailCurrentStepTask;
import app.notify.analysis.handlers.AnalysisSwitchTask;
import app.notify.analysis.handlers.DelayedResetAnalysisTask;
import app.notify.analysis.handlers.DelayedStartAnalysisTask;
import app.notify.analysis.handlers.LoadFirstAnalysisTask;
import app.notify.analysis.handlers.OpenNotificationSettingsTask;
import app.notify.analysis.handlers.ReloadAnalysisTask;
import app.notify.analysis.handlers.RefreshAnalysisTask;
import app.notify.analysis.handlers.RequestNotificationPermissionTask;
import app.notify.analysis.handlers.RequestPermissionTask;
import app.notify.analysis.handlers.ResetAnalysisTask;
import app.notify.analysis.handlers.ToggleAnalysisTask;
import app.experiment.EventTracker;
import app.experiment.FunctionUsage;

import java.util.ArrayList;
import java.util.List;

public class AnalysisActivity extends BaseLoadingActivity {

    public RecyclerView list;
    public static boolean sRunning;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; rows are only appended in updateStep, and the contains
     * check keeps a step from appearing twice.
     */
    public final List<AnalysisItem> steps = new ArrayList<>();
    /**
     * lastStep only affects which state the previous row gets in updateStep.
     */
    public AnalysisItem previousStep, currentStep, lastStep;
    public AnalysisItem stepStart, stepPermission, stepMsg, stepReceiver, stepClose, stepOpen, stepMsgAgain, stepReceiverAgain, stepComplete, stepCompleteAgain;
    public AdInterstitialLoader adLoader;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AnalysisActivity.class));
    }

    /**
     * Rerunning updateStep also schedules the current step's action again after 1500 ms.
     */
    public static void postUpdate(AnalysisActivity activity) {
        activity.list.post(activity.updateStep);
    }

    @Override
    public void onBackPressed() {
        toBack(null);
    }

    /**
     * Both paths simply close the screen.
     */
    public void toBack(View view) {
        if (adLoader == null) {
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_analysis);
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        list = findViewById(R.id.rv_list);
        list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // The adapter keeps this same list, so changes to steps show up after the notify calls in
        // the runnables.
        adapter = new AnalysisAdapter(steps);
        list.setAdapter(adapter);
        // Constructor order is title, error text, action on becoming current, then two optional
        // tasks; steps without extra handling pass null for both.
        stepStart = new AnalysisItem(getString(StringResources._history_analysis_start), getString(StringResources._history_analysis_start_error), new LoadFirstAnalysisTask(this), null, null);
        stepPermission = new AnalysisItem(getString(StringResources._history_analysis_permission), getString(StringResources._history_analysis_permission_error), new AnalysisGrantCheckTask(this), new RequestPermissionTask(this), new ResetAnalysisTask(this));
        stepMsg = new AnalysisItem(getString(StringResources._history_analysis_msg), getString(StringResources._history_analysis_msg_error), new DelayedResetAnalysisTask(this), null, null);
        stepReceiver = new AnalysisItem(getString(StringResources._history_analysis_receiver), getString(StringResources._history_analysis_receiver_error), new AnalysisSwitchTask(this), null, null);
        stepClose = new AnalysisItem(getString(StringResources._history_analysis_close), getString(StringResources._history_analysis_close_error), new AnalysisDeniedTask(this), new OpenNotificationSettingsTask(this), new ReloadAnalysisTask(this));
        stepOpen = new AnalysisItem(getString(StringResources._history_analysis_open), getString(StringResources._history_analysis_open_error), new AnalysisGrantTask(this), new RequestNotificationPermissionTask(this), new RefreshAnalysisTask(this));
        stepMsgAgain = new AnalysisItem(getString(StringResources._history_analysis_msg_again), getString(StringResources._history_analysis_msg_again_error), new DelayedStartAnalysisTask(this), null, null);
        stepReceiverAgain = new AnalysisItem(getString(StringResources._history_analysis_receiver_again), getString(StringResources._history_analysis_receiver_again_error), new ToggleAnalysisTask(this), null, null);
        stepComplete = new AnalysisItem(getString(StringResources._history_analysis_complete), getString(StringResources._history_analysis_complete_error), new ClearAnalysisTask(this), null, null);
        // Uses the same texts as stepComplete, but its action is FailCurrentStepTask instead of
        // ClearAnalysisTask.
        stepCompleteAgain = new AnalysisItem(getString(StringResources._history_analysis_complete), getString(StringResources._history_analysis_complete_error), new FailCurrentStepTask(this), null, null);
        AnalysisItem temp = this.stepStart;
        // currentStep is still null here, so previousStep becomes null and the first updateStep
        // marks no earlier row.
        this.previousStep = this.currentStep;
        currentStep = temp;
        // Posted rather than run directly so the first step is added on the list's queue, after
        // the view is set up.
        list.post(updateStep);
        adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
        EventTracker.getInstance().logEvent("setting_analysis_pv");
    }

    public Runnable updateStep = new Runnable() {
        @Override
        public void run() {
            // Posted runnables can arrive after finish() was called; skipping them avoids changing
            // a closing screen.
            if (isFinishing()) {
                return;
            }
            if (previousStep != null) {
                if (currentStep != null) {
                    // The previous row's line is only unhidden when a new current step follows it.
                    previousStep.lineHidden = false;
                }
                // State 1 for an ordinary previous step, 2 when it is lastStep.
                if (lastStep != previousStep) {
                    previousStep.state = 1;
                } else {
                    previousStep.state = 2;
                }
            }
            if (currentStep != null) {
                // A step that comes back is reset to state 0 instead of being added again; a newly
                // added step keeps whatever state it was created with.
                if (steps.contains(currentStep)) {
                    currentStep.state = 0;
                } else {
                    steps.add(currentStep);
                }
                if (currentStep.itemAction != null) {
                    // Scheduled on the list's handler, so the action runs on the main thread 1500
                    // ms later.
                    list.postDelayed(currentStep.itemAction, 1500L);
                }
            }
            // A full refresh, since both the previous row and the current row may have changed.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Entry point for moving to the next step; the UI update is posted, so it happens after the
     * caller returns.
     */
    public static void setStep(AnalysisActivity activity, AnalysisItem step) {
        activity.previousStep = activity.currentStep;
        activity.currentStep = step;
        activity.list.post(activity.updateStep);
    }

    public static void postFailCurrentStep(AnalysisActivity activity) {
        activity.list.post(activity.failCurrentStep);
    }

    public Runnable failCurrentStep = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            if (currentStep != null) {
                currentStep.state = 2;
                // Only the current row is redrawn, located by its position in steps.
                adapter.notifyItemChanged(steps.indexOf(currentStep));
            }
        }
    };
}
