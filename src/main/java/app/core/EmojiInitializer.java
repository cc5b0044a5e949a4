/*
 * Loads emoji metadata on a background thread, moves stored access keys from a SQLite table into
 * encrypted preferences, and wires the transport runtime's providers by hand. load needs no state.
 * migrateKeys and buildComponents both read the context field, so it must be set before either is
 * called. migrateKeys depends on SecureStore for the key and the storage layout of every value it
 * writes.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import androidx.emoji2.text.ConcurrencyHelpers;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent;
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.DoubleCheck;

import components.ComponentFactory;
import lazyload.LazyProvider;
import config.ConfigProvider;
import defaults.DefaultConfig;
import registry.ComponentRegistry;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import net.sqlcipher.database.SQLiteDatabase;

public final class EmojiInitializer implements EmojiCompat.MetadataRepoLoader {
    /**
     * Read by migrateKeys and buildComponents. buildComponents rejects null up front, while
     * migrateKeys passes it straight to the helpers.
     */
    public Context context;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        ConcurrencyHelpers.BackgroundPriorityThreadFactory namedThreadFactory = new ConcurrencyHelpers.BackgroundPriorityThreadFactory("EmojiCompatInitializer");
        // With a core size of 0, a maximum of 1 and an unbounded deque, at most one worker thread
        // runs. Later tasks queue behind it, and the thread exits after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // load returns at once. The LoaderTask, built with this loader, the callback and the
        // executor, runs on the pool's thread.
        threadPoolExecutor.execute(new LoaderTask(this, callback, threadPoolExecutor, 1));
    }

    /**
     * Returns false only when opening or querying the table throws SQLException. SecureStore
     * swallows its own encryption failures, so a true result does not prove that every value was
     * stored.
     */
    public boolean migrateKeys() {
        SQLiteDatabase open;
        ArrayList arrayList = new ArrayList();
        AccessKeyDbHelper accessKeyDbHelper = new AccessKeyDbHelper(this.context);
        try {
            open = accessKeyDbHelper.openDatabase();
            // Reads every row but keeps only the third column (index 2), in row order.
            Cursor rawQuery = open.rawQuery("SELECT * FROM tbl_Keys", null);
            SecureStore secureStore = new SecureStore(this.context);
            while (rawQuery.moveToNext()) {
                arrayList.add(rawQuery.getString(2));
            }
            // The cursor, database and helper are all closed before the first preference write
            // begins.
            rawQuery.close();
            open.close();
            accessKeyDbHelper.close();
            // Needs at least ten rows. Row i (0-based) is stored under key_(i+1); for example, the
            // first row's value goes under key_1 and its IV under key_1_iv. With fewer rows, get
            // throws IndexOutOfBoundsException, which the SQLException catch does not handle. Rows
            // past the tenth are not stored.
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '1'}), (String) arrayList.get(0));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '2'}), (String) arrayList.get(1));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '3'}), (String) arrayList.get(2));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '4'}), (String) arrayList.get(3));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '5'}), (String) arrayList.get(4));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '6'}), (String) arrayList.get(5));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '7'}), (String) arrayList.get(6));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '8'}), (String) arrayList.get(7));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '9'}), (String) arrayList.get(8));
            secureStore.encryptString(String.valueOf(new char[]{'k', 'e', 'y', '_', '1', '0'}), (String) arrayList.get(9));
            arrayList.set(0, "");
            arrayList.set(1, "");
            arrayList.set(2, "");
            arrayList.set(3, "");
            arrayList.set(4, "");
            arrayList.set(5, "");
            arrayList.set(6, "");
            arrayList.set(7, "");
            arrayList.set(8, "");
            arrayList.set(9, "");
            // SecureStore.remove drops both access_key and access_key_iv.
            secureStore.remove("access_key");
            return true;
        } catch (SQLException unused) {
            return false;
        }
    }

    /**
     * Each DoubleCheck.provider wrapper creates its value on the first get and returns that same
     * instance afterward. As a result, the thread pool, database, component and runtime providers
     * each act as one instance per returned graph.
     */
    public DaggerTransportRuntimeComponent buildComponents() {
        // Fails fast, before any provider can capture a null context.
        if (this.context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        DaggerTransportRuntimeComponent components = new DaggerTransportRuntimeComponent();
        components.threadPoolProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.INSTANCE);
        WrappedTarget wrappedTarget = new WrappedTarget(3, this.context);
        components.contextTarget = wrappedTarget;
        LazyProvider lazyProvider = new LazyProvider(wrappedTarget, 0);
        components.databaseProvider = DoubleCheck.provider(new SchemaManager_Factory(wrappedTarget, 2, lazyProvider));
        // contextTarget and lazyProvider are assigned before they are read back here and below.
        // Moving a read above its assignment would pass null into a factory.
        WrappedTarget wrappedTarget2 = components.contextTarget;
        components.lazyProvider = new LazyProvider(wrappedTarget2, 1);
        Provider configRef = DoubleCheck.provider(new ConfigProvider(wrappedTarget2));
        LazyProvider lazyProvider2 = components.lazyProvider;
        Provider componentRef = DoubleCheck.provider(new ComponentFactory(lazyProvider2, configRef));
        components.componentProvider = componentRef;
        ConfigProvider configProvider = new ConfigProvider();
        WrappedTarget wrappedTarget3 = components.contextTarget;
        Clock clockSource = DefaultConfig.clock;
        ComponentRegistry componentRegistry = new ComponentRegistry();
        componentRegistry.context = wrappedTarget3;
        componentRegistry.provider = componentRef;
        componentRegistry.delegate = configProvider;
        componentRegistry.clock = clockSource;
        // threadPoolProvider and databaseProvider were assigned at the top. The three factories
        // below share them, together with componentRef and the registry.
        Provider providerRef = components.threadPoolProvider;
        Provider providerRef2 = components.databaseProvider;
        ComponentFactory componentFactory = new ComponentFactory(providerRef, providerRef2, componentRegistry, componentRef, componentRef);
        Uploader_Factory processorFactory = new Uploader_Factory(wrappedTarget3, providerRef2, componentRef, componentRegistry, providerRef, componentRef, componentRef);
        WorkInitializer_Factory schedulerFactory = new WorkInitializer_Factory(providerRef, componentRef, componentRegistry, componentRef);
        // Because runtimeProvider is memoized, it builds the runtime from the three factories
        // once, on the first get.
        components.runtimeProvider = DoubleCheck.provider(new ComponentFactory(componentFactory, processorFactory, schedulerFactory));
        return components;
    }
}
