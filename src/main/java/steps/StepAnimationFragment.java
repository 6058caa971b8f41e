/*
 * A Fragment that inflates the steps layout, finds its progress, status and steps views, and plays
 * a list of steps as a chain of 300 ms animators. play() resets the step list, the index and the
 * text. It then builds one animator per step, each with an AnimatorEventAdapter of kind 5 pointing
 * back at this fragment, and runs them one after another. play() uses stepsView, so it must be
 * called after onViewCreated has set the views; called earlier, it throws NullPointerException.
 */
package steps;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners.AnimatorEventAdapter;

import com.quick.simple.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of steps one after another: each step's animation end appends it to the steps text,
 * and the last one hides the progress view and shows "done".
 */
public class StepAnimationFragment extends Fragment {
    public final List<String> steps = new ArrayList<>();
    public int stepIndex = 0;
    public View progressView;
    public TextView statusView;
    public TextView stepsView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_steps, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        progressView = view.findViewById(R.id.stepsProgress);
        statusView = view.findViewById(R.id.stepsStatus);
        stepsView = view.findViewById(R.id.stepsText);
    }

    /** Plays one short animation per step, in order. */
    public final void play(List<String> newSteps) {
        // The list is copied into steps, so later changes to the caller's list do not affect this
        // playback.
        steps.clear();
        steps.addAll(newSteps);
        // stepIndex and the text are reset so that nothing from an earlier play() carries over
        // into this one.
        stepIndex = 0;
        stepsView.setText("");
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            // Each animator only supplies timing, running 0 to 1 over 300 ms, so n steps take
            // about n × 300 ms; four steps take 1.2 s.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
            // Kind 5 is not one of the adapter's view kinds, so its ends go to the step branch.
            animator.addListener(new AnimatorEventAdapter(5, this));
            animators.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        // playSequentially starts each animator when the previous one ends. With no steps the list
        // is empty, and no step animator runs.
        set.playSequentially(animators);
        set.start();
    }
}
