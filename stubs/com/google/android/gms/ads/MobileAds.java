// Stand-in for the ad service's MobileAds, which the registries here do not serve. It lets the
// app's code run and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
