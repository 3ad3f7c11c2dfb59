/*
 * Stand-in for the ad library (com.sm.adslib): not the real library, it serves no ads.
 * A banner request answers its observer, on a thread, that no ad was served.
 */
package com.sm.adslib;

public class GetAds {
	public static final int NO_AD = 0;

	private AdsObserver observer;

	public GetAds(AdsObserver observer) {
		this.observer = observer;
	}

	public void getAdsBannerInThread(boolean fullScreen) {
		new Thread(new Runnable() {
			public void run() {
				observer.adsReceivedError(NO_AD);
			}
		}).start();
	}
}
