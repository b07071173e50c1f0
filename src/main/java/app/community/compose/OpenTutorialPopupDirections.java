/*
 * Navigation action to the tutorial popup that carries one popupContents argument. getArguments
 * packs that argument into a Bundle for the destination, and getActionId names the action. equals,
 * hashCode and toString use the contents and the action id.
 */
package app.community.compose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.popup.TutorialViewState;

import java.io.Serializable;
import java.util.HashMap;

public final class OpenTutorialPopupDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenTutorialPopupDirections(TutorialViewState tutorialViewState) {
        // The key is stored even when the state is null, so getArguments writes an entry for it
        // unless the key is later removed from the public map.
        this.arguments.put("popupContents", tutorialViewState);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("popupContents")) {
            TutorialViewState tutorialViewState = (TutorialViewState) this.arguments.get("popupContents");
            // The choice depends on the declared type of TutorialViewState, not on the instance. A
            // type implementing Parcelable, or a null value, is written with putParcelable; a
            // Serializable type is written with putSerializable; any other type throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(TutorialViewState.class) || tutorialViewState == null) {
                bundle.putParcelable("popupContents", (Parcelable) Parcelable.class.cast(tutorialViewState));
            } else if (Serializable.class.isAssignableFrom(TutorialViewState.class)) {
                bundle.putSerializable("popupContents", (Serializable) Serializable.class.cast(tutorialViewState));
            } else {
                throw new UnsupportedOperationException(TutorialViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.open_tutorial_popup;
    }

    public TutorialViewState getPopupContents() {
        return (TutorialViewState) this.arguments.get("popupContents");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenTutorialPopupDirections openTutorialPopupDirections = (OpenTutorialPopupDirections) obj;
        if (this.arguments.containsKey("popupContents") != openTutorialPopupDirections.arguments.containsKey("popupContents")) {
            return false;
        }
        // Besides matching key presence, the contents must be equal or both null.
        if (getPopupContents() == null ? openTutorialPopupDirections.getPopupContents() == null : getPopupContents().equals(openTutorialPopupDirections.getPopupContents())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With null contents, the hash is 31 times 31, which is 961, plus the action id.
        return 31 * (31 + (getPopupContents() != null ? getPopupContents().hashCode() : 0)) + R.id.open_tutorial_popup;
    }

    public String toString() {
        return "OpenTutorialPopup(actionId=" + R.id.open_tutorial_popup + "){popupContents=" + getPopupContents() + "}";
    }
}
