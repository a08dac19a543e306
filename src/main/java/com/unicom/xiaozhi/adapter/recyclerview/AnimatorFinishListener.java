/*
 * Listens for an item animation to end, then drops that view holder from the animator's set of
 * pending add animations. Once the animator reports nothing is still running, it signals that all
 * animations have finished.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;

class AnimatorFinishListener implements Animator.AnimatorListener {

    final BaseItemAnimator animator;

    final RecyclerView.ViewHolder viewHolder;

    AnimatorFinishListener(BaseItemAnimator animator, RecyclerView.ViewHolder viewHolder) {
        this.animator = animator;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.mAnimationAddViewHolders.remove(viewHolder);
        if (!animator.isRunning()) animator.dispatchAnimationsFinished();
    }

    /**
     * A cancelled animation does no bookkeeping here, so the holder stays in
     * mAnimationAddViewHolders unless the end event also arrives.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
