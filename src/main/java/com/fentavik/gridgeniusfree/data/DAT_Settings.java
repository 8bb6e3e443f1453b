/*
 * Holds audio volumes and two on/off options and converts them to and from a comma-separated
 * string "music,effects,vibration,confirmation", with flags written as 1 or 0.
 */
package com.fentavik.gridgeniusfree.data;

public class DAT_Settings {
	
	private float musicVolume;
	private float soundEffectVolume;
	private boolean vibration;
	private boolean confirmation;
	
	public DAT_Settings() {
		this.musicVolume = 0.70f;
		this.soundEffectVolume = 1.0f;
		this.vibration = false;
		this.confirmation = false;
	}
	
	public DAT_Settings(String savedSettings) {
		
		String delims = "[,]";
		// The string needs at least four tokens and integer flags, or indexing or parsing throws;
		// any flag value other than 1 reads as false.
		String[] tokens = savedSettings.split(delims);
		musicVolume = Float.parseFloat(tokens[0]);
		soundEffectVolume = Float.parseFloat(tokens[1]);
		if (Integer.parseInt(tokens[2]) == 1) {
			vibration = true;
		} else {
			vibration = false;
		}
		if (Integer.parseInt(tokens[3]) == 1) {
			confirmation = true;
		} else {
			confirmation = false;
		}
	}

	/**
	 * Defaults give "0.7,1.0,0,0"; with confirmation on, the result ends in "1,", and split drops
	 * that trailing empty token, so the constructor still reads four values.
	 */
	public String prepareSaveString() {
		String saveString = "";
		
		saveString += this.musicVolume + ",";
		saveString += this.soundEffectVolume + ",";
		if (vibration) {
			saveString += "1,";
		} else {
			saveString += "0,";
		}
		if (confirmation) {
			saveString += "1,";
		} else {
			saveString += "0";
		}
		
		return saveString;
	}
	
	public float getMusicVolume() {
		return musicVolume;
	}

	public void setMusicVolume(float musicVolume) {
		this.musicVolume = musicVolume;
	}

	public float getSoundEffectVolume() {
		return soundEffectVolume;
	}

	public void setSoundEffectVolume(float soundEffectVolume) {
		this.soundEffectVolume = soundEffectVolume;
	}

	public boolean isVibration() {
		return vibration;
	}

	public void setVibration(boolean vibration) {
		this.vibration = vibration;
	}

	public boolean isConfirmation() {
		return confirmation;
	}

	public void setConfirmation(boolean confirmation) {
		this.confirmation = confirmation;
	}

}
