// Stand-in for the ad SDK's interstitial (ad services are not rebuilt): it reaches no network, never
// becomes loaded, and tells its listener that no ad could be loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd 
{
	private AdListener listener;

	public InterstitialAd(Context context) 
	{
	}

	public void setAdUnitId(String adUnitId) 
	{
	}

	public void setAdListener(AdListener adListener) 
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request) 
	{
		if (listener != null) 
		{
			listener.onAdFailedToLoad(0);
		}
	}

	public boolean isLoaded() 
	{
		return false;
	}

	/**
	 * Does nothing here, unlike the SDK, which shows a loaded interstitial full screen.
	 */
	public void show() 
	{
	}
}
