/*
 * Abstract binding for the onboarding fragment layout. It exposes a title text, a login button and
 * a content group as final fields, and inflate creates the concrete subclass through the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import greg.io.care_app_android.R;

public abstract class OnboardingBinding extends ViewDataBinding {


	public final TextView titleText;
	public final AppCompatButton loginButton;
	public final Group contentGroup;

	public OnboardingBinding(final Object _bindingComponent, final View _root,
	                            final TextView titleText, final AppCompatButton loginButton, final Group contentGroup) {
		// NO_FLAGS is the local field count, so no observable fields are watched.
		super(_bindingComponent, _root, NO_FLAGS);
		this.titleText = titleText;
		this.loginButton = loginButton;
		this.contentGroup = contentGroup;
	}

	/**
	 * This is a compile-time constant, so using it in the constructor above its declaration is
	 * legal and reads as 0.
	 */
	public static final int NO_FLAGS = 0;

	/**
	 * Inflates fragment_onboarding. With attachToRoot false, root only supplies layout parameters
	 * and the new view is not added to it.
	 */
	public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
