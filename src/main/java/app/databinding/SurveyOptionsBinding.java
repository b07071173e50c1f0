/*
 * Abstract binding that holds one TextView for survey options, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SurveyOptionsBinding extends ViewDataBinding {
  public final TextView surveyOptionsText;

  public SurveyOptionsBinding(Object _bindingComponent, View _root,
      TextView surveyOptionsText) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.surveyOptionsText = surveyOptionsText;
  }
}
