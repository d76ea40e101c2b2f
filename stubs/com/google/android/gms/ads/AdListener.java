// Stand-in for the ad SDK's listener (ad services are not rebuilt): the callbacks that the app overrides.
package com.google.android.gms.ads;

public class AdListener 
{
	public void onAdLoaded() 
	{
	}

	public void onAdClosed() 
	{
	}

	public void onAdFailedToLoad(int errorCode) 
	{
	}
}
