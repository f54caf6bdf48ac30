/*
 * Holds the rename dialog's FrameLayout root and its text field. The one-argument inflate passes
 * no parent and so never attaches. The three-argument form adds the view to the parent only when
 * attachToParent is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import pelrano.com.riseset.R;

/** View binding of layout/dialog_edit_text.xml (the text field of the rename dialog). */
public final class DialogEditTextBinding {
    private final FrameLayout rootView;
    public final AppCompatEditText editText;

    private DialogEditTextBinding(FrameLayout rootView, AppCompatEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditTextBinding bind(View rootView) {
        // The generic findViewById result is cast at this call, so a view of another type under
        // edit_text fails here with ClassCastException.
        return new DialogEditTextBinding((FrameLayout) rootView, rootView.findViewById(R.id.edit_text));
    }
}
