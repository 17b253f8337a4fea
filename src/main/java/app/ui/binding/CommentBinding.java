/*
 * Holds a comment editor: an EditText for the text and a TextView for its character count, under a
 * ConstraintLayout root that getRoot returns. Nothing here links the two, so any counting is left
 * to the code that owns this binding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_comment, added to CommentView.
 */
public final class CommentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView charCountTextView;

  @NonNull
  public final EditText commentEditText;

  public CommentBinding(@NonNull ConstraintLayout root, @NonNull TextView charCountTextView, @NonNull EditText commentEditText) {
    this.root = root;
    this.charCountTextView = charCountTextView;
    this.commentEditText = commentEditText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
