/*
 * Dialog click listener that closes the dialog for any button. type chooses which static marker is
 * read first, from ComposeFragment, PostBottomSheetDialogFragment or SuperGregFragment.
 */
package app.community.compose;

import android.content.DialogInterface;

import greg.io.care_app_android.ui.community.ComposeFragment;
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment;
import greg.io.care_app_android.ui.iap.SuperGregFragment;

public final class OptionDialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public OptionDialogDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index which is ignored. Any type other than 0 or 1, negatives included, reads
        // SuperGregFragment.marker before dismissing.
        switch (this.type) {
            case 0:
                int composeMarker = ComposeFragment.marker;
                dialogInterface.dismiss();
                return;
            case 1:
                int sheetMarker = PostBottomSheetDialogFragment.marker;
                dialogInterface.dismiss();
                return;
            default:
                int superGregMarker = SuperGregFragment.marker;
                dialogInterface.dismiss();
                return;
        }
    }
}
