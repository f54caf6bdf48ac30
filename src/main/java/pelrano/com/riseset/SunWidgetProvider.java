/*
 * Declares a final widget provider whose empty body adds nothing to BaseWidgetProvider.
 */
package pelrano.com.riseset;

import widget.BaseWidgetProvider;

public final class SunWidgetProvider extends BaseWidgetProvider {
}
