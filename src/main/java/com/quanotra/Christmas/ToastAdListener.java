/*
 * Receives ad lifecycle callbacks from Google Mobile Ads and takes no action on any of them; the
 * given context is only stored.
 */
package com.quanotra.Christmas;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    	// Every error code reaches the default branch and is ignored.
    	switch (errorCode) {
		default:
			break;
		}
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
