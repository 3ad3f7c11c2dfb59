/*
 * Stand-in for the ad library (smapps): not the real library, it serves no ads.
 * Only the members MainGameCanvas implements.
 */
package smapps;

public interface AdvertisementsListner {
	public void doRepaint();

	public void advertisementsCallBack(int callBack);
}
