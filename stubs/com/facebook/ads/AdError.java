package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service, which this app cannot reach: it never fills. */
public class AdError {
}
