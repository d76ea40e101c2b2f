// Stand-in for a third-party ad SDK's interstitial (ad services are not rebuilt): never ready, shows nothing.
package com.unsads.adview;

import android.content.Context;

public class unsadsInterstitialAd 
{
	public static boolean isAdReadyToDisplay(Context context) 
	{
		return false;
	}

	public static void show(Context context) 
	{
	}
}
