// Stand-in for the ad SDK's ad request (ad services are not rebuilt): it carries nothing and reaches no network.
package com.google.android.gms.ads;

public class AdRequest 
{
	public static class Builder 
	{
		public AdRequest build() 
		{
			return new AdRequest();
		}
	}
}
