package com.pelritra.dealer.activity.launch;

import android.content.Intent;
import android.support.v4.app.Fragment;

public abstract class ReloadPageFragment extends Fragment implements ReloadPage {
	/**
	 * Starts true so a new page reloads the first time MainActivity shows it.
	 */
	protected boolean reloadable = true;

	@Override
	public boolean isReloadable() {
		return reloadable;
	}

	@Override
	public void setReloadable(boolean reloadable) {
		this.reloadable = reloadable;
	}

	/**
	 * Starts an activity by class, with no extras.
	 */
	public void startActivity(Class<?> activity) {
		super.startActivity(new Intent(getContext(), activity));
	}
}
