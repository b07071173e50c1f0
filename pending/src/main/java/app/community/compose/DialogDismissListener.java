/*
 * Dialog click listener that dismisses the dialog whichever button was pressed. type picks one of
 * three branches, and each branch reads a static field of ComposeFragment or PostFragment before
 * the dismiss.
 */
package app.community.compose;

import android.content.DialogInterface;

import greg.io.care_app_android.ui.community.ComposeFragment;
import greg.io.care_app_android.ui.post.PostFragment;

import java.text.DecimalFormat;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Types 0 and 1 behave alike. Every other value, negatives included, takes the default
        // branch, which reads PostFragment.numberFormat.
        switch (this.type) {
            case 0:
                int composeMarker = ComposeFragment.marker;
                dialogInterface.dismiss();
                return;
            case 1:
                int repeatedComposeMarker = ComposeFragment.marker;
                dialogInterface.dismiss();
                return;
            default:
                DecimalFormat decimalFormat = PostFragment.numberFormat;
                dialogInterface.dismiss();
                return;
        }
    }
}
