/*
 * Wraps the platform WifiManager, fetched once from the given context, to read whether Wi-Fi is on
 * and to switch it.
 */
package teldania.hardware;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiSetting {
	
	private WifiManager wifiManager;
	private Context context;
	
	/**
	 * WIFI_SERVICE is a static constant read through an instance, which is what the suppression
	 * silences.
	 */
	@SuppressWarnings("static-access")
	public WifiSetting(Context context) {
		this.context = context;
		wifiManager = (WifiManager) this.context.getSystemService(this.context.WIFI_SERVICE);
	}

	public WifiManager getWifiManager() {
		return wifiManager;
	}
	
	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}
	
	public void setWifiState(boolean value) {
		wifiManager.setWifiEnabled(value);
	}
}
