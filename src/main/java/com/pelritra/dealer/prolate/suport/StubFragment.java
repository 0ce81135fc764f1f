/*
 * Fragment base that passes itself to TrashCollector.recycle in onDestroy, before the framework's
 * own destroy handling runs.
 */
package com.pelritra.dealer.prolate.suport;

import android.support.v4.app.Fragment;

import com.echoleaf.frame.recyle.TrashCollector;

public class StubFragment extends Fragment {
	@Override
	public void onDestroy() {
		TrashCollector.recycle(this);
		super.onDestroy();
	}
}
