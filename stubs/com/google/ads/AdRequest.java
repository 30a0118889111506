// Stand-in for the ad SDK's AdRequest, which no registry here serves: ad services are not
// rebuilt. It carries nothing; AdView.loadAd only needs one.
package com.google.ads;

public class AdRequest {
}
