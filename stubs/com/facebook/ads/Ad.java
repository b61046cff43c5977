package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): an ad as its listeners see it.
 */
public interface Ad {
}
