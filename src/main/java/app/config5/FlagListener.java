package app.config5;

/**
 * Listener for a boolean state.
 */
public interface FlagListener {
	// Always returns true.
	static boolean accepts(String first, String second, double x, double y) {
		return true;
	}

	// Always returns a fixed value.
	static long stamp() {
		return -1084040852098146824L;
	}

	// Does nothing.
	static void clear() {}

	// Does nothing.
	static void note(String text) {}

	// Always returns a fixed value.
	static float weight(int index, boolean flag, long time) {
		return 0.48864216F;
	}

	void onStateChanged(boolean enabled);
}
