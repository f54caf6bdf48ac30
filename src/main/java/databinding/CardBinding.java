/*
 * Wraps today's row: a card with an icon and a title, above the shared day times, which are bound
 * through DayContentBinding from the child with id content. inflate creates the view detached and
 * adds it to the parent only when attachToParent is set. bind looks up each child once, so later
 * access needs no search.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pelrano.com.riseset.R;

/** View binding of layout/card.xml (today's row). */
public final class CardBinding {
    private final ConstraintLayout rootView;
    public final CardView cardView;
    public final DayContentBinding content;
    public final ImageView iconView;
    public final TextView titleView;

    private CardBinding(ConstraintLayout rootView, CardView cardView, DayContentBinding content,
            ImageView iconView, TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.content = content;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        // findViewById returns null for an id the layout lacks, so any field here can be null if
        // the XML has no such view.
        return new CardBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cardView),
                DayContentBinding.bind(rootView.findViewById(R.id.content)),
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.titleView));
    }
}
