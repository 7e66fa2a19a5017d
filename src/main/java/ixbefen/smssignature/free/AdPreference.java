/*
 * Preference whose row is an ad banner: the constructor inflates ad_layout once and requests an ad
 * for its AdView, with a test device and the emulator registered. onCreateView returns that same
 * view on every call.
 */
package ixbefen.smssignature.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdPreference extends Preference{

	View adLayout;
	LayoutInflater inflater;

	public AdPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
		// With a null root the attach flag has no effect, so the view stays unattached until the
		// preference list places it.
		adLayout = inflater.inflate(R.layout.ad_layout, null, true);
		AdView adView2 = (AdView)adLayout.findViewById(R.id.adViewCall2);
		AdRequest adReq2 = new AdRequest();
		adReq2.addTestDevice("CC422C5E1F76F4E1723C40E179B20154");
		adReq2.addTestDevice(AdRequest.TEST_EMULATOR);
		adView2.loadAd(adReq2);
	}

	public AdPreference(Context context, AttributeSet attrs) {
		// The shorter constructors chain down to this three-argument one, so each path loads the
		// ad.
		this(context, attrs, 0);
	}

	public AdPreference(Context context) {
		this(context, null);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		// The same view instance is returned every time instead of a freshly inflated one.
		return adLayout;
	}

	SharedPreferences preferences = null;
}
