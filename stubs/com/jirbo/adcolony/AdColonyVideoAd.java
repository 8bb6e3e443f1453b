package com.jirbo.adcolony;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the Android video ad SDK, which no registry here serves. It shows no ad; show()
 * only logs that an ad for the zone would be shown.
 */
public class AdColonyVideoAd {

	private final String zoneId;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public void show() {
		Gdx.app.log("AdColonyVideoAd", "An ad for zone " + zoneId + " would be shown here");
	}

}
