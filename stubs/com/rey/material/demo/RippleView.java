package com.rey.material.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for RippleView: a RelativeLayout that reports each tap
 */
public class RippleView extends RelativeLayout {
	public interface OnRippleCompleteListener {
		void onComplete(RippleView rippleView);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Fires on tap, not after the ripple animation.
	 */
	public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
		setOnClickListener(v -> listener.onComplete(this));
	}
}
