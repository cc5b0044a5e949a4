/*
 * Handles clicks for two buttons on a CheckApkUpdate screen, chosen by kind. Kind 0 counts retry
 * presses on the owner, and any other kind opens an update link from owner.updateItems in a
 * viewer. Both read owner.retryCount, so the link that opens depends on how many retries were
 * counted first.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.patternspeakingenglish2.CheckApkUpdate;

import java.util.ArrayList;

public final class OwnerClickListener implements View.OnClickListener {

    public final CheckApkUpdate owner;
    public final int kind;

    public OwnerClickListener(CheckApkUpdate owner,int kind) {
        this.owner = owner;
        this.kind = kind;

    }


    @Override
    public final void onClick(View v) {

        switch (kind){
            case 0:
                // Each press adds one. From the fifth press on, the label reads Download and the
                // other button switches links.
                ++owner.retryCount;
                if (owner.retryCount >= 5) {
                    owner.retryButton.setText("Download");
                }
                return;

            default:
                ArrayList items = owner.updateItems;

                // Below five retries the address at index 2 opens, and at five or more the one at
                // index 3, so updateItems needs at least four strings. E.g. after five presses,
                // retryCount is 5 and index 3 is used.
                if (owner.retryCount >= 5){
                        // create the intent
                        Intent value = new Intent("android.intent.action.VIEW",
                                Uri.parse((String) items.get(3)));
                        // open the link
                        owner.startActivity(value);
                }else {
                        // create the intent
                        Intent value = new Intent("android.intent.action.VIEW",
                                Uri.parse((String) items.get(2)));
                        // open the link
                        owner.startActivity(value);
                }
        }

    }
}
