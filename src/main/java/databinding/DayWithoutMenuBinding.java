/*
 * Wraps a row for any day after today: a card and the shared day times, without the icon and title
 * that CardBinding adds. inflate creates the row detached and adds it to the parent only when
 * asked. bind finds the card and binds the content child through DayContentBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pelrano.com.riseset.R;

/** View binding of layout/day_without_menu.xml (every row after today). */
public final class DayWithoutMenuBinding {
    private final ConstraintLayout rootView;
    public final CardView cardView;
    public final DayContentBinding content;

    private DayWithoutMenuBinding(ConstraintLayout rootView, CardView cardView, DayContentBinding content) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.content = content;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DayWithoutMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.day_without_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DayWithoutMenuBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. The content child is bound even
        // when the card id is absent.
        return new DayWithoutMenuBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cardView),
                DayContentBinding.bind(rootView.findViewById(R.id.content)));
    }
}
