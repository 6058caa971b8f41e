package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.ads.internal.overlay.zzs;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.quick.simple.calculator.R;

import java.util.ArrayList;

import drawable.LayeredAnimatedDrawable;
import layers.TintableDrawable;
import layers.TintedLayer;
import motion.MotionController;
import steps.StepAnimationFragment;
import textfield.IconAnimationDelegate;
import tint.DrawableTint;

/**
 * One listener class serves several animators. kind picks the branch and owner must match its
 * cast, and unknown kinds in onAnimationEnd are treated as a StepAnimationFragment.
 */
public final class AnimatorEventAdapter extends AnimatorListenerAdapter {
    public final Object owner;

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = 0;
        switch (kind) {
            case 2: {
                LayeredAnimatedDrawable animatedDrawable = (LayeredAnimatedDrawable) this.owner;
                // The loop walks a copy of items, so changes to the list during the callbacks
                // cannot disturb the iteration.
                ArrayList arrayList = new ArrayList(animatedDrawable.items);
                int size = arrayList.size();
                while (i < size) {
                    TintableDrawable layer = ((TintedLayer) arrayList.get(i)).drawable;
                    ColorStateList colorStateList = layer.tintList;
                    if (colorStateList != null) {
                        // At start, each tint is resolved to one colour for the layer's current
                        // state, with the default colour as the fallback.
                        DrawableTint.setTint(animatedDrawable, colorStateList.getColorForState(layer.drawableState, colorStateList.getDefaultColor()));
                    }
                    i++;
                }
                return;
            }
            case 3: {
                zzs overlayView = (zzs) this.owner;
                // Both views stay disabled while the animation runs. End and cancel each re-enable
                // them.
                overlayView.setEnabled(false);
                overlayView.s.setEnabled(false);
                return;
            }
            case 6: {
                h3_2.n(this.owner);
                throw null;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = 0;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.owner;
                // End and cancel reset the same two fields, so either outcome clears them.
                actionBarOverlayLayout.O = null;
                actionBarOverlayLayout.C = false;
                return;
            case 1:
                ((MotionController) this.owner).finishAnimation();
                // Removing itself keeps a later run of the same animator from calling
                // finishAnimation again.
                animator.removeListener(this);
                return;
            case 2: {
                LayeredAnimatedDrawable animatedDrawable = (LayeredAnimatedDrawable) this.owner;
                ArrayList arrayList = new ArrayList(animatedDrawable.items);
                int size = arrayList.size();

                while (i < size) {
                    TintableDrawable layer = ((TintedLayer) arrayList.get(i)).drawable;
                    ColorStateList colorStateList = layer.tintList;
                    if (colorStateList != null) {
                        // At end, the whole tint list is applied in place of the single colour set
                        // at start.
                        DrawableTint.setTintList(animatedDrawable, colorStateList);
                    }
                    i++;
                }
                return;
            }
            case 3: {
                zzs overlayView = (zzs) this.owner;
                overlayView.setEnabled(true);
                overlayView.s.setEnabled(true);
                return;
            }
            case 4:
                ((HideBottomViewOnScrollBehavior) this.owner).h = null;
                return;
            case 6: {
                h3_2.n(this.owner);
                throw null;
            }
            case 7: {
                IconAnimationDelegate delegate = (IconAnimationDelegate) this.owner;
                // refresh runs before nextAnimator starts, which chains the two animations.
                delegate.refresh();
                delegate.nextAnimator.start();
                return;
            }
            case 8: {
                ((ExpandableTransformationBehavior) this.owner).getClass();
                return;
            }
            default:
                super.onAnimationEnd(animator);
                // Appends the next step; the last one also hides the progress view and shows "done"
                StepAnimationFragment searchView = (StepAnimationFragment) this.owner;
                // Once stepIndex reaches the size, all steps have been shown and further ends do
                // nothing. With steps a, b, c the text becomes "a;  b;  c".
                if (searchView.stepIndex < searchView.steps.size()) {
                    if (searchView.stepIndex == searchView.steps.size() - 1) {
                        // 8 is View.GONE, so the progress view is hidden once the last step is
                        // appended.
                        searchView.progressView.setVisibility(8);
                        searchView.statusView.setText(searchView.x(R.string.done));
                        TextView textView = searchView.stepsView;
                        StringBuilder sb = new StringBuilder();
                        sb.append((Object) searchView.stepsView.getText());
                        sb.append(searchView.steps.get(searchView.stepIndex));
                        textView.setText(sb.toString());
                    } else {
                        TextView textView2 = searchView.stepsView;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append((Object) searchView.stepsView.getText());
                        sb2.append(searchView.steps.get(searchView.stepIndex));
                        sb2.append(";  ");
                        textView2.setText(sb2.toString());
                    }
                    searchView.stepIndex++;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.owner;
                actionBarOverlayLayout.O = null;
                actionBarOverlayLayout.C = false;
                return;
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

    public AnimatorEventAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
