// Stand-in for the ad service's AdRequest, which the registries here do not serve. It lets the
// app's code run; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
