/*
 * Base for item animators that keeps the holders whose add animation is running. isRunning stays
 * true while that list is non-empty, even after the default animations finish; subclasses add and
 * remove entries.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 子项动画基类，记录正在执行添加动画的ViewHolder
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    final List<RecyclerView.ViewHolder> mAnimationAddViewHolders = new ArrayList<>();

    @Override
    public boolean isRunning() {
        return !mAnimationAddViewHolders.isEmpty() || super.isRunning();
    }
}
