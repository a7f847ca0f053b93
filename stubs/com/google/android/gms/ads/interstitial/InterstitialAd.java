// Stand-in for the mobile ads SDK, which isn't served here: loading always succeeds, answering on
// the main looper after the call returns, and showing puts up a plain dialog that can be closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("This stands in for an interstitial ad.")
                .setPositiveButton("Close", null)
                .show();
    }
}
