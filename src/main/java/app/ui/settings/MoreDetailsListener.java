/*
 * Callback the host activity implements to show more details.
 */
package app.ui.settings;

public interface MoreDetailsListener {
    void onMoreDetailsRequested();
}
