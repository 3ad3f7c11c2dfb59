/*
 * Stand-in for the ad library (com.sm.adslib): not the real library, it serves no ads.
 * Only the members MainGameCanvas implements.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
	public void adsReceived(Vector vector, GetAds getAds);

	public void adsReceivedError(int errorCode);
}
