package pl.calmebex.tech.western.game;

/**
 * Stand-in for the platform's ad banner and promo-banner service, which this desktop build does
 * not have. It only keeps the shown/hidden and top/bottom state it is told; no ad is shown and
 * no promo banner is fetched, so the menu falls back to its own logo.
 */
public class AdBanner {
	boolean shown;
	boolean top;

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}

	public void moveUp() {
		top = true;
	}

	public void moveDown() {
		top = false;
	}

	/**
	 * There is no promo banner to hand out.
	 */
	public void getBanner() {
	}
}
