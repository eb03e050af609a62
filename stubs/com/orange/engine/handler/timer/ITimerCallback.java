// Stand-in for the Orange engine.
package com.orange.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
