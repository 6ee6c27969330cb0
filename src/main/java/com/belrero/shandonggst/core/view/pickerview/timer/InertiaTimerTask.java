/*
 * Drives fling inertia for a WheelView as a repeated TimerTask. Each run shifts the wheel's total
 * scroll offset by a fraction of the current velocity, reduces the speed by 20 toward zero, and
 * posts a redraw message to the wheel's handler. Once the speed is 20 or less, it calls
 * cancelFuture and posts a smooth-scroll message instead. On non-looping wheels, it clamps the
 * offset at the first and last item.
 */
package com.belrero.shandonggst.core.view.pickerview.timer;

import com.belrero.shandonggst.core.view.pickerview.view.WheelView;

import java.util.TimerTask;

/**
 * @Description: 自动滚动的任务
 */
public final class InertiaTimerTask extends TimerTask {
    /**
     * 第一次初始化的滚动速率[递减速率]
     */
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    /**
     * 当前的滚动速率
     */
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks an unset velocity; the first run replaces it with the fling
        // speed capped to ±2000.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) <= 2000F) {//[-2000,2000]
                mCurrentVelocityY = mFirstVelocityY;
            } else {
                if (mFirstVelocityY > 0) {//(2000,~)
                    mCurrentVelocityY = 2000F;
                } else {//(~,-2000)
                    mCurrentVelocityY = -2000F;
                }
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0 && Math.abs(mCurrentVelocityY) <= 20) {
            mWheelView.cancelFuture();
            // 速度已衰减完，通知平滑对齐
            mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }
        // Per-tick step is velocity/100, truncated: 2000 moves 20 units, 150 moves 1, and speeds
        // under 100 move nothing while still decaying.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that limit becomes the offset before this step, so
            // the clamp below can hold the wheel there.
            if ((double) mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if ((double) mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                // Hitting an edge sets a bounce speed of ±40. The decay below turns that into ±20,
                // which ends the task on the next run.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;//滚动越来越慢
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        // 通知重绘
        mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
