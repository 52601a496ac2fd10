// Stand-in for Facebook Audience Network (not served here): a plain blank ad, no network.
package com.facebook.ads;

public interface Ad {
}
