// Stand-in for Play Games services.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
	void onResult(R result);
}
