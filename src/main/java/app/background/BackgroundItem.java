/*
 * Holds the title string of one background entry parsed from JSON.
 */
package app.background;

public class BackgroundItem {
	public String title;

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
