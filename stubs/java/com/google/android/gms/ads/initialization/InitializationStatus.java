// Stand-in for Google Mobile Ads' InitializationStatus: the result MobileAds.initialize hands over.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
