/*
 * Packs many small roles into one class: each constructor sets an int tag and fills two untyped
 * slots, and each method casts those slots to the types its role expects. A method therefore only
 * works on an instance built by the matching constructor. The roles include posting HTTP callbacks
 * to an executor, asking a location service for a current fix with two fallbacks, and releasing
 * per-key locks into a bounded pool. Others run Room queries over a dependency table, keep
 * registries that reject conflicting duplicates, parse JSON bodies, walk a scope tree and send
 * Messenger messages. The only state is the two slots and the maps, locks or caches they hold.
 */
package app.compat2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseIntArray;

import api.ApiAvailability;
import api.ApiFeature;

import apicall.ListenerHandle;
import apicall.ListenerKey;
import apicall.RemoteInvocation;

import backends.BackendRegistry;
import backends.ContextFactory;

import binder.BaseProxy;

import app.buffer.BufferedSource;
import buffer.ByteSequence;
import buffer.SegmentBuffer;
import buffer.SelectOptions;

import collections.CompactMap;

import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.L1;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.maps.internal.EncodedPolylineInstanceCreator;

import common.BinderProxy;
import common.CancelToken;
import common.CancelTokenStub;
import common.Preconditions;

import construction.ObjectFactory;

import factories.InstanceFactory;

import graphics.EdgeInsets;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import http.CallbackExecutorFactory;
import http.CallbackRunnable;
import http.ResponseConverter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import json.JsonEngine;
import json.JsonFormatException;
import json.ValueAdapter;

import jsonstream.JsonStreamReader;

import jsonwrite.JsonStrings;

import kotlin.text.Charsets;

import location.CancelTokenRunnable;
import location.LocationClient;
import location.LocationListenerAdapter;
import location.LocationReceiver;
import location.LocationServiceProxy;
import location.ParcelWriter;
import location.StatusCallback;
import location.TaskCompleter;

import locationrequest.LocationQuery;
import locationrequest.LocationRequestBuilder;

import locks.KeyLock;
import locks.KeyLockPool;

import measurement.EventInterceptor;
import measurement.MeasurementRuntime;
import measurement.ServiceLogger;

import naming.MethodNamer;

import net.BomAwareReader;
import net.ContentType;
import net.HttpBody;

import primitives.PrimitiveFactory;
import primitives.PrimitiveFactoryKey;
import primitives.PrimitiveTables;

import requests.RequestOwner;

import scope.ScopeEntry;
import scope.ScopeRegistry;

import tasks.CancelSignal;
import tasks.TaskSource;

import tree.TreeNode;

import util.NullChecks;

import wrapping.PrimitiveWrapperEntry;

// Two-slot holder whose tag selects which of several roles an instance plays.
public class TaggedHolder implements ApiCallback, ResponseConverter, RemoteInvocation, C_2, EventInterceptor, ScopeEntry, ObjectFactory, InstanceFactory {

    /**
     * Set once by every constructor; beyond that it is read only by the int-only constructor to
     * choose slot contents and by toString, where 7 selects the Bounds format.
     */
    public final int tag;

    /**
     * Meaning depends on the constructor: a query, a map, a Room database, a Messenger, a tree
     * node, a JSON engine and so on.
     */
    public Object first;

    /**
     * Partner to first; each method fixes which type it must hold.
     */
    public Object second;

    /**
     * The argument order is second then first, the reverse of the field order.
     */
    public TaggedHolder(int tag, Object second, Object first) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds each entry by JSON-quoting the string into one shared buffer, dropping the opening
     * quote and draining the rest; for "a" the buffer holds "a" with quotes, and the entry is a
     * followed by the closing quote. The input copies go to first, the combined options to second,
     * with tag 8. An IOException is rethrown as AssertionError.
     */
    public static TaggedHolder fromStrings(String... strings) {
        try {
            ByteSequence[] encodedStrings = new ByteSequence[strings.length];
            SegmentBuffer buffer = new SegmentBuffer();
            for (int i = 0; i < strings.length; i++) {
                JsonStrings.writeQuoted(buffer, strings[i]);
                // drop the leading quote
                buffer.readByte();
                // Reading buffer.size bytes empties the buffer, so the next string is quoted into
                // an empty buffer and entries never overlap.
                encodedStrings[i] = buffer.readByteSequence(buffer.size);
            }
            int marker = SelectOptions.marker;
            // Cloning the varargs array keeps later caller writes to that array out of the holder.
            return new TaggedHolder(strings.clone(), com.bumptech.glide.d_2.o(encodedStrings), 8, false);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The cache directory is left null in first so getVolleyCacheDir can fill it on first use.
     */
    public TaggedHolder(Context context) {
        this.tag = 13;
        this.second = context;
        this.first = null;
    }

    /**
     * Resolves both providers on every call, context first and then the factory, and returns a new
     * BackendRegistry each time.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) this.first).get();
        Object obj = ((Provider) this.second).get();
        return new BackendRegistry(context, (ContextFactory) obj);
    }

    /**
     * Calls buildMethodName and then withPrefix on the request, storing their results in first and
     * second.
     */
    public TaggedHolder(MethodNamer request) {
        this.tag = 4;
        this.first = request.buildMethodName();
        this.second = request.withPrefix();
    }

    /**
     * first must hold the instance creator and second the Type to create.
     */
    @Override
    public Object construct() {
        return ((EncodedPolylineInstanceCreator) this.first).createInstance((Type) this.second);
    }

    /**
     * The delegate in first is not called on this thread; a CallbackRunnable carrying the response
     * and mode 0 is queued on the client's callback executor instead.
     */
    @Override
    public void execute(ApiCall call, ApiResponse response) {
        CallbackExecutorFactory httpClient = (CallbackExecutorFactory) this.second;
        httpClient.callbackExecutor.execute(new CallbackRunnable(this, (ApiCallback) this.first, response, 0));
    }

    /**
     * Same hand-off as execute, but with the throwable and mode 1.
     */
    @Override
    public void onError(ApiCall call, Throwable throwable) {
        CallbackExecutorFactory httpClient = (CallbackExecutorFactory) this.second;
        httpClient.callbackExecutor.execute(new CallbackRunnable(this, (ApiCallback) this.first, throwable, 1));
    }

    /**
     * The int argument is ignored; it only sets this overload apart from the others.
     */
    public TaggedHolder(RequestOwner owner, ListenerHandle holder, int ignored) {
        this.tag = 5;
        this.second = owner;
        this.first = holder;
    }

    /**
     * Tries three ways to fulfil the query in first, reporting through completion: a callback
     * request if the service lists location_updates_with_callback at version 1 or higher,
     * otherwise get_current_location at version 2 or higher, otherwise a location update
     * registration. The cancel signal in second may be null, and then no cancel listener is added.
     * The first two paths return right after the transaction.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        // Becomes true only for throttle behaviours 0, 1 and 2, checked in the fallback path.
        boolean throttleValid = false;
        TaskSource completion = (TaskSource) taskSource;
        LocationClient locationClient = (LocationClient) client;
        LocationQuery query = (LocationQuery) this.first;
        CancelSignal cancelSignal = (CancelSignal) this.second;
        ApiFeature[] features = locationClient.getAvailableFeatures();
        CancelToken cancelToken = null;
        // Prefer the callback-based request when the service supports it.
        if (features != null) {
            // A linear scan that stops at the first feature with the wanted name; feature ends
            // null when none matches or the array is empty.
            int i = 0;
            ApiFeature feature;
            while (true) {
                if (i >= features.length) {
                    feature = null;
                    break;
                }
                feature = features[i];
                if ("location_updates_with_callback".equals(feature.name)) {
                    break;
                }
                i++;
            }
            if (feature != null && feature.getVersion() >= 1L) {
                BaseProxy service = (LocationServiceProxy) locationClient.getService();
                StatusCallback statusCallback = new StatusCallback(1, completion);
                LocationReceiver receiver = new LocationReceiver(4, null, statusCallback, null, null);
                // The query is written before the receiver, so that order is part of the
                // transaction layout sent as code 92.
                Parcel data = service.obtainData();
                ParcelWriter.writeParcelable(data, query);
                ParcelWriter.writeParcelable(data, receiver);
                Parcel reply = service.transact(data, 92);
                // The reply may carry no binder; cancelToken then stays null and is still handed
                // to the cancel listener.
                IBinder binder = reply.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                if (binder != null) {
                    // An in-process binder returns its own CancelToken, while a remote one gets a
                    // BinderProxy for the same interface name.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken) localInterface;
                    } else {
                        cancelToken = new BinderProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1);
                    }
                }
                // The reply parcel is recycled only after its binder has been read.
                reply.recycle();
                if (cancelSignal != null) {
                    cancelSignal.addCancelListener(new CancelTokenRunnable(cancelToken, 1));
                }
                return;
            }
        }
        // Next, the dedicated current-location call.
        ApiFeature[] features2 = locationClient.getAvailableFeatures();
        if (features2 != null) {
            int i = 0;
            ApiFeature feature;
            while (true) {
                if (i >= features2.length) {
                    feature = null;
                    break;
                }
                feature = features2[i];
                if ("get_current_location".equals(feature.name)) {
                    break;
                }
                i++;
            }
            // This path needs version 2 or higher, unlike the version-1 threshold above.
            if (feature != null && feature.getVersion() >= 2L) {
                BaseProxy service = (LocationServiceProxy) locationClient.getService();
                StatusCallback statusCallback = new StatusCallback(1, completion);
                Parcel data = service.obtainData();
                ParcelWriter.writeParcelable(data, query);
                // Here the status callback goes in as a raw binder, with no LocationReceiver
                // around it.
                data.writeStrongBinder(statusCallback);
                Parcel reply = service.transact(data, 87);
                IBinder binder = reply.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken) localInterface;
                    } else {
                        cancelToken = new BinderProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1);
                    }
                }
                reply.recycle();
                if (cancelSignal != null) {
                    cancelSignal.addCancelListener(new CancelTokenRunnable(cancelToken, 0));
                }
                return;
            }
        }
        // Fallback: a single-shot location update request.
        LocationListenerAdapter listener = new LocationListenerAdapter(locationClient, completion);
        ListenerHandle holder = new ListenerHandle(listener);
        ListenerKey key = (ListenerKey) holder.key;
        // The listener key must exist, because the cancel hook below is built from it.
        Objects.requireNonNull(key);
        CallbackHolder callbackHolder = new CallbackHolder(holder, completion, 11, false);
        TaskSource registration = new TaskSource();
        // Uses the query's priority with a zero interval; the minimum update interval is also
        // zeroed, so updates are not spaced out.
        LocationRequestBuilder builder = new LocationRequestBuilder(query.priority, 0L);
        builder.minUpdateIntervalMillis = 0L;
        long durationMillis = query.durationMillis;
        // A zero or negative duration fails here, before anything is registered.
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        builder.durationMillis = durationMillis;
        builder.setMaxUpdateAgeMillis(query.maxUpdateAgeMillis);
        builder.setGranularity(query.granularity);
        builder.bypass = query.bypass;
        int throttleBehavior = query.throttleBehavior;
        int reported;
        // Behaviour 0 or 1 is valid and reported as is, and 2 is valid as well. Any other value,
        // for example 5, leaves throttleValid false and reports 5 in the failure message.
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            reported = 2;
            if (throttleBehavior == 2) {
                throttleValid = true;
            } else {
                reported = throttleBehavior;
            }
        } else {
            throttleValid = true;
            reported = throttleBehavior;
        }
        Preconditions.checkArgumentFormat(throttleValid, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", reported);
        // The raw behaviour is stored only after the check has passed.
        builder.throttleBehavior = throttleBehavior;
        builder.waitForAccurateLocation = true;
        builder.sourceInfo = query.sourceInfo;
        // The registration outcome reaches completion through a TaskCompleter listener added to
        // the registration task.
        locationClient.registerLocationUpdates(callbackHolder, builder.build(), registration);
        registration.task.addListener(new TaskCompleter(completion));
        if (cancelSignal != null) {
            // On cancel, the listener registered under this key is targeted through the client.
            cancelSignal.addCancelListener(new L1(locationClient, key));
        }
    }

    /**
     * Chooses slot contents by tag. 6 gives a SparseIntArray with the shared ApiAvailability; 15
     * gives two empty maps for the register methods; 20 gives a lock map with a KeyLockPool for
     * releaseLock. Any other tag gets an AtomicReference and a CompactMap.
     */
    public TaggedHolder(int tag) {
        this.tag = tag;
        switch (tag) {
            case 6:
                {
                    ApiAvailability availability = ApiAvailability.instance;
                    this.first = new SparseIntArray();
                    this.second = availability;
                    return;
                }
            case 15:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            case 20:
                this.first = new HashMap<>();
                this.second = new KeyLockPool(0);
                return;
            default:
                this.first = new AtomicReference<>();
                this.second = new CompactMap();
                return;
        }
    }

    /**
     * Both slots stay null; the boolean only sets this overload apart.
     */
    public TaggedHolder(int tag, boolean ignored) {
        this.tag = tag;
    }

    /**
     * Assigns the slots directly; the boolean is ignored and avoids a clash with the (int, Object,
     * Object) constructor.
     */
    public TaggedHolder(Object first, Object second, int tag, boolean ignored) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Needs the tag-20 layout. Under this holder's monitor, the key's interested-thread count is
     * lowered: a count of 2 becomes 1 and the entry stays, while 1 becomes 0 and the entry is
     * removed and may be pooled. The lock is captured inside the block, so the unlock below still
     * reaches it after its map entry is gone.
     */
    public void releaseLock(String str) {
        KeyLock bVar;
        synchronized (this) {
            Object obj = ((HashMap) this.first).get(str);
            // Releasing a key that has no entry fails here.
            NullChecks.checkNotNull(obj, "Argument must not be null");
            bVar = (KeyLock) obj;
            int i = bVar.interestedThreads;
            // A count below 1 means more releases than holders, which is rejected.
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + bVar.interestedThreads);
            }
            int i5 = i - 1;
            bVar.interestedThreads = i5;
            if (i5 == 0) {
                KeyLock bVar2 = (KeyLock) ((HashMap) this.first).remove(str);
                // The lock removed from the map must be the same one just decremented; otherwise
                // an exception names both.
                if (bVar2.equals(bVar)) {
                    KeyLockPool lockPool = (KeyLockPool) this.second;
                    synchronized (lockPool.pool) {
                        // The pool keeps at most 10 idle locks, and extra ones are simply not
                        // kept.
                        if (lockPool.pool.size() < 10) {
                            lockPool.pool.offer(bVar2);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + bVar + ", but actually removed: " + bVar2 + ", safeKey: " + str);
                }
            }
        }
        // The unlock happens after this holder's monitor is released.
        bVar.lock.unlock();
    }

    /**
     * Only first is set; second stays null.
     */
    public TaggedHolder(String value) {
        this.tag = 17;
        this.first = value;
    }

    /**
     * Computes the cache subdirectory once from the Context in second, so it needs the tag-13
     * constructor, and then returns the cached File.
     */
    public File getVolleyCacheDir() {
        if (this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    /**
     * Wraps the binder in a Messenger in first, with the bundle stored in second.
     */
    public TaggedHolder(IBinder mMessenger, Bundle bundle) {
        this.tag = 12;
        this.first = new Messenger(mMessenger);
        this.second = bundle;
    }

    /**
     * The message comes from the platform pool and always has arg1 set to 1. replyTo lets the
     * receiver answer on the given messenger, and a failed send throws RemoteException to the
     * caller.
     */
    public void sendMessage(int what, Bundle data, Messenger messenger) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(data);
        message.replyTo = messenger;
        ((Messenger) this.first).send(message);
    }

    /**
     * Returns the same constant for every instance, whatever its tag.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public int getMode() {
        return 0;
    }

    /**
     * Forwards the event to the object in first. A RemoteException is reported through the
     * service's runtime logger when that runtime exists, and otherwise is dropped.
     */
    public void forwardEvent(String origin, String eventName, Bundle bundle, long n) {
        try {
            ((X_2) this.first).g(origin, eventName, bundle, n);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.second).f;
            if (runtime != null) {
                ServiceLogger logger = runtime.logger;
                // The logger is checked for initialisation before the report is written.
                MeasurementRuntime.checkInitialized(logger);
                logger.log.report(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Stores the database together with an EntityAdapter built on it.
     */
    public TaggedHolder(RoomDatabase database) {
        this.tag = 0;
        this.first = database;
        this.second = new EntityAdapter(database, 0);
    }

    /**
     * Returns the work spec ids that depend on the given prerequisite. A null id binds SQL NULL,
     * and prerequisite_id = NULL matches no row, so the list comes back empty. Null column values
     * become null entries.
     */
    public ArrayList getWorkSpecIdsForPrerequisite(String str) {
        RoomSQLiteQuery a = RoomSQLiteQuery.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            a.bindNull(1);
        } else {
            a.bindString(1, str);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        // The database is checked for a suspending transaction before the query runs.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(a, null);
        try {
            ArrayList<String> arrayList = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close();
            a.release();
        }
    }

    /**
     * The SQL gives 1 when no dependency of this work spec points at a workspec whose state is not
     * 2. With two prerequisites in states 2 and 0 the count is 1, the column is 0, and the result
     * is false. A missing row also gives false.
     */
    public boolean hasCompletedAllPrerequisites(String str) {
        RoomSQLiteQuery a = RoomSQLiteQuery.a(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            a.bindNull(1);
        } else {
            a.bindString(1, str);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        boolean z = true;
        Cursor cursor = database.query(a, null);
        try {
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(0);
                if (i == 0) {
                    z = false;
                }
            } else {
                z = false;
            }
            return z;
        } finally {
            cursor.close();
            a.release();
        }
    }

    /**
     * Keys on key type plus primitive type in the map held by first. Registering an equal
     * constructor again does nothing; a non-equal one, with equality checked in both directions,
     * throws GeneralSecurityException.
     */
    public void registerPrimitiveConstructor(PrimitiveFactory primitiveConstructor) throws GeneralSecurityException {
        PrimitiveFactoryKey key = new PrimitiveFactoryKey(primitiveConstructor.keyType, primitiveConstructor.primitiveType);
        HashMap map = (HashMap) this.first;
        if (map.containsKey(key)) {
            PrimitiveFactory currentEntry = (PrimitiveFactory) map.get(key);
            if (!currentEntry.equals(primitiveConstructor) || !primitiveConstructor.equals(currentEntry)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
            }
        } else {
            map.put(key, primitiveConstructor);
        }
    }

    /**
     * Same duplicate rule as constructors, but keyed by the wrapper's input class in the map held
     * by second.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapperEntry wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class cls = wrapper.getInputClass();
        HashMap map = (HashMap) this.second;
        if (map.containsKey(cls)) {
            PrimitiveWrapperEntry currentEntry = (PrimitiveWrapperEntry) map.get(cls);
            if (!currentEntry.equals(wrapper) || !wrapper.equals(currentEntry)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + cls);
            }
        } else {
            map.put(cls, wrapper);
        }
    }

    /**
     * A node with no parent maps to the registry's entry for its root key; any other node resolves
     * through its parent's entry.
     */
    @Override
    public ScopeEntry getParentEntry() {
        TreeNode parent = ((TreeNode) this.first).getParent();
        ScopeRegistry registry = (ScopeRegistry) this.second;
        if (parent == null) {
            return registry.entryForRootKey(registry.rootKey);
        }
        return registry.entryForNode(parent);
    }

    /**
     * Returns the tree node itself.
     */
    @Override
    public Object getWrappedValue() {
        return (Object) ((TreeNode) this.first);
    }

    /**
     * The reader is created once per body and stored on it, so later reads reuse it. The charset
     * falls back to Charsets.UTF_8 when the body has no content type or no charset. The body is
     * closed whether parsing succeeds or throws.
     */
    @Override
    public Object readJson(Object value) {
        HttpBody body = (HttpBody) value;
        BomAwareReader reader = body.reader;
        if (reader == null) {
            BufferedSource source = body.source();
            ContentType contentType = body.contentType();
            Charset charset;
            // Passing UTF-8 as the default covers a content type without a charset, and the null
            // check covers a body with no content type.
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            reader = new BomAwareReader(source, charset);
            body.reader = reader;
        }
        JsonEngine engine = (JsonEngine) this.first;
        Objects.requireNonNull(engine);
        JsonStreamReader jsonReader = new JsonStreamReader(reader);
        // Leniency comes from the engine on each parse, not from the cached reader.
        jsonReader.lenient = engine.lenient;
        try {
            ValueAdapter adapter = (ValueAdapter) this.second;
            // The adapter reads one top-level value, so input like 1 2 reads the 1 and then fails
            // the check below.
            Object result = adapter.read(jsonReader);
            // 10 marks the end of the document
            if (jsonReader.peekToken() != 10) {
                throw new JsonFormatException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }

    /**
     * Only tag 7 prints first as the lower bound and second as the upper; every other tag uses the
     * default Object format.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 7:
                return "Bounds{lower=" + ((EdgeInsets) this.first) + " upper=" + ((EdgeInsets) this.second) + "}";
        }
        return super.toString();
    }

    /**
     * The name in second is put into the result of copy(), not into the scope held in first.
     */
    @Override
    public ValueScope x(com.google.android.gms.internal.measurement.o_2 value) {
        ValueScope scope = ((ValueScope) this.first).copy();
        scope.put((String) this.second, value);
        return scope;
    }

    /**
     * The copy constructors make fresh maps, so later registrations on this holder do not add to
     * the maps in the tables.
     */
    public TaggedHolder(PrimitiveTables registry) {
        this.tag = 15;
        this.first = new HashMap(registry.constructors);
        this.second = new HashMap(registry.wrappers);
    }
}
