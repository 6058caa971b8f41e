/*
 * Animator listener whose behaviour is fixed by kind at construction; owner is stored untyped and
 * cast in each callback. With kind 3, the owner view and its s view are disabled when the
 * animation starts and enabled again when it ends or is cancelled. With any other kind, start and
 * cancel only defer to the superclass. Each end instead appends one entry of a
 * StepAnimationFragment's steps to its steps view and advances its stepIndex, so repeated
 * animations reveal the steps one at a time.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.zzs;
import com.quick.simple.calculator.R;

import steps.StepAnimationFragment;

public final class AnimatorEventAdapter extends AnimatorListenerAdapter {
    /**
     * Its runtime type must match kind, or the first callback that casts it throws a
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 3: {
                zzs overlayView = (zzs) this.owner;
                overlayView.setEnabled(false);
                overlayView.s.setEnabled(false);
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 3: {
                zzs overlayView = (zzs) this.owner;
                overlayView.setEnabled(true);
                overlayView.s.setEnabled(true);
                return;
            }
            default:
                super.onAnimationEnd(animator);
                // Appends the next step; the last one also hides the progress view and shows "done"
                StepAnimationFragment stepFragment = (StepAnimationFragment) this.owner;
                // Each end consumes one step, and once stepIndex equals the list size later ends
                // change nothing. With three steps, ends one and two append entries 0 and 1, each
                // followed by ";  ", and end three appends entry 2 with no separator.
                if (stepFragment.stepIndex < stepFragment.steps.size()) {
                    if (stepFragment.stepIndex == stepFragment.steps.size() - 1) {
                        // The progress view is hidden once the last step is appended.
                        stepFragment.progressView.setVisibility(View.GONE);
                        stepFragment.statusView.setText(stepFragment.getString(R.string.done));
                        StringBuilder sb = new StringBuilder();
                        sb.append(stepFragment.stepsView.getText());
                        sb.append(stepFragment.steps.get(stepFragment.stepIndex));
                        stepFragment.stepsView.setText(sb.toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(stepFragment.stepsView.getText());
                        sb.append(stepFragment.steps.get(stepFragment.stepIndex));
                        sb.append(";  ");
                        stepFragment.stepsView.setText(sb.toString());
                    }
                    stepFragment.stepIndex++;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            // Re-enabling on cancel as well keeps both views from staying disabled when the
            // animation never reaches its end.
            case 3:
                zzs overlayView = (zzs) this.owner;
                overlayView.setEnabled(true);
                overlayView.s.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }


    // Selects which kind of owner this listener serves
    public final int kind;

    /**
     * kind decides how owner is cast, so the pair must agree: 3 needs the zzs view, and any other
     * value needs a StepAnimationFragment.
     */
    public AnimatorEventAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
