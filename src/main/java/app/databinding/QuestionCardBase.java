/*
 * Abstract binding for a question card holding its container, a side image button and the question
 * text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionCardBase extends ViewDataBinding {
    public final TextView questionText;
    public final View questionContainer;
    public final ImageView sideButton;

    /**
     * Takes bindings as the last parameter but passes it first to ViewDataBinding.
     */
    public QuestionCardBase(View root, View questionContainer, ImageView sideButton, TextView questionText, Object bindings) {
        super(bindings, root, 0);
        this.questionText = questionText;
        this.questionContainer = questionContainer;
        this.sideButton = sideButton;
    }
}
