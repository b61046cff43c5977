package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): the stand-in reports no errors.
 */
public class AdError {
}
