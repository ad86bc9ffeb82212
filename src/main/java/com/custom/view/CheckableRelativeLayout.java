/*
 * Only forwards its constructor to RippleView and keeps no checked state of its own.
 */
package com.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rey.material.demo.RippleView;

public class CheckableRelativeLayout extends RippleView {
	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
