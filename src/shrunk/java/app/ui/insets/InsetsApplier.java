/*
 * Turns each window-insets change on a view into an animated transition. The listener keeps a
 * snapshot of the last insets it saw as its baseline and compares each new snapshot against it,
 * type by type. When any type differs, it builds a 160 ms animation, registers listeners that
 * drive and finish it, and defers the start to the view's next pre-draw pass. Every path returns
 * InsetsDispatcher.forwardInsets. The baseline is replaced on the not-laid-out, first-baseline and
 * animated paths.
 */
package app.ui.insets;

import actions.AnimationStartAction;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import callbacks.InsetsAnimationCallback;

import app.data.PrimeClient;

import java.util.Objects;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    /**
     * Baseline for the next comparison; stays null until a root or dispatched snapshot is
     * available.
     */
    public InsetsSnapshot previousInsets;

    public InsetsApplier(View view, InsetsAnimationCallback callback) {
        this.callback = callback;
        int initToken = ViewSupport.initToken;
        InsetsSnapshot rootWindowInsets = RootInsets.read(view);
        // When the view already has root insets, the baseline is rebuilt through a builder chosen
        // by SDK level: 30 and up, 29, or older.
        if (rootWindowInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            rootWindowInsets = (sdk >= 30
                    ? new InsetsBuilder30(rootWindowInsets)
                    : sdk >= 29
                    ? new InsetsBuilder29(rootWindowInsets)
                    : new InsetsBuilderLegacy(rootWindowInsets)).build();
        } else {
            rootWindowInsets = null;
        }
        this.previousInsets = rootWindowInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout no animation runs; the snapshot simply becomes the baseline.
        if (!view.isLaidOut()) {
            this.previousInsets = InsetsSnapshot.of(view, windowInsets);
            return InsetsDispatcher.forwardInsets(view, windowInsets);
        }
        final InsetsSnapshot currentInsets = InsetsSnapshot.of(view, windowInsets);
        // Falls back to the root insets when no baseline has been captured yet.
        if (this.previousInsets == null) {
            int initToken = ViewSupport.initToken;
            this.previousInsets = RootInsets.read(view);
        }
        // Still no baseline, so the current insets become it and this first change is not
        // animated.
        if (this.previousInsets == null) {
            this.previousInsets = currentInsets;
            return InsetsDispatcher.forwardInsets(view, windowInsets);
        }
        InsetsAnimationCallback existingCallback = InsetsDispatcher.getCallback(view);
        // When the callback registered on the view already carries these exact insets, they are
        // forwarded without starting another animation.
        if (existingCallback != null && Objects.equals(existingCallback.dispatchedInsets, windowInsets)) {
            return InsetsDispatcher.forwardInsets(view, windowInsets);
        }
        final InsetsSnapshot previous = this.previousInsets;
        InsetsImpl currentImpl = currentInsets.impl;
        int changedTypes = 0;
        // Checks the nine bit values 1, 2, 4, up to 256, setting the matching bit in changedTypes
        // for each whose insets differ from the baseline.
        for (int type = 1; type <= 256; type <<= 1) {
            if (!currentImpl.getInsets(type).equals(previous.impl.getInsets(type))) {
                changedTypes |= type;
            }
        }
        // Nothing changed, so there is nothing to animate.
        if (changedTypes == 0) {
            return InsetsDispatcher.forwardInsets(view, windowInsets);
        }
        final InsetsSnapshot startInsets = this.previousInsets;
        // Type 8 picks the curve: growInterpolator when its bottom inset grows, shrinkInterpolator
        // when it does not, and defaultInterpolator when type 8 is unchanged.
        final InsetsAnimation animation = new InsetsAnimation(changedTypes,
                (changedTypes & 8) != 0
                        ? currentImpl.getInsets(8).bottom > startInsets.impl.getInsets(8).bottom
                                ? InsetsDispatcher.growInterpolator
                                : InsetsDispatcher.shrinkInterpolator
                        : InsetsDispatcher.defaultInterpolator,
                160L);
        // Starts at fraction 0 so listeners read the start state before the first update.
        animation.impl.setFraction(0.0f);
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animation.impl.getDurationMillis());
        geometry.EdgeInsets targetValues = currentImpl.getInsets(changedTypes);
        geometry.EdgeInsets startValues = startInsets.impl.getInsets(changedTypes);
        // For each edge, the lower bound is the smaller and the upper bound the larger of start
        // and target; for example, target left 0 and start left 24 give bounds 0 and 24.
        int min = Math.min(targetValues.left, startValues.left);
        int targetTop = targetValues.top;
        int startTop = startValues.top;
        int min2 = Math.min(targetTop, startTop);
        int targetRight = targetValues.right;
        int startRight = startValues.right;
        int min3 = Math.min(targetRight, startRight);
        int targetBottom = targetValues.bottom;
        int startBottom = startValues.bottom;
        final PrimeClient primeClient = new PrimeClient(8, geometry.EdgeInsets.of(min, min2, min3, Math.min(targetBottom, startBottom)), geometry.EdgeInsets.of(Math.max(targetValues.left, startValues.left), Math.max(targetTop, startTop), Math.max(targetRight, startRight), Math.max(targetBottom, startBottom)));
        // Prepare is dispatched before the listeners are attached and before the animator can
        // start.
        InsetsDispatcher.dispatchPrepare(view, windowInsets, false);
        // The update listener gets both snapshots and the changed types so it can interpolate
        // between them.
        duration.addUpdateListener(new InsetsUpdateListener(animation, currentInsets, startInsets, changedTypes, view));
        duration.addListener(new AnimationEndListener(view, animation));
        final AnimationStartAction startAction = new AnimationStartAction(view, animation, primeClient, duration);
        // The start action runs through PreDrawTrigger, which is registered both on the view tree
        // observer and for attach-state changes.
        PreDrawTrigger preDrawTrigger = new PreDrawTrigger(view, startAction);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawTrigger);
        view.addOnAttachStateChangeListener(preDrawTrigger);
        // Set only after the animation is wired, since startInsets already holds the old baseline
        // for the listeners.
        this.previousInsets = currentInsets;
        return InsetsDispatcher.forwardInsets(view, windowInsets);
    }
}
