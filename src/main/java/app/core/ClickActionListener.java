/*
 * Handles taps for several screens and framework widgets: one listener class serves all of them,
 * and an integer code chosen at construction selects the action and the type owner is cast to.
 * Most codes just finish the owning activity. One opens a menu dialog, one switches a calendar
 * selector, one dispatches alert-dialog button messages and one collapses a toolbar's expanded
 * action view.
 */
package app.core;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.welvodor.patternspeakingenglish2.AboutUs;
import com.welvodor.patternspeakingenglish2.DefaultFragmentContainer;
import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.EngMainActivity_2;
import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.EngTabActivity;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

/**
 * The caller must pair resourceId with an owner of the type its case casts to, or onClick throws
 * ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {


    public final int resourceId;
    public final Object owner;

    public ClickActionListener(int id,Object asker) {
        this.resourceId = id;
        this.owner = asker;
    }
    @Override
     public void onClick(View v){
        switch (resourceId){
            // Codes 0, 1, 3, 4, 5, 6 and 9 only finish their owner.
            case 0:
                ((AboutUs) owner).finish();
                break;
            case 1:
                ((DefaultFragmentContainer) owner).finish();
                break;
            case 2:{
                // items and codes line up by position, so "Reviews" pairs with "6", "Info" with
                // "1", "Setting" with "5" and "ShareThisApp" with "2".
                final CharSequence[] items = {"Reviews", "Info", "Setting", "ShareThisApp"};
                final String[] codes = {"6", "1", "5", "2"};

                Context context = v.getContext();
                // The adapter draws the rows from the codes, and MoreMenuListener later reads the
                // tapped label from items.
                MessageListAdapter adapter = new MessageListAdapter((EngMainActivity) owner,context,codes,0);

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                AlertController.AlertParams p = builder.P;
                p.mTitle ="Select to do";

                builder.setAdapter(adapter, new MoreMenuListener(this,items,v));
                builder.create().show();
                break;
            }
            case 3:
                ((EngMainActivity_2)owner).finish();
                break;
            case 4:
                ((EngReviewsActivity)owner).finish();
                break;
            case 5:
                ((EngTabActivity)owner).finish();
                break;
            case 6:
            {
                ((UserLoginForm) owner).finish();
                break;
            }
            case 7:{
                com.google.android.material.datepicker.MaterialCalendar picker = (com.google.android.material.datepicker.MaterialCalendar) owner;
                // Toggles the selector between 1 and 2, and any other value is left unchanged.
                if(picker.calendarSelector ==2) {
                    picker.setSelector(1);
                }else if(picker.calendarSelector ==1) {
                    picker.setSelector(2);
                }
                break;
            }
            case 8: {
                Message m = null;
                AlertController handler = (AlertController) owner;
                // The button is matched by identity with the clicked view. Message.obtain copies
                // the stored message, so it stays reusable for later clicks.
                if (v == handler.mButtonPositive && handler.mButtonPositiveMessage != null) {
                    m = Message.obtain(handler.mButtonPositiveMessage);
                } else if (v == handler.mButtonNegative && handler.mButtonNegativeMessage != null) {
                    m = Message.obtain(handler.mButtonNegativeMessage);
                } else if (v == handler.mButtonNeutral && handler.mButtonNeutralMessage != null) {
                    m = Message.obtain(handler.mButtonNeutralMessage);
                }

                if (m != null) {
                    m.sendToTarget();
                }

                // Message 1 carrying the dialog is posted after every click, whether or not a
                // button message was sent.
                handler.mHandler.obtainMessage(1,
                        handler.mDialog).sendToTarget();
                break;
            }
            case 9:
                ((ActionMode) owner).finish();
                break;

            // Does nothing when no presenter exists or when no item is expanded.
            default:
                Toolbar toolbar = ((Toolbar) owner);
                Toolbar.ExpandedActionViewMenuPresenter state = toolbar.mExpandedMenuPresenter;
                MenuItemImpl itemSelected = state == null ? null: state.mCurrentExpandedItem;
                if (itemSelected != null) {
                    itemSelected.collapseActionView();
                }
                break;
        }
    }
}
