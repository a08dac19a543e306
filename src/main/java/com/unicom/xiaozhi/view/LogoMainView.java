/*
 * Stacks three logo pieces at the centre of a RelativeLayout and plays a one-shot intro animation
 * on them. The constructor builds the three LogoImageViews, gives each a drawable and an alignment
 * through setOffsetX and setOffsetY, and adds them at the same centred position. playAnimations
 * then starts a spin and a grow of equal length on every piece and reports the end through the
 * caller's listener.
 */
package com.unicom.xiaozhi.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.unicom.xiaozhi.R;

public class LogoMainView extends RelativeLayout {
    private Context context;
    /**
     * All nine animators share this 3000 ms duration, so they finish together.
     */
    private static final int durationMs = 3000;
    /**
     * Three full turns, run from 1080 down to 0 so the pieces turn counter-clockwise and end
     * upright.
     */
    private static final int rotationDegrees = 360 * 3;
    private int iconSize;
    private Animator.AnimatorListener listener;
    private LogoImageView firstImage;
    private LogoImageView secondImage;
    private LogoImageView thirdImage;

    public LogoMainView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LogoMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Each square piece is a quarter of the screen width, e.g. 270 px on a 1080 px wide
        // display.
        iconSize = getResources().getDisplayMetrics().widthPixels / 4;
        firstImage = new LogoImageView(this.context);
        secondImage = new LogoImageView(this.context);
        thirdImage = new LogoImageView(this.context);
        firstImage.setImageResource(R.drawable.lifepark_unicom_boot_anim_1);
        secondImage.setImageResource(R.drawable.lifepark_unicom_boot_anim_2);
        thirdImage.setImageResource(R.drawable.lifepark_unicom_boot_anim_3);
        firstImage.setOffsetX(LogoImageView.ALIGN_LEFT);
        secondImage.setOffsetX(LogoImageView.ALIGN_RIGHT);
        thirdImage.setOffsetX(LogoImageView.ALIGN_CENTER);
        firstImage.setOffsetY(LogoImageView.ALIGN_TOP);
        secondImage.setOffsetY(LogoImageView.ALIGN_TOP);
        thirdImage.setOffsetY(LogoImageView.ALIGN_BOTTOM);
        LayoutParams layoutParams1 = new LayoutParams(iconSize, iconSize);
        layoutParams1.addRule(CENTER_HORIZONTAL);
        layoutParams1.addRule(CENTER_VERTICAL);
        addView(firstImage, layoutParams1);
        LayoutParams layoutParams2 = new LayoutParams(iconSize, iconSize);
        layoutParams2.addRule(CENTER_HORIZONTAL);
        layoutParams2.addRule(CENTER_VERTICAL);
        addView(secondImage, layoutParams2);
        LayoutParams layoutParams3 = new LayoutParams(iconSize, iconSize);
        layoutParams3.addRule(CENTER_HORIZONTAL);
        layoutParams3.addRule(CENTER_VERTICAL);
        addView(thirdImage, layoutParams3);
    }

    private void animateFirst() {
        // Scale runs from 0.2 to 0.8, so each piece grows to four times its starting size while it
        // turns.
        ObjectAnimator.ofFloat(firstImage, "rotation", rotationDegrees, 0).setDuration(durationMs).start();
        ObjectAnimator.ofFloat(firstImage, "scaleX", 0.2f, 0.8f).setDuration(durationMs).start();
        ObjectAnimator.ofFloat(firstImage, "scaleY", 0.2f, 0.8f).setDuration(durationMs).start();
    }

    private void animateSecond() {
        ObjectAnimator.ofFloat(secondImage, "rotation", rotationDegrees, 0).setDuration(durationMs).start();
        ObjectAnimator.ofFloat(secondImage, "scaleX", 0.2f, 0.8f).setDuration(durationMs).start();
        ObjectAnimator.ofFloat(secondImage, "scaleY", 0.2f, 0.8f).setDuration(durationMs).start();
    }

    private void animateThird() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(thirdImage, "rotation", rotationDegrees, 0);
        animator.setDuration(durationMs).start();
        ObjectAnimator.ofFloat(thirdImage, "scaleX", 0.2f, 0.8f).setDuration(durationMs).start();
        ObjectAnimator.ofFloat(thirdImage, "scaleY", 0.2f, 0.8f).setDuration(durationMs).start();
        // Only the third piece's rotation carries the listener; all animators start together with
        // the same duration, so its end marks the end of the whole intro.
        animator.addListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void playAnimations(Animator.AnimatorListener listener) {
        // The listener is stored before animateThird reads it.
        this.listener = listener;
        animateFirst();
        animateSecond();
        animateThird();
    }
}
