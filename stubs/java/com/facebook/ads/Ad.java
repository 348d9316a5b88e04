// Stand-in for Facebook Audience Network's Ad: what the listeners are told about.
package com.facebook.ads;

/**
 * No members here; the Audience Network Ad declares methods such as loadAd, destroy and
 * getPlacementId.
 */
public interface Ad {
}
