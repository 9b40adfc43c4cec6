package unnamed;

import android.os.Handler;

// deferred task that calls back into its owner with the position and a flag value of 1
final class DeferredCallTask implements Runnable {

	final j owner;
	final int position;
	final int value;

	DeferredCallTask(j owner, int position) {
		this.owner = owner;
		this.position = position;
		this.value = 1;
	}

	/**
	 * Always passes the stored position and the fixed value 1 to owner.a.
	 */
	@Override
	public final void run() {
		Handler handler = owner.o.a;
		owner.a(position, value);
	}
}
