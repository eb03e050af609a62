// Stand-in for the Orange engine: calls back once its seconds have passed.
package com.orange.engine.handler.timer;

/**
 * Adds up elapsed seconds and calls back at the limit; without auto-reset it fires once.
 */
public class TimerHandler {
	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		timerCallback = pTimerCallback;
	}

	public void onUpdate(float pSecondsElapsed) {
		secondsElapsed += pSecondsElapsed;
		if (secondsElapsed >= timerSeconds) {
			secondsElapsed = autoReset ? secondsElapsed - timerSeconds : Float.NEGATIVE_INFINITY;
			timerCallback.onTimePassed(this);
		}
	}
}
