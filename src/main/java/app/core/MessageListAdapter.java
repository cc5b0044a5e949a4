/*
 * Builds rows for two info menus from an array of item codes, with the mode picking the host type
 * and the row layout. Mode 0 expects an EngMainActivity host and maps codes "1" to "6" onto paired
 * heading and message strings. Any other mode expects an InternetRequiredScreen host, uses a
 * different layout, and finds most messages by a name built from MyAudio.resourcePrefix, so the
 * text can change with that prefix. A code that matches no branch keeps the inflated layout's
 * default text. Row order and count come from the items array given to ArrayAdapter.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.InternetRequiredScreen;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

public final class MessageListAdapter extends ArrayAdapter<String> {
    public final AppCompatActivity host;
    /**
     * Used only to get the inflater; the host supplies resources and the package name.
     */
    public final Context context;
    /**
     * Item codes such as "1" or "15", which getView compares as strings, not numbers.
     */
    public final String[] items;
    public final int mode;
    
    public MessageListAdapter(AppCompatActivity host, Context context, String[] items, int mode) {
        // Resource id -1 is passed because getView never asks ArrayAdapter to inflate; it inflates
        // its own row for each mode.
        super(context, -1, items);
        this.mode = mode;
        this.host = host;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        switch (mode) {
            case 0: {
                EngMainActivity master = (EngMainActivity) host;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.main_info_row, parent, false);
                TextView textViewTo = (TextView) view.findViewById(R.id.textViewTo);
                TextView textViewMessage = (TextView) view.findViewById(R.id.textViewMessage);
                // Each code N from 1 to 6 selects main_info_menu_to_lbl_N and
                // main_info_menu_msg_N; for example "3" shows to_lbl_3 above msg_3.
                if (TextUtils.equals(items[i], "1")) {
                    textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_1));
                    textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_1));
                } else {
                    if (TextUtils.equals(items[i], "2")) {
                        textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_2));
                        textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_2));
                    } else {
                        if (TextUtils.equals(items[i], "3")) {
                            textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_3));
                            textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_3));
                        } else {
                            if (TextUtils.equals(items[i], "4")) {
                                textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_4));
                                textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_4));
                            } else {
                                if (TextUtils.equals(items[i], "5")) {
                                    textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_5));
                                    textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_5));
                                } else {
                                    if (TextUtils.equals(items[i], "6")) {
                                        textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_6));
                                        textViewMessage.setText(master.getResources().getString(R.string.main_info_menu_msg_6));
                                    }
                                }
                            }
                        }
                    }
                }
                // Sizes are applied after the branch, so they hold for every row, matched or not.
                textViewTo.setTextSize(14.0f);
                textViewMessage.setTextSize(16.0f);
                break;
            } default: {
                InternetRequiredScreen master = (InternetRequiredScreen) host;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.todo_row, parent, false);
                TextView textViewTo = (TextView) view.findViewById(R.id.textViewTo);
                TextView textViewMessage = (TextView) view.findViewById(R.id.textViewMessage);
                // This view is only padded below and is never given an image here.
                ImageView imageViewStar = (ImageView) view.findViewById(R.id.imageViewLock);
                // Headings do not follow the codes one to one. "1" uses to_lbl_1, "4" to "7" use
                // to_lbl_3 to to_lbl_6, and "8" uses to_do_lbl_8. "3", "9" and "10" set no
                // heading, so those rows keep the layout's default.
                if (TextUtils.equals(items[i], "1")) {
                    int id;
                    textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_1));
                    // The message is found by name: resourcePrefix followed by "to_do_m_1".
                    // getIdentifier returns 0 when no such string exists and getString(0) then
                    // throws, so each prefixed name must exist for every prefix in use.
                    id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_1",
                            "string", master.getPackageName());
                    textViewMessage.setText(master.getResources().getString(id));
                } else {
                    if (TextUtils.equals(items[i], "3")) {
                        int id;
                        id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_3",
                                "string", master.getPackageName());
                        textViewMessage.setText(master.getResources().getString(id));
                    } else {
                        if (TextUtils.equals(items[i], "4")) {
                            int id;
                            textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_3));
                            id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_4",
                                    "string", master.getPackageName());
                            textViewMessage.setText(master.getResources().getString(id));
                        } else {
                            if (TextUtils.equals(items[i], "5")) {
                                int id;
                                textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_4));
                                id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_5",
                                        "string", master.getPackageName());
                                textViewMessage.setText(master.getResources().getString(id));
                            } else {
                                if (TextUtils.equals(items[i], "6")) {
                                    int id;
                                    textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_5));
                                    id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_6", "string", master.getPackageName());
                                    textViewMessage.setText(master.getResources().getString(id));
                                } else {
                                    if (TextUtils.equals(items[i], "7")) {
                                        int id;
                                        textViewTo.setText(master.getResources().getString(R.string.main_info_menu_to_lbl_6));
                                        id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_7", "string", master.getPackageName());
                                        textViewMessage.setText(master.getResources().getString(id));
                                    } else {
                                        if (TextUtils.equals(items[i], "8")) {
                                            int id;
                                            textViewTo.setText(master.getResources().getString(R.string.to_do_lbl_8));
                                            id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_8", "string", master.getPackageName());
                                            textViewMessage.setText(master.getResources().getString(id));
                                        } else {
                                            if (TextUtils.equals(items[i], "9")) {
                                                int id;
                                                id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_m_9", "string", master.getPackageName());
                                                textViewMessage.setText(master.getResources().getString(id));
                                            } else {
                                                if (TextUtils.equals(items[i], "10")) {
                                                    int id;
                                                    // Code "10" breaks the to_do_m_N pattern and reads
                                                    // the string whose name ends in to_do_a11.
                                                    id = master.getResources().getIdentifier(MyAudio.resourcePrefix + "to_do_a11", "string", master.getPackageName());
                                                    textViewMessage.setText(master.getResources().getString(id));
                                                } else {
                                                    // Codes "15" and "16" set fixed English text and use
                                                    // no resources.
                                                    if (TextUtils.equals(items[i], "15")) {
                                                        textViewTo.setText("Convert from Zawgyi");
                                                        textViewMessage.setText("to Unicode");
                                                    } else {
                                                        if (TextUtils.equals(items[i], "16")) {
                                                            textViewTo.setText("Vocabulary");
                                                            textViewMessage.setText("Generating");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Styling after the branch applies to every row, and only the message view gets
                // the shared MyAudio typeface.
                textViewTo.setTextSize(16.0f);
                textViewMessage.setTypeface(MyAudio.appTypeface);
                textViewMessage.setTextSize(14.0f);
                imageViewStar.setPadding(20, 0, 0, 0);
                textViewTo.setPadding(0, 10, 0, 0);
                textViewMessage.setPadding(0, 0, 0, 10);
                break;
            }
        }
        return view;
    }
}
