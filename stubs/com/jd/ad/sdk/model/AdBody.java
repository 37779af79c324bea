package com.jd.ad.sdk.model;

// Stand-in for the JD ad SDK's ad body (the SDK's core is not served here): the answered ad as
// the exposure tracker follows it.
public class AdBody {
}
