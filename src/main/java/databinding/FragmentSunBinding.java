/*
 * Holds the days screen: a FrameLayout root with the content column, the recycler of days and two
 * progress bars, loading and loadingMore. Nothing here shows or hides them; bind only finds each
 * by id once. inflate creates the layout detached and adds it to the parent only when
 * attachToParent is set, so a caller can pass false and add getRoot itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import pelrano.com.riseset.R;

/** View binding of layout/fragment_sun.xml. */
public final class FragmentSunBinding {
    private final FrameLayout rootView;
    public final LinearLayout content;
    public final ProgressBar loading;
    public final ProgressBar loadingMore;
    public final RecyclerView recycler;

    private FragmentSunBinding(FrameLayout rootView, LinearLayout content, ProgressBar loading,
            ProgressBar loadingMore, RecyclerView recycler) {
        this.rootView = rootView;
        this.content = content;
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.recycler = recycler;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSunBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to FrameLayout; each child lookup returns null for an id the layout lacks.
     */
    public static FragmentSunBinding bind(View rootView) {
        return new FragmentSunBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.content),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.loadingMore),
                rootView.findViewById(R.id.recycler));
    }
}
