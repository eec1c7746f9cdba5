/*
 * Packs one deferred call into a Runnable so it can run later or on another thread. The
 * constructor captures a selector and two arguments, and run() passes those arguments to the
 * static method the selector picks. All three fields are final, so an instance makes the same call
 * every time it runs.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class DeliveryRunnable implements Runnable {
	// Selects which of the three tasks run() performs.
	public final int kind;
	public final Object target;
	public final Object payload;

	public DeliveryRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Kinds 0 and 1 each pick one ComponentRuntime call. Any other kind calls EventBus.a.
		// target and payload must have the types cast for the chosen kind, or run throws
		// ClassCastException.
		switch (kind) {
			case 0:
				ComponentRuntime.b((OptionalProvider) target, (Provider) payload);
				return;
			case 1:
				ComponentRuntime.d((LazySet) target, (Provider) payload);
				return;
			default:
				EventBus.a((Map.Entry) target, (Event) payload);
		}
	}
}
