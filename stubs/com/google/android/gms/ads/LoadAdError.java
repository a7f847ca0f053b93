// Stand-in for the mobile ads SDK, which isn't served here: the error a failed load hands over.
package com.google.android.gms.ads;

public class LoadAdError {
}
