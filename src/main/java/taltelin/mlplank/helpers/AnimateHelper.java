/*
 * Expands or collapses a view by animating its layout height over 200 ms. expand measures the
 * height the view needs at its parent's width, makes it visible almost flat, and grows it frame by
 * frame. collapse shrinks it from its last measured height to nothing and then hides it. Both
 * animations report willChangeBounds so the parent lays them out again on every frame.
 */
package taltelin.mlplank.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimateHelper {
    private static final int ANIMATION_TIME=200;
    public static void expand(final View v) {
        // As wide as the parent, and as tall as the content then needs.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Starts almost flat, so making the view visible on the next line does not show it at full
        // height for a frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows in proportion to progress: with a target of 300 px at progress 0.5 the
                // height is 150. On the last frame it switches to WRAP_CONTENT, so content that
                // changes later still resizes the view.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        expandAnimation.setDuration(ANIMATION_TIME);
        v.startAnimation(expandAnimation);
    }

    public static void collapse(final View v) {
        // Takes the height from the last measure pass, so the view must already have been laid out
        // for the collapse to have a starting height.
        final int initialHeight = v.getMeasuredHeight();

        Animation collapseAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden instead of set to zero. Its layout height
                // keeps the last in-between value until expand sets it again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly: from 300 px at progress 0.25 the height is 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        collapseAnimation.setDuration(ANIMATION_TIME);
        v.startAnimation(collapseAnimation);
    }
}
