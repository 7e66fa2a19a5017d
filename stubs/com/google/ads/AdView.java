package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view: a solid banner with the word "Ad" that layouts can
 * inflate. It loads and shows no ads.
 */
public class AdView extends TextView {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText("Ad");
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
  }

  /** Would load an ad for the request; the stand-in loads nothing. */
  public void loadAd(AdRequest request) {
  }
}
