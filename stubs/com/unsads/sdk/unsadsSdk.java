// Stand-in for a third-party ad SDK (ad services are not rebuilt): starting it does nothing.
package com.unsads.sdk;

import android.content.Context;

public class unsadsSdk 
{
	public static void initializeSdk(Context context) 
	{
	}
}
