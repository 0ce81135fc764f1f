package com.pelritra.dealer.activity.launch;

/**
 * A tab page that can be marked stale and reloaded; getPageTitle gives the screen name sent for
 * tracking.
 */
public abstract interface ReloadPage {
	public boolean isReloadable();
	public void setReloadable(boolean reloadable);
	public void reload();
	public String getPageTitle();
}
