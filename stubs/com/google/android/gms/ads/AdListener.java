package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener
 */
public interface AdListener {
	void onAdClosed();
}
