package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e_2 implements Runnable {
	// Selects which of the three tasks run() performs.
	public final int t;
	public final Object C;
	public final Object v;

	public e_2(int kind, Object target, Object payload) {
		this.t = kind;
		this.C = target;
		this.v = payload;
	}

	@Override
	public final void run() {
		// Kinds 0 and 1 each pick one ComponentRuntime call. Any other kind calls EventBus.a. C
		// and v must have the types cast for the chosen kind, or run throws ClassCastException.
		switch (t) {
			case 0:
				ComponentRuntime.b((OptionalProvider) C, (Provider) v);
				return;
			case 1:
				ComponentRuntime.d((LazySet) C, (Provider) v);
				return;
			default:
				EventBus.a((Map.Entry) C, (Event) v);
		}
	}
}
