/*
 * Wraps one Object target plus a kind tag so that one class can serve many unrelated library
 * callbacks. Each interface method casts target to the type it expects, so a method only works on
 * an instance built with the matching constructor; any other target type throws
 * ClassCastException. The constructors set kind and target: kinds 21 and 26 hold a flat name/value
 * list for add, removeKeyValue and toHeaders, 24 a migration map for addMigrations, 5 a keyboard
 * controller, 11 an emoji helper and 28 a thread pool. kind also picks the branch in toString,
 * handleError and onResponse, where kind 0 serves an InternetRequiredScreen and other kinds a
 * UserLoginForm, with every outcome sent as a handler message.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.util.Preconditions;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.emoji2.viewsintegration.EmojiEditableFactory;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.room.migration.Migration;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.welvodor.patternspeakingenglish2.InternetRequiredScreen;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

import menu.SubMenuHoverRunnable;
import registry.ComponentRegistry;
import security.KeyUtils;
import ui.InsetsHandler;
import widget.ToolbarItemClickListener;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WrappedTarget implements Provider, ContentInfoCompat.Compat, OnApplyWindowInsetsListener, ProfileInstaller.DiagnosticsCallback,
        androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback, androidx.activity.result.ActivityResultCallback, CancellationSignal.OnCancelListener, ViewBoundsCheck.Callback,
        MenuItemHoverListener, MenuBuilder.Callback {

    /**
     * Fixed at construction. Only toString, handleError and onResponse read it; the other methods
     * rely on the runtime type of target.
     */
    public final int kind;
    /**
     * Public and mutable. For kinds other than 21, 24 and 26, the int constructor leaves it null
     * until something assigns it.
     */
    public Object target;

    /**
     * Only kinds 21, 24 and 26 get a fresh container. Kind 26 presizes its list for 20 entries,
     * which is ten name/value pairs.
     */
    public WrappedTarget(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.target = new ArrayList<>();
                return;
            case 24:
                this.target = new LinkedHashMap<>();
                return;
            case 26:
                this.target = new ArrayList<>(20);
                return;
            default:
                return;
        }
    }

    /**
     * On API 30 and above a view-based Impl30 controller is built, and its mView is also set
     * explicitly; older versions get the Impl20 controller.
     */
    public WrappedTarget(View view) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 30) {
            SoftwareKeyboardControllerCompat.Impl30 controller = new SoftwareKeyboardControllerCompat.Impl30(view);
            controller.mView = view;
            this.target = controller;
        } else {
            this.target = new SoftwareKeyboardControllerCompat.Impl20(view);
        }
    }

    /**
     * Builds the API 30 controller with no view and stores the given insets controller in it.
     */
    public WrappedTarget(WindowInsetsController insetsController) {
        this.kind = 5;
        SoftwareKeyboardControllerCompat.Impl30 controller = new SoftwareKeyboardControllerCompat.Impl30(null);
        controller.mWindowInsetsController = insetsController;
        this.target = controller;
    }

    /**
     * The argument is cast to InputContentInfo at once, so a wrong type fails here rather than
     * later in requestPermission2.
     */
    public WrappedTarget(Object contentInfo) {
        this.kind = 9;
        this.target = (InputContentInfo) contentInfo;
    }

    /**
     * A null activity throws at construction, before target is set.
     */
    public WrappedTarget(Activity activity) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.target = activity;
    }

    /**
     * A cached pool with no core threads, no upper thread limit and a 60 second idle timeout. The
     * SynchronousQueue hands each task straight to a thread, creating a new one when none is idle.
     */
    public WrappedTarget(ThreadFactory threadFactory) {
        this.kind = 28;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
                threadFactory);
    }

    /**
     * Kind 4 target, read by getClip, getFlags, getSource, getWrapped and toString.
     */
    public WrappedTarget(ContentInfo info) {
        this.kind = 4;
        this.target = info;
    }

    /**
     * Appends a header as two consecutive entries, name then trimmed value, so names sit at even
     * indexes and values at odd ones. E.g. add("Accept", " text ") stores "Accept", "text". A null
     * name or value throws.
     */
    public void add(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList namesAndValues = (ArrayList) this.target;
        namesAndValues.add(name);
        namesAndValues.add(StringsKt.trim(value).toString());
    }

    /**
     * Before scheduling, all pending hover callbacks are dropped. The method then finds the
     * hovered menu among the showing menus, takes the entry just after it (if any) as the next
     * item, and posts a SubMenuHoverRunnable for later.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, final MenuItemImpl selected)
    {
       CascadingMenuPopup menuPresenter = (CascadingMenuPopup) target;
            final Handler menuHandler = menuPresenter.mSubMenuHoverHandler;

            // 清空待处理的消息
            menuHandler.removeCallbacksAndMessages(null);

            // 查找当前菜单的位置
            ArrayList menuItemPath = menuPresenter.mShowingMenus;
            // Stays -1 when the menu is not among the showing ones; then the method returns after
            // clearing, with nothing scheduled.
            int index = -1;
            for(int i = 0; i < menuItemPath.size(); i++) {
                if(menu == ((CascadingMenuPopup.CascadingMenuInfo)menuItemPath.get(i)).menu) {
                    index = i;
                    break;
                }
            }

            if(index == -1) {
                return;
            }

            CascadingMenuPopup.CascadingMenuInfo nextHistoryItem  = null;
            // Example: with three showing menus and the hovered one at index 0, newSize is 1 and
            // entry 1 becomes nextHistoryItem. If the hovered menu is the last one, it stays null.
            int newSize = index + 1;
            if(newSize < menuItemPath.size()) {
                nextHistoryItem  = (CascadingMenuPopup.CascadingMenuInfo) menuItemPath.get(newSize);
            }

            Runnable runnable = new SubMenuHoverRunnable(this, nextHistoryItem , selected, menu);

        // 延时200毫秒执行
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // Passing menu as the token lets onItemHoverExit remove only this menu's callbacks.
        menuHandler.postAtTime(runnable, menu, uptimeMillis);

        return;
    }




    /**
     * Indexes migrations first by start version, then by end version. The outer LinkedHashMap
     * keeps start versions in first-insert order, and each inner TreeMap sorts end versions. A
     * second migration with the same start and end replaces the first, and a warning is logged.
     * Example: migrations 1→2 and 1→3 give {1: {2: m12, 3: m13}}.
     */
    public void addMigrations(Migration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap container = (LinkedHashMap) this.target;
            Integer startKey = Integer.valueOf(startVersion);
            Object existing = container.get(startKey);
            if (existing == null) {
                existing = new TreeMap();
                container.put(startKey, existing);
            }
            TreeMap targetMap = (TreeMap) existing;
            int endVersion = migration.endVersion;
            if (targetMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            targetMap.put(Integer.valueOf(endVersion), migration);
        }
    }



    /**
     * Resolves the splash attributes from the activity theme into one reused TypedValue, so each
     * resolve overwrites the one before. The icon drawable is fetched only when its attribute
     * resolves. applyActivityTheme resolves its own attribute again rather than using the earlier
     * values.
     */
    public void applyThemeAttributes() {
        TypedValue outValue = new TypedValue();
        Activity it = (Activity)this.target;
        Resources.Theme theme = it.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true);
        applyActivityTheme(theme, outValue);

    }

    /**
     * Switches the activity theme only when postSplashScreenTheme resolves and gives a nonzero
     * resource id, because 0 names no resource.
     */
    public void applyActivityTheme(Resources.Theme theme, TypedValue outValue) {
        if(theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            int themeId = outValue.resourceId;
            if(themeId != 0) {
                ((Activity) this.target).setTheme(themeId);
            }
        }
    }


    /**
     * Returns the wrapper itself as the result.
     */
    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Forwards mode changes to the ActionMenuView's own callback when one is set; with none set,
     * the change is ignored.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback callback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }


    }

    /**
     * Copies the left, top and right system window insets into the handler; the bottom inset is
     * not taken. The handler then applies them, and the insets are returned unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int left = insets.getSystemWindowInsetLeft();
        InsetsHandler handler = (InsetsHandler) this.target;
        handler.insetLeft = left;
        handler.insetTop = insets.getSystemWindowInsetTop();
        handler.insetRight = insets.getSystemWindowInsetRight();
        handler.applyInsets();
        return insets;

    }

    /**
     * Returns false unless the ActionMenuView has a click listener. With a listener, it is treated
     * as a ToolbarItemClickListener and the toolbar's menu providers are checked in order. The
     * first provider whose a.p() returns true ends the loop with true; if none does, the result is
     * false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
       ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
       if (listener != null) {
            ToolbarItemClickListener toolbarListener = (ToolbarItemClickListener) listener;
            // A CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed
            // during the loop do not affect it.
            Iterator iterator = ((CopyOnWriteArrayList)((Toolbar)toolbarListener.toolbar).mMenuHostHelper.mMenuProviders).iterator();
            boolean handled;

            while(true) {
                if(iterator.hasNext()) {
                    androidx.fragment.app.y_2 provider = (androidx.fragment.app.y_2)iterator.next();
                    if(provider.a.p()) {
                        handled = true;
                        break;
                    }

                    continue;
                }

                handled = false;
                break;
            }

           return handled;
       }

       return false;
    }

    /**
     * Sets a Failure wrapping e only when the future's value is still null. Because of the
     * compare-and-set, the first completion wins and later ones are ignored; complete runs only
     * after a successful set.
     */
    public void fail(Exception e) {
        ResolvableFuture future = (ResolvableFuture) this.target;
        if(AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, (Object)null, new AbstractResolvableFuture.Failure(e))) {
            AbstractResolvableFuture.complete(future);
        }

    }

    /**
     * Maps install result codes to names for logging. Codes 6, 7 and 8 are logged as errors with
     * data cast to Throwable, so data must be a Throwable or null for them; other codes are debug
     * logs. Any other code, such as 9, logs an empty name. The receiver gets every code either
     * way.
     */
    @Override
    public void onResultReceived(int resultCode, Serializable data) {
        String resultCodeString;

        switch(resultCode) {
            case 1:
                resultCodeString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultCodeString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultCodeString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultCodeString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultCodeString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultCodeString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultCodeString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultCodeString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultCodeString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultCodeString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultCodeString = "";
        }

        if(resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultCodeString, (Throwable)data);
        } else {
            Log.d("ProfileInstaller", resultCodeString);
        }

        ((ProfileInstallReceiver)this.target).setResultCode(resultCode);

    }

    /**
     * Returns the raw target, whatever its type.
     */
    @Override
    public Object get() {
        return this.target;
    }

    /**
     * Flags of the wrapped ContentInfo; kind 4 only.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");

    }

    /**
     * Exposes the wrapped ContentInfo itself.
     */
    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    /**
     * Delivers a result to the fragment behind the oldest pending launch. pollFirst removes the
     * queue head, the fragment is looked up in the store by its mWho id, and it receives the
     * stored request code along with the result code and data. An empty queue or an unknown
     * fragment only logs a warning, and a polled entry is used up either way.
     */
    @Override
    public void onActivityResult(Object resultObject) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)resultObject;
        androidx.fragment.app.FragmentManager parentFm = ((androidx.fragment.app.FragmentManager)this.target);
        androidx.fragment.app.FragmentManager.LaunchedFragmentInfo launch = (androidx.fragment.app.FragmentManager.LaunchedFragmentInfo)parentFm.mLaunchedFragments.pollFirst();
        if (launch != null) {
            ComponentRegistry registry = parentFm.mFragmentStore;
            String who = launch.mWho;
            androidx.fragment.app.Fragment targetFragment = registry.find(who);
            if (targetFragment != null) {
                targetFragment.onActivityResult(launch.mRequestCode, result.getResultCode(), result.getData());
                return;
            }

            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        }

    }


    @Override
    public View getChildAt(int index) {
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager)this.target;
        return manager.getChildAt(index);
    }

    /**
     * Usable end edge is the layout width minus right padding. E.g. width 1080 with right padding
     * 16 gives 1064.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager)this.target;
        return manager.mWidth - manager.getPaddingRight();
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Returns true when the span from start to end differs from the string held in target. On a
     * match it sets the 4 bit in metadata.mCache, keeps only the low two bits, and returns false.
     */
    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer metadata) {
        String text = (String) this.target;

        if (!TextUtils.equals(charSequence.subSequence(start, end), text)) {
            return true;
        }

       // Example: mCache 9 keeps 9 & 3 = 1, then 4 | 1 gives 5; mCache 7 gives 4 | 3 = 7.
       metadata.mCache = 4 | metadata.mCache & 3;
        return false;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }



    /**
     * Right edge plus decoration inset and margin. E.g. right 500, inset 8 and margin 12 give 520.
     */
    @Override
    public int getChildEnd(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        Rect rect = ((RecyclerView.LayoutParams)view.getLayoutParams()).mDecorInsets;
        return view.getRight() + rect.right + params.rightMargin;
    }

    /**
     * Removes only callbacks posted with this menu as token, matching what onItemHoverEnter
     * schedules.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItemImpl item) {
        Handler handler = ((CascadingMenuPopup)this.target).mSubMenuHoverHandler;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Mirror of getChildEnd: left minus decoration inset minus margin. E.g. left 100, inset 8 and
     * margin 12 give 80.
     */
    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        Rect rect = ((RecyclerView.LayoutParams)view.getLayoutParams()).mDecorInsets;
        return view.getLeft() - rect.left - params.leftMargin;
    }


    @Override
    public void onCancel() {
        ((androidx.fragment.app.SpecialEffectsController.Operation)this.target).cancel();

    }

    /**
     * Only kind 4 prints the wrapped content info; other kinds use the default object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }







    /**
     * Copies the flat list into a new String array for Headers.of, which pairs each even-index
     * name with the value after it and rejects an odd count.
     */
    public Headers toHeaders() {
        ArrayList arrayList = (ArrayList) this.target;
        String[] strArr = (String[]) arrayList.toArray(new String[0]);
        return Headers.of(strArr);
    }


    /**
     * Removes every pair whose name matches key, ignoring case. A match removes the name and then
     * the value that slides into the same index. Both i and size drop by two, so the next pass
     * rechecks that slot. Example: [A,1,b,2,a,3] with key "a" leaves [b,2].
     */
    public void removeKeyValue(String key) {
        ArrayList namesAndValues = (ArrayList) this.target;
        int size = namesAndValues.size();

        for(int i = 0; i < size; i += 2) {
            if(key.equalsIgnoreCase((String)namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
                size -= 2;
            }
        }

    }



    /**
     * Kind 9 only: requests access to the content behind the wrapped InputContentInfo.
     */
    public void requestPermission2() {
        ((InputContentInfo) this.target).requestPermission();
    }

    public void flushFragments() {


        ((androidx.fragment.app.FragmentActivity)this.target).mFragments.L();
    }

    /**
     * Adds emoji handling to the field: a text watcher is attached, and the process-wide
     * EmojiEditableFactory is created at most once. If the watcher class cannot be loaded, the
     * error is ignored and sWatcherClass stays unset.
     */
    public WrappedTarget(EditText editText) {
        this.kind = 11;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        EmojiEditTextHelper.HelperInternal19 helper = new EmojiEditTextHelper.HelperInternal19();
        helper.mEditText = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        helper.mTextWatcher = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked locking: the outer check skips the lock once the factory exists, and the
        // inner check stops two threads that passed the outer check together from both creating
        // one.
        if (EmojiEditableFactory.sInstance == null) {
            synchronized (EmojiEditableFactory.INSTANCE_LOCK) {
                if (EmojiEditableFactory.sInstance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        EmojiEditableFactory.sWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional
                    }
                    EmojiEditableFactory.sInstance = factory;
                }
            }
        }
        // Every field wrapped this way shares the same factory instance.
        editText.setEditableFactory(EmojiEditableFactory.sInstance);
        this.target = helper;
    }

    /**
     * Reports a failed request to the screen's handler as message code 2. Kind 0 sends empty text.
     * Other kinds send a fixed connection wording when the exception message contains "Failed to",
     * and the message itself otherwise.
     */
    public void handleError(IOException e) {
        switch (this.kind) {
            case 0:
                {
                    InternetRequiredScreen screen = (InternetRequiredScreen) this.target;
                    Message msg = screen.handler.obtainMessage(2, "");
                    screen.handler.sendMessage(msg);
                    return;
                }
            default:
                {
                    boolean contains = e.getMessage().contains("Failed to");
                    UserLoginForm form = (UserLoginForm) this.target;
                    if (contains) {
                        Message msg = form.handler.obtainMessage(2, "Connection Problem!");
                        form.handler.sendMessage(msg);
                    } else {
                        Message msg = form.handler.obtainMessage(2, e.getMessage());
                        form.handler.sendMessage(msg);
                    }
                    return;
                }
        }
    }

    /**
     * Handles the server reply for the two screens. Kind 0 decrypts the body with an RSA private
     * key parsed from a stored preference. Other kinds unpack an RSA-wrapped AES payload into the
     * secure store. Each outcome is signalled to the screen's handler by message code.
     */
    public void onResponse(Response response) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    boolean successful = response.isSuccessful();
                    InternetRequiredScreen screen = (InternetRequiredScreen) this.target;
                    ResponseBody body = response.body();
                    // Failed replies are sorted by status message. Locked has its body decrypted
                    // and sent as text with code 300, UpgradeRequired gives code 307, and anything
                    // else gives code 2 with the message.
                    if (!successful) {
                        String message = response.message();
                        if (message.contains("Locked")) {
                            try {
                                PrivateKey key = KeyUtils.parsePrivateKey(screen.prefs.decryptString("app_for"));
                                byte[] encrypted = body.bytes();
                                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                                // Mode 2 is Cipher.DECRYPT_MODE.
                                cipher.init(2, key);
                                byte[] decrypted = cipher.doFinal(encrypted);
                                String text = new String(decrypted, StandardCharsets.UTF_8);
                                Message msg = screen.handler.obtainMessage(300, text);
                                screen.handler.sendMessage(msg);
                            } catch (Exception e) {
                                // A decryption failure here is rethrown unchecked rather than
                                // reported to the handler.
                                throw new RuntimeException(e);
                            }
                        } else if (message.contains("UpgradeRequired")) {
                            Message msg = screen.handler.obtainMessage(307,
                                    "Please, update this app on Google Play Store.");
                            screen.handler.sendMessage(msg);
                        } else {
                            Message msg = screen.handler.obtainMessage(2, message);
                            screen.handler.sendMessage(msg);
                        }
                    } else {
                        // The body is decrypted as one RSA block, so it can be no longer than the
                        // key's modulus. The plain bytes are stored under a name that is itself
                        // read from the store, and code 1 then signals success.
                        byte[] encrypted = body.bytes();
                        byte[] decrypted;
                        try {
                            PrivateKey key = KeyUtils.parsePrivateKey(screen.prefs.decryptString("app_for"));
                            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            cipher.init(2, key);
                            decrypted = cipher.doFinal(encrypted);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        screen.prefs.saveEmptyValue("force_inter", false);
                        SecureStore prefs = screen.prefs;
                        prefs.encryptBytes(prefs.decryptString("key_5"), decrypted);
                        // Zeroing limits how long the plain bytes stay in this array.
                        Arrays.fill(decrypted, (byte) 0);
                        Message msg = screen.handler.obtainMessage(1, "");
                        screen.handler.sendMessage(msg);
                    }
                    return;
                }
            default:
                {
                    boolean successful = response.isSuccessful();
                    UserLoginForm form = (UserLoginForm) this.target;
                    ResponseBody body = response.body();
                    // The error body is read as text and matched in order: the first three phrases
                    // give codes 300, 301 and 500, Invalid Request gives code 2 with fixed
                    // wording, and anything else code 2 with the raw text. A body holding two
                    // phrases takes the earlier check.
                    if (!successful) {
                        String text = body.string();
                        if (text.contains("Device Change Status")) {
                            Message msg = form.handler.obtainMessage(300, "");
                            form.handler.sendMessage(msg);
                        } else if (text.contains("Not Primary Device")) {
                            Message msg = form.handler.obtainMessage(301, "");
                            form.handler.sendMessage(msg);
                        } else if (text.contains("Device Expired")) {
                            Message msg = form.handler.obtainMessage(500, "");
                            form.handler.sendMessage(msg);
                        } else if (text.contains("Invalid Request")) {
                            Message msg = form.handler.obtainMessage(2, "Wrong username or password.");
                            form.handler.sendMessage(msg);
                        } else {
                            Message msg = form.handler.obtainMessage(2, text);
                            form.handler.sendMessage(msg);
                        }
                    } else {
                        byte[] payload = body.bytes();
                        // Part 1 is an RSA-wrapped AES key; part 0 holds a 16-byte IV followed by
                        // AES-CBC ciphertext.
                        ArrayList parts = PayloadParser.split(payload);
                        Arrays.fill(payload, (byte) 0);
                        byte[] plain;
                        try {
                            PrivateKey key = KeyUtils.parsePrivateKey(form.prefs.decryptString("app_for"));
                            byte[] wrappedKey = (byte[]) parts.get(1);
                            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            rsa.init(2, key);
                            byte[] keyBytes = rsa.doFinal(wrappedKey);
                            byte[] ivAndData = (byte[]) parts.get(0);
                            // the AES key is cut or padded to 16 bytes
                            byte[] aesKey = keyBytes.length < 16 ? Arrays.copyOf(keyBytes, 16)
                                    : keyBytes.length > 16 ? Arrays.copyOfRange(keyBytes, 0, 16) : keyBytes;
                            // Example: a 48-byte part 0 gives bytes 0–15 as IV and 32 bytes of
                            // ciphertext. A 20-byte unwrapped key keeps its first 16 bytes, and a
                            // 12-byte one gets 4 zero bytes appended.
                            byte[] iv = Arrays.copyOfRange(ivAndData, 0, 16);
                            byte[] data = Arrays.copyOfRange(ivAndData, 16, ivAndData.length);
                            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            aes.init(2, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
                            plain = aes.doFinal(data);
                            Arrays.fill(keyBytes, (byte) 0);
                        } catch (Exception e) {
                            // Any failure here, such as too few parts or bad padding, is reported
                            // as code 2 and nothing is stored.
                            Message msg = form.handler.obtainMessage(2, "Please, try again!");
                            form.handler.sendMessage(msg);
                            return;
                        }
                        // The plaintext is split again. Field 0 is JSON whose four values go to
                        // the secure store, field 2 is stored as raw bytes, and field 4 is stored
                        // Base64-encoded; fields 1 and 3 and any beyond 4 are skipped.
                        ArrayList fields = PayloadParser.split(plain);
                        Arrays.fill(plain, (byte) 0);
                        for (int index = 0; index < fields.size(); index++) {
                            if (index == 0) {
                                try {
                                    Charset charset = StandardCharsets.UTF_8;
                                    JSONObject object = new JSONObject(new String((byte[]) fields.get(index), charset));
                                    form.prefs.encryptBytes(new StringBuilder().append("temp").append("_").append("pass").toString(),
                                            object.getString("HashValue").getBytes(charset));
                                    form.prefs.encryptString(new StringBuilder().append("life").append("_").append("time").toString(),
                                            object.getString("LifetimeValue"));
                                    form.prefs.encryptBytes(new StringBuilder().append("exp").append("_").append("date").toString(),
                                            object.getString("SaleDateValue").getBytes(charset));
                                    form.prefs.encryptString(new StringBuilder().append("seven").append("_").append("day").toString(),
                                            object.getString("SevenDayValue"));
                                } catch (JSONException e) {
                                    // A missing JSON key aborts with code 2, but values written
                                    // earlier in this block stay stored. E.g. if SaleDateValue is
                                    // missing, HashValue and LifetimeValue are already saved.
                                    Message msg = form.handler.obtainMessage(2, "Error! Try Again.");
                                    form.handler.sendMessage(msg);
                                    return;
                                }
                            } else if (index != 1) {
                                if (index == 2) {
                                    form.prefs.encryptBytes("zip_pass", (byte[]) fields.get(index));
                                } else if (index != 3 && index == 4) {
                                    String encoded = Base64.getEncoder().encodeToString((byte[]) fields.get(index));
                                    form.prefs.encryptString("temp_pass_1", encoded);
                                }
                            }
                        }
                        // set needs at least five fields. With fewer, it throws
                        // IndexOutOfBoundsException after the values above were stored.
                        fields.set(0, new byte[]{1, 2, 3});
                        fields.set(1, new byte[]{1, 2, 3});
                        fields.set(2, new byte[]{1, 2, 3});
                        fields.set(3, new byte[]{1, 2, 3});
                        fields.set(4, new byte[]{1, 2, 3});
                        form.prefs.saveEmptyValue("force_inter", false);
                        // Code 1 reports success once all values are stored.
                        Message msg = form.handler.obtainMessage(1, "");
                        form.handler.sendMessage(msg);
                    }
                    return;
                }
        }
    }








    /**
     * Pairs any kind with any target. The methods that read kind expect a matching target, e.g.
     * kind 0 with an InternetRequiredScreen for handleError and onResponse.
     */
    public WrappedTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;

    }

}
