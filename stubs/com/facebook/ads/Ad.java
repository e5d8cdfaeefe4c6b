package com.facebook.ads;

/**
 * Stand-in for the ad service's ad type: this build serves no ads.
 */
public interface Ad {
}
