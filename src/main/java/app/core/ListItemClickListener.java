/*
 * Handles list item clicks for three owners, chosen by mode. Mode 0 serves the unit list of
 * EngMainActivity. Item 0 opens the preface fragment and item 1 opens its unit. Later items first
 * check an encrypted flag kept in SecureStore preferences. Depending on the flag and the user
 * type, they show an info dialog with a Login choice, show a check-internet snackbar to users who
 * are not free users, or open the unit for free users. Mode 1 commits a choice from a
 * MaterialAutoCompleteTextView dropdown and forwards the click to that view's own listener. Any
 * other mode selects the item in an AppCompatSpinner dropdown and closes it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welvodor.patternspeakingenglish2.DefaultFragmentContainer;
import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.EngMainActivity_2;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import java.security.KeyStore;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;


public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 means EngMainActivity, 1 means MaterialAutoCompleteTextView, and any other value means
     * AppCompatSpinner.DropdownPopup. target must match, or onItemClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ListItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View target, int i, long id) {
        Object obj;
        boolean flag;
        switch (this.mode) {
            case 0:
                // Positions 0 and 1 skip the encrypted flag check below.
                if (i == 0) {
                    Intent prefaceIntent = new Intent();
                    prefaceIntent.setClass(target.getContext(), DefaultFragmentContainer.class);
                    prefaceIntent.putExtra("FragmentName", "PrefaceFragment");
                    ((EngMainActivity) this.target).startActivity(prefaceIntent);
                } else if (i == 1) {
                    Intent intent = new Intent();
                    intent.setClass(target.getContext(), EngMainActivity_2.class);
                    // refNos and titles are read at the list position, so both lists must line up
                    // with the adapter's rows.
                    intent.putExtra("RefNo", (String) ((EngMainActivity) this.target).refNos.get(i));
                    intent.putExtra("UnitTitle", (String) ((EngMainActivity) this.target).titles.get(i));
                    ((EngMainActivity) this.target).startActivity(intent);
                } else {
                    // A new SecureStore is built on the activity only to reach its preferences.
                    // The decryption key is taken from the Android keystore under
                    // SecureStore.KEY_ALIAS.
                    SharedPreferences prefs = new SecureStore((EngMainActivity) this.target).preferences;

                    boolean isEnabled = false;

                    // The info dialog is shown only when the stored flag decrypts to 1
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // The AndroidKeyStore provider must be loaded, with a null parameter,
                        // before its entries can be read.
                        keyStore.load(null);

                        SecretKey key = (SecretKey) keyStore.getKey(SecureStore.KEY_ALIAS, null);

                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                        // The IV and the ciphertext are stored as Base64 strings under two keys.
                        // If either is missing, the flag stays false.
                        String ivString = prefs.getString("force_inter_iv", null);
                        String encryptedString = prefs.getString("force_inter", null);
                        if (ivString != null && encryptedString != null) {
                            byte[] iv = Base64.getDecoder().decode(ivString);
                            byte[] encrypted = Base64.getDecoder().decode(encryptedString);

                            // 128 is the GCM tag length in bits. doFinal checks the tag and throws
                            // if the ciphertext, IV or key do not match; that lands in the catch
                            // and leaves the flag false.
                            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
                            byte[] decrypted = cipher.doFinal(encrypted);
                            // Only the first decrypted byte is read. An empty plaintext throws
                            // ArrayIndexOutOfBoundsException, which the same catch handles.
                            int value = decrypted[0];

                            isEnabled = (value == 1);  // true if option enabled
                        }

                    } catch (Exception e) {
                        // Any failure, such as a missing key or bad Base64, is printed and treated
                        // as the flag being off.
                        e.printStackTrace();
                    }

                    if (isEnabled) {
                        // Both buttons share one ChoiceDialogClickListener, built with this
                        // listener, mode 2 and the clicked row view.
                        ChoiceDialogClickListener listener = new ChoiceDialogClickListener(this, 2,target);
                        AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                        // Giving a message here makes the dialog create its message view. Its text
                        // is then replaced after show with a string found by name.
                        builder.setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setPositiveButton("Login",listener).setNegativeButton("OK",listener);
                        AlertDialog dialog = builder.show();
                        TextView dialogMsg = (TextView) dialog.findViewById(android.R.id.message);
                        dialogMsg.setText(((EngMainActivity) this.target).getResources().getString(((EngMainActivity) this.target).getResources().getIdentifier(MyAudio.resourcePrefix+"force_inter", "string", ((EngMainActivity) this.target).getPackageName())));
                        dialogMsg.setTextSize(15f);
                        dialogMsg.setTypeface(MyAudio.appTypeface);
                        dialog.show();
                    } else {
                        // With the flag off, free users go straight to the unit and all other
                        // users see a check-internet snackbar.
                        if(!((EngMainActivity) this.target).isFreeUser) {
                            View view = ((EngMainActivity) this.target).layout;
                            String message = ((EngMainActivity) this.target).getResources().getString(R.string.check_internet);

                                // The loop below walks up the view tree from the activity layout.
                                // It stops at the first CoordinatorLayout or at the FrameLayout
                                // with id android.R.id.content, and otherwise remembers the last
                                // other FrameLayout it passed.
                                View loginView = view;
                                int[] attr = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
                                ViewGroup bestParent = null;
                                do {
                                    if ((loginView instanceof CoordinatorLayout)) {
                                        bestParent = (ViewGroup) loginView;
                                        break;
                                    }

                                    if ((loginView instanceof FrameLayout)) {
                                        if (loginView.getId() == android.R.id.content) {
                                            bestParent = (ViewGroup) loginView;
                                            break;
                                        }

                                        // Example: if the layout sits in a FrameLayout inside the
                                        // content frame, this inner frame is remembered first. The
                                        // content frame then replaces it and ends the loop.
                                        bestParent = (ViewGroup) loginView;
                                    }


                                    if (loginView != null) {
                                        ViewParent _loginView = loginView.getParent();
                                        loginView = (_loginView instanceof View) ? (View) _loginView : null;
                                    }

                                } while (loginView != null);


                                // Reached only if no CoordinatorLayout or FrameLayout was found on
                                // the way up.
                                if (bestParent == null) {
                                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                                } else {
                                    Context loginContext = bestParent.getContext();
                                    LayoutInflater loginInflater = LayoutInflater.from(loginContext);
                                    TypedArray loginStyledAttributes = loginContext.obtainStyledAttributes(attr);
                                    // -1 marks an attribute that did not resolve. The mtrl layout
                                    // is inflated only when both style attributes resolve;
                                    // otherwise the design layout is used.
                                    int firstStyle = loginStyledAttributes.getResourceId(0, -1);
                                    int secondStyle = loginStyledAttributes.getResourceId(1, -1);
                                    loginStyledAttributes.recycle();

                                    SnackbarContentLayout loginSnackBarContentLayout = (SnackbarContentLayout) loginInflater.inflate(firstStyle != -1 && secondStyle != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, bestParent, false);

                                    // The content layout is passed twice: once as the content view
                                    // and once as the object the Snackbar calls for its content
                                    // animations.
                                    Snackbar loginCustomSnackBar = new Snackbar(loginContext, bestParent, loginSnackBarContentLayout, loginSnackBarContentLayout);
                                    // The first child of the snackbar's view is the inflated
                                    // content layout, whose message view receives the text.
                                    SnackbarContentLayout loginContentLayout = (SnackbarContentLayout) loginCustomSnackBar.view.getChildAt(0);
                                    TextView loginTextView = loginContentLayout.getMessageView();
                                    loginTextView.setText(message);
                                    // 0 is Snackbar.LENGTH_LONG. It is read back below as the
                                    // duration handed to the manager.
                                    loginCustomSnackBar.duration = 0;

                                    // This finds the same text view by id to style it. Three lines
                                    // let a long message wrap instead of being cut short.
                                    TextView snackBarTextView = loginCustomSnackBar.view.findViewById(com.google.android.material.R.id.snackbar_text);
                                    snackBarTextView.setTypeface(MyAudio.appTypeface);
                                    snackBarTextView.setMaxLines(3);
                                    snackBarTextView.setTextSize(15f);
                                    // SnackbarManager is a shared instance, so this snackbar is
                                    // queued with any others the app shows.
                                    SnackbarManager loginSnackBarInstance = SnackbarManager.getInstance();
                                    int loginSnackBarDuration = loginCustomSnackBar.duration;


                                        // -2 is kept unchanged. Other values are replaced by
                                        // the accessibility-recommended timeout, on API 29 and up only.
                                        if (loginSnackBarDuration == -2) {

                                        } else {
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                loginSnackBarDuration = loginCustomSnackBar.accessibilityManager.getRecommendedTimeoutMillis(loginSnackBarDuration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                                            }
                                        }




                                        // Every read and write of the manager's current and next
                                        // records happens while holding its lock.
                                        SnackbarManager.Callback loginSnackBar = loginCustomSnackBar.managerCallback;
                                        synchronized (loginSnackBarInstance.lock) {
                                            // If this snackbar is already the one showing, only
                                            // its duration is updated and its timeout rescheduled.
                                            if (loginSnackBarInstance.isCurrentSnackbarLocked(loginSnackBar)) {
                                                SnackbarManager.SnackbarRecord loginSnackBarRecord = loginSnackBarInstance.currentSnackbar;
                                                loginSnackBarRecord.duration = loginSnackBarDuration;
                                                loginSnackBarInstance.handler.removeCallbacksAndMessages(loginSnackBarRecord);
                                                loginSnackBarInstance.scheduleTimeoutLocked(loginSnackBarInstance.currentSnackbar);
                                                return;
                                            }

                                            // flag is true when this snackbar is already queued as
                                            // the next one.
                                            if ((loginSnackBarInstance.nextSnackbar != null) && (loginSnackBar != null) && loginSnackBarInstance.nextSnackbar.callback.get() == loginSnackBar) {
                                                flag = true;
                                            } else {
                                                flag = false;
                                            }

                                            if (flag) {
                                                loginSnackBarInstance.nextSnackbar.duration = loginSnackBarDuration;
                                            } else {
                                                // Otherwise a new record replaces whatever was
                                                // queued as next.
                                                loginSnackBarInstance.nextSnackbar = new SnackbarManager.SnackbarRecord(loginSnackBarDuration, loginSnackBar);
                                            }

                                            SnackbarManager.SnackbarRecord loginSnackBarRecord = loginSnackBarInstance.currentSnackbar;
                                            // If another snackbar is showing, it is asked to hide
                                            // with dismiss event 4 (consecutive). The queued one
                                            // is shown once that hide completes, so nothing more
                                            // happens here.
                                            if (loginSnackBarRecord != null && loginSnackBarInstance.cancelSnackbarLocked(loginSnackBarRecord, 4)) {
                                                return;
                                            }

                                            // Nothing is showing, or the shown record could not be
                                            // cancelled, so the current record is cleared and the
                                            // queued one is shown at once.
                                            loginSnackBarInstance.currentSnackbar = null;
                                            loginSnackBarInstance.showNextSnackbarLocked();
                                            return;
                                        }


                                }

                        } else {
                            // Free users with the flag off open the unit the same way as position
                            // 1.
                            Intent intent = new Intent();
                            intent.setClass(target.getContext(), EngMainActivity_2.class);
                            intent.putExtra("RefNo", (String) ((EngMainActivity) this.target).refNos.get(i));
                            intent.putExtra("UnitTitle", (String) ((EngMainActivity) this.target).titles.get(i));
                            ((EngMainActivity) this.target).startActivity(intent);
                        }

                    }

                }

                break;
            case 1:
                // In mode 1 this listener sits on the popup list of the autocomplete field.
                com.google.android.material.textfield.MaterialAutoCompleteTextView _this = (com.google.android.material.textfield.MaterialAutoCompleteTextView) this.target;
                // A negative position means the click came without a row. The popup's selected
                // item is used instead, or null when the popup is closed.
                if (i < 0) {
                    androidx.appcompat.widget.ListPopupWindow shownPopup = _this.modalListPopup;
                    if (!shownPopup.mPopup.isShowing()) obj = null;
                    else obj = shownPopup.mDropDownList.getSelectedItem();
                } else obj = _this.getAdapter().getItem(i);

                // updateText writes the chosen item into the field before any listener is told.
                _this.updateText(obj);
                AdapterView.OnItemClickListener onItemClickListener = _this.getOnItemClickListener();
                androidx.appcompat.widget.ListPopupWindow listPopup = _this.modalListPopup;

                if (onItemClickListener != null) {
                    // With a row view and a valid position, the click is forwarded unchanged,
                    // except that the popup's list becomes the parent.
                    if (target != null && i >= 0) {
                        onItemClickListener.onItemClick(listPopup.mDropDownList, target, i, id);
                    } else {
                        // Otherwise the view, position and id are read from the popup's current
                        // selection. With the popup closed they become null, -1 and
                        // Long.MIN_VALUE.
                        if (!listPopup.mPopup.isShowing()) target = null;
                        else target = listPopup.mDropDownList.getSelectedView();

                        if (!listPopup.mPopup.isShowing()) i = -1;
                        else i = listPopup.mDropDownList.getSelectedItemPosition();

                        if (!listPopup.mPopup.isShowing()) id = Long.MIN_VALUE;
                        else id = listPopup.mDropDownList.getSelectedItemId();

                        onItemClickListener.onItemClick(listPopup.mDropDownList, target, i, id);
                    }
                }
                // The popup is dismissed after every click, whether or not a listener was set.
                listPopup.dismiss();
                break;
            default:
                androidx.appcompat.widget.AppCompatSpinner.DropdownPopup _this_ = (androidx.appcompat.widget.AppCompatSpinner.DropdownPopup) this.target;
                // In the default mode, the spinner's selection is set first, so performItemClick
                // reports the new position.
                _this_.spinner.setSelection(i);
                // The click is passed on only if the spinner has an item click listener. The id
                // comes from the popup's adapter for the same position.
                if (_this_.spinner.getOnItemClickListener() != null) _this_.spinner.performItemClick(target, i, _this_.mAdapter.getItemId(i));
                _this_.dismiss();
                break;
        }
    }
}
