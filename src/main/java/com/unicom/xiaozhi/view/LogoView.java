/*
 * Shows the same three stacked logo pieces as a looping spinner. Size and per-turn duration come
 * from the logo_view styleable, with defaults of 40 and 700 ms. The constructor starts three
 * endless rotations at once, so the spinner runs from the moment the view is created.
 */
package com.unicom.xiaozhi.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.unicom.xiaozhi.R;

public class LogoView extends RelativeLayout {
    private Context context;
    private int logoSize;
    private int duration;
    private LogoImageView firstImage;
    private LogoImageView secondImage;
    private LogoImageView thirdImage;
    private Animator.AnimatorListener listener;
    /**
     * One full turn per duration period.
     */
    private static final int rotationDegrees = 360;

    public LogoView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.logo_view);
        // getDimension returns pixels after applying the attribute's unit, and the fallback of 40
        // is used as raw pixels.
        logoSize = (int) array.getDimension(R.styleable.logo_view_logo_size, 40);
        duration = array.getInt(R.styleable.logo_view_logo_spin_duration, 700);
        // Recycled once both values are read, since a TypedArray must not be used afterwards.
        array.recycle();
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
        LayoutParams layoutParams1 = new LayoutParams(logoSize, logoSize);
        layoutParams1.addRule(CENTER_HORIZONTAL);
        layoutParams1.addRule(CENTER_VERTICAL);
        addView(firstImage, layoutParams1);
        LayoutParams layoutParams2 = new LayoutParams(logoSize, logoSize);
        layoutParams2.addRule(CENTER_HORIZONTAL);
        layoutParams2.addRule(CENTER_VERTICAL);
        addView(secondImage, layoutParams2);
        LayoutParams layoutParams3 = new LayoutParams(logoSize, logoSize);
        layoutParams3.addRule(CENTER_HORIZONTAL);
        layoutParams3.addRule(CENTER_VERTICAL);
        addView(thirdImage, layoutParams3);
        animateFirst();
        animateSecond();
        animateThird();
    }

    public void setSize(int size) {
        // Stores the value only; the three child views keep the layout params built in the
        // constructor with the earlier size.
        logoSize = size;
    }

    private void animateFirst() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(firstImage, "rotation", rotationDegrees, 0);
        // INFINITE keeps the turn repeating until the animator is cancelled, and a null
        // interpolator gives linear timing, so the speed stays even across the seam between
        // repeats.
        objectAnimator.setDuration(duration).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(null);
        objectAnimator.start();
    }

    private void animateSecond() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(secondImage, "rotation", rotationDegrees, 0);
        objectAnimator.setDuration(duration).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(null);
        objectAnimator.start();
    }

    private void animateThird() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(thirdImage, "rotation", rotationDegrees, 0);
        objectAnimator.setDuration(duration).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(null);
        objectAnimator.start();
        // The listener is attached only if it is already set when this runs, which happens inside
        // the constructor.
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }
}
