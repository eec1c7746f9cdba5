/*
 * Holds two untyped slots, primary and secondary, and gives them a different role for each
 * constructor: a type-conversion registry, a pool of grouped values kept as a circular linked
 * list, a visitor that evaluates pattern expressions against a Checker, an HTTP callback that
 * forwards to a ResponseHandler, Room preference reads and writes, LiveData state posting, SAX
 * locator collection, and a char-table trie lookup. Each method casts the slots to the types it
 * needs, so a method only works on an instance built by the matching constructor; any other
 * pairing fails with a ClassCastException. The kind field set by each constructor picks the
 * initial contents in the int constructor and the format used by toString.
 */
package app.compat2;

import rest.ApiResponse;
import rest.Logger;
import rest.Request;
import rest.ResponseHandler;

import types.Marker;

import operation.ConfigFlags;
import operation.Payload;
import operation.Segment;
import operation.Visitor;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;

import cache.CacheKey;
import cache.LruCache;

import calls.Holder;

import check.Checker;

import app.image.options.OrientedDecoder;
import app.image.options.Options;

import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.location.LocationRequest;
import com.google.maps.internal.EncodedPolylineInstanceCreator;

import completion.CompletionSource;

import drawable.BitmapResource;

import emoji.SpanConfig;

import future.Consumer;

import http.Call;
import http.Callback;
import http.Response;

import listeners.ListenerHandle;

import location.LocationClient;

import maps.SizedMap;

import model.Key;
import model.Provider;

import msg.Message;

import pattern.And;
import pattern.Binary;
import pattern.Condition;
import pattern.ConfigFlag;
import pattern.Evaluator;
import pattern.Flagged;
import pattern.Group;
import pattern.Leaf;
import pattern.Match;
import pattern.Nested;
import pattern.Ops;
import pattern.Tristate;
import pattern.Value;
import pattern.Wrapper;

import pool.BitmapPool;
import pool.Node;
import pool.PoolKey;

import posting.PostTask;

import refs.Reference;

import registry.Registration;

import resource.Resource;

import selectors.MatchChecker;

import settings.Settings;

import spans.SpanApplier;
import spans.SpanBuilder;
import spans.SpanFlags;
import spans.SpanWrapper;

import state.CoroutineBuilders;

import support.Tracker;

import tags.Tag;

import tasks.Task;

import typefactory.Bindings;
import typefactory.Deserializer;

import util.Cache;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.xml.sax.helpers.LocatorImpl;

/**
 * Evaluation methods keep the current Checker in primary and the Ops combinator in secondary, so
 * they must run on an instance whose primary was set by resolveWithState or a constructor.
 */
public final class MultiTypeHolder implements Callback, Marker, Visitor, Holder, C_2, SpanApplier, Evaluator, Tag, OrientedDecoder {
   /**
    * Read by toString: 8 prints a URL or system id, 19 dumps the linked node list, 24 joins a
    * string array, and any other value falls back to Object.toString.
    */
   public final int kind;

   /**
    * Mutable on purpose: resolveWithState swaps the active checker in here and applySpan creates
    * its SpanBuilder here lazily.
    */
   public Object primary;

   /**
    * Also rewritten at run time: toString for kind 8 caches the URL's external form here.
    */
   public Object secondary;

   /**
    * Note the argument order, secondary before primary, which differs from the four-argument
    * constructor.
    */
   public MultiTypeHolder(int kind, Object secondary, Object primary) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Returns null for a null id instead of reaching the two-argument constructor, which throws
    * when both values are null.
    */
   public static MultiTypeHolder fromString(String systemId) {
      return systemId != null ? new MultiTypeHolder(null, systemId) : null;
   }

   public static MultiTypeHolder fromUrl(URL url) {
      return url != null ? new MultiTypeHolder(url, null) : null;
   }

   /**
    * Returns null only when both are null; if either is present it builds a kind 8 holder that
    * keeps both.
    */
   public static MultiTypeHolder fromUrlOrSystemId(URL url, String systemId) {
      return systemId == null && url == null
         ? null
         : new MultiTypeHolder(url, systemId);
   }

   /**
    * Primary is an ArrayList of names in first-registration order and secondary a HashMap from
    * name to its list; a name is added to the order once, and the returned list is the stored one,
    * so what callers add to it is seen later by findMatchingValues.
    */
   public synchronized List getOrAddList(String name) {
      if (!((ArrayList)this.primary).contains(name)) {
         ((ArrayList)this.primary).add(name);
      }

      List list = (List)((HashMap)this.secondary).get(name);
      if (list == null) {
         list = new ArrayList();
         ((HashMap)this.secondary).put(name, list);
      }

      return list;
   }

   /**
    * Walks names in registration order; a registration counts when its fromClass is a supertype of
    * fromClass and its toClass a subtype of toClass, e.g. a registration Object to String matches
    * a query (Integer, CharSequence) and adds String. Names with no list are skipped.
    */
   public synchronized ArrayList findMatchingValues(Class fromClass, Class toClass) {
      ArrayList matches = new ArrayList();

      for (String name : (ArrayList<String>)this.primary) {
         List registrations = (List)((HashMap)this.secondary).get(name);
         if (registrations != null) {
            for (Registration registration : (List<Registration>)registrations) {
               // The contains check keeps each target class once even when several registrations
               // produce it, at the cost of a linear scan per match.
               if (registration.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(registration.toClass) && !matches.contains(registration.toClass)) {
                  matches.add(registration.toClass);
               }
            }
         }
      }

      return matches;
   }

   @Override
   public int getOrientation(Options options) {
      return ((OrientedDecoder)this.secondary).getOrientation(options);
   }

   /**
    * Marks the transaction successful only after insert returns, so an exception from the DAO
    * leaves it unmarked and endTransaction in finally rolls it back.
    */
   public void insertItem(Preference preference) {
      RoomDatabase database = (RoomDatabase)this.primary;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         ((PreferenceDao)this.secondary).insert(preference);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Every state is posted to the LiveData first; the future is completed only for a ConfigFlags
    * state, failed with its cause for a Segment, and left pending for any other state.
    */
   public void postState(CoroutineBuilders state) {
      ((MutableLiveData)this.primary).postValue(state);
      boolean succeeded = state instanceof ConfigFlags;
      Consumer future = (Consumer)this.secondary;
      if (succeeded) {
         future.complete((ConfigFlags)state);
      } else if (state instanceof Segment) {
         future.fail(((Segment)state).cause);
      }
   }

   /**
    * Each call appends a LocatorImpl copied from the settings locator, so stored entries keep the
    * position at call time even after the shared locator moves on; repeated keys collect several
    * positions.
    */
   public void addEntry(Serializable key) {
      HashMap entries = (HashMap)this.primary;
      ArrayList locations;
      if (entries.containsKey(key)) {
         locations = (ArrayList)entries.get(key);
      } else {
         locations = new ArrayList();
         entries.put(key, locations);
      }

      locations.add(new LocatorImpl(((Settings)this.secondary).locator));
   }

   /**
    * Code 0 posts the message payload to the listener; any other code is posted as a Task carrying
    * that code, and in both cases the listener runs on the handler's thread.
    */
   public void dispatchMessage(Message message) {
      int code = message.code;
      Handler handler = (Handler)this.secondary;
      Listener listener = (Listener)this.primary;
      if (code == 0) {
         handler.post(new PostTask(12, listener, message.payload));
      } else {
         handler.post(new Task(code, 2, listener));
      }
   }

   /**
    * Secondary maps each PoolKey to its Node and primary is the sentinel head of a circular doubly
    * linked list; a key seen for the first time gets a node linked at the tail, while a repeated
    * key is released and its existing node reused.
    */
   public void putEntry(PoolKey key, Object value) {
      HashMap nodes = (HashMap)this.secondary;
      Node node = (Node)nodes.get(key);
      if (node == null) {
         node = new Node(key);
         node.next = node;
         node.prev = node;
         // link the new node just before the head, i.e. at the tail
         Node head = (Node)this.primary;
         // head.prev must be read before it is overwritten two lines below; on an empty list
         // head.prev is head, so the node ends up both after and before the head.
         node.prev = head.prev;
         node.next = head;
         head.prev = node;
         node.prev.next = node;
         nodes.put(key, node);
      } else {
         key.release();
      }

      if (node.values == null) {
         node.values = new ArrayList();
      }

      // Values are appended, and both get and evictEldest remove from the end, so the last value
      // put for a key is the first one handed back.
      node.values.add(value);
   }

   /**
    * Scans from the tail towards the head and returns the last value of the first node that still
    * has one; empty nodes passed on the way are unlinked, dropped from the map and have their key
    * released. Returns null once only the head is left.
    */
   public Object evictEldest() {
      Node head = (Node)this.primary;
      Node last = head.prev;

      while (!last.equals(head)) {
         int size = 0;
         if (last.values != null) {
            size = last.values.size();
         }

         Object removed = null;
         if (size > 0) {
            removed = last.values.remove(size - 1);
         }

         if (removed != null) {
            return removed;
         }

         // the tail node is empty: unlink it and release its key
         Node previous = last.prev;
         previous.next = last.next;
         last.next.prev = previous;
         Object key = last.key;
         ((HashMap)this.secondary).remove(key);
         ((PoolKey)key).release();
         // last.prev is still valid here because unlinking changed only the neighbours' pointers,
         // not those of the removed node.
         last = last.prev;
      }

      return null;
   }

   /**
    * Looks up under the lock on this with a CacheKey built from the type and false, returning
    * whatever the LruCache's map holds for it.
    */
   public Provider findFactory(Key type) {
      synchronized (this) {
         LruCache cache = (LruCache)this.primary;
         CacheKey key = new CacheKey(type, false);
         return (Provider)((SizedMap)cache.map).get(key);
      }
   }

   /**
    * Same lookup as findFactory, keyed by a Class instead of a Key.
    */
   public Provider findFactoryByClass(Class type) {
      synchronized (this) {
         LruCache cache = (LruCache)this.primary;
         CacheKey key = new CacheKey(type, false);
         return (Provider)((SizedMap)cache.map).get(key);
      }
   }

   @Override
   public Tristate resolveSelf(Leaf leaf) {
      // When the checker accepts text, the leaf stands for itself; otherwise its child is
      // evaluated and the result wrapped by Ops.
      if (((Checker)this.primary).allowsText()) {
         return leaf;
      }

      Tristate result = leaf.left.evaluate(this);
      return ((Ops)this.secondary).wrap(result);
   }

   /**
    * Listeners in primary run in ascending priority order, each getting the same wrapped event;
    * event.b is cloned before every call, and when the result is not an h_2 or its status is 2 the
    * clone is put back, discarding that listener's changes.
    */
   public void dispatchToListeners(Session session, com.google.android.gms.internal.measurement.c_2 event) {
      j3_2 wrapped = new j3_2(event);
      TreeMap listeners = (TreeMap)this.primary;

      for (Integer priority : (Set<Integer>)listeners.keySet()) {
         com.google.android.gms.internal.measurement.d_2 snapshot = (com.google.android.gms.internal.measurement.d_2)event.b.clone();
         com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.p_2)listeners.get(priority))
            .a(session, Collections.singletonList(wrapped));
         int status = -1;
         if (result instanceof com.google.android.gms.internal.measurement.h_2) {
            status = O_2.j(((com.google.android.gms.internal.measurement.h_2)result).t);
         }

         if (status == 2 || status == -1) {
            event.b = snapshot;
         }
      }

      // Observers run after all listeners and never restore event.b; their status is computed but
      // not acted on.
      TreeMap observers = (TreeMap)this.secondary;
      for (Integer priority : (Set<Integer>)observers.keySet()) {
         com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.p_2)observers.get(priority))
            .a(session, Collections.singletonList(wrapped));
         if (result instanceof com.google.android.gms.internal.measurement.h_2) {
            O_2.j(((com.google.android.gms.internal.measurement.h_2)result).t);
         }
      }
   }

   @Override
   public Object createValue() {
      return ((EncodedPolylineInstanceCreator)this.primary).createInstance((Type)this.secondary);
   }

   @Override
   public void accept(Object client, Object source) {
      CompletionSource completion = (CompletionSource)source;
      ((LocationClient)client).requestUpdates((ListenerHandle)this.primary, (LocationRequest)this.secondary, completion);
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource)data;
      // Wraps the drawable's bitmap with the pool in primary so the delegate in secondary encodes
      // a BitmapResource rather than the drawable resource.
      BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)this.primary);
      return ((OrientedDecoder)this.secondary).encode(bitmapResource, file, options);
   }

   @Override
   public Tristate resolveBinary(Binary binary) {
      // Builds the union of two cases: the evaluated left interleaved with the unevaluated right,
      // and the unevaluated left interleaved with the evaluated right.
      Tristate left = binary.left.evaluate(this);
      Ops ops = (Ops)this.secondary;
      Tristate right = binary.right;
      return ops.union(
         ops.interleave(left, right),
         ops.interleave(binary.left, right.evaluate(this))
      );
   }

   @Override
   public Session x(com.google.android.gms.internal.measurement.o_2 value) {
      String key = (String)this.secondary;
      Session session = (Session)this.primary;
      session.put(key, value);
      return session;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // Exceptions from the handler are kept from reaching the HTTP caller: throwIfFatal gets the
      // first chance to rethrow, and whatever it lets through is only printed.
      try {
         ((ResponseHandler)this.primary).onFailure((Request)this.secondary, e);
      } catch (Throwable error) {
         Logger.throwIfFatal(error);
         error.printStackTrace();
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      ResponseHandler handler = (ResponseHandler)this.primary;
      Request request = (Request)this.secondary;

      ApiResponse parsed;
      // Parsing sits outside the handler's try, so a parse error is reported through onFailure and
      // the method returns without calling onResponse, while an exception thrown by onResponse is
      // only logged and never turned into a failure.
      try {
         parsed = request.parse(response);
      } catch (Throwable error) {
         Logger.throwIfFatal(error);

         try {
            handler.onFailure(request, error);
         } catch (Throwable nested) {
            Logger.throwIfFatal(nested);
            nested.printStackTrace();
         }

         return;
      }

      try {
         handler.onResponse(request, parsed);
      } catch (Throwable error) {
         Logger.throwIfFatal(error);
         error.printStackTrace();
      }
   }

   @Override
   public Key resolveType(Type type) {
      // Resolves with no owning context and the bindings in secondary.
      return ((Deserializer)this.primary).resolve(null, type, (Bindings)this.secondary);
   }

   @Override
   public boolean applySpan(CharSequence text, int start, int end, SpanFlags flags) {
      // Spans with bit 4 set are skipped but still return true, so the caller keeps going with the
      // remaining spans.
      if ((flags.flags & 4) > 0) {
         return true;
      } else {
         // The builder is made on the first span applied, reusing the text when it is already
         // Spannable and copying it otherwise; getResult returns null if no span was ever applied.
         if ((SpanBuilder)this.primary == null) {
            this.primary = new SpanBuilder(text instanceof Spannable ? (Spannable)text : new SpannableString(text));
         }

         ((SpanConfig)this.secondary).getClass();
         SpanWrapper span = new SpanWrapper(flags);
         ((SpanBuilder)this.primary).setSpan(span, start, end, 33);
         return true;
      }
   }

   /**
    * Installs the checker in primary so the resolve methods consult it during evaluation; primary
    * still holds it after the call returns.
    */
   public Tristate resolveWithState(Tristate expression, Checker checker) {
      if (checker instanceof MatchChecker) {
         MatchChecker matchChecker = (MatchChecker)checker;
         Match[] matches = matchChecker.matches;
         Tristate result;
         // Only checkers with exactly one Match are memoized, keyed by that Match in the
         // expression's own cache, so evaluating the same expression against the same match again
         // returns the stored result without re-evaluating.
         if (matches != null && matches.length == 1) {
            // results for single-match checkers are memoized on the expression
            Cache cache = expression.cache;
            if (cache == null) {
               cache = new Cache();
               expression.cache = cache;
            } else {
               result = (Tristate)((Hashtable)cache.table).get(matches[0]);
               if (result != null) {
                  return result;
               }
            }

            this.primary = matchChecker;
            result = expression.evaluate(this);
            ((Hashtable)cache.table).put(matchChecker.matches[0], result);
         } else {
            this.primary = matchChecker;
            result = expression.evaluate(this);
         }

         return result;
      }

      this.primary = checker;
      Tristate result = expression.evaluate(this);
      // A checker that keeps the pattern gets the evaluated result together with the original
      // expression, so the expression can still match later input.
      return checker.keepsPattern() ? ((Ops)this.secondary).union(result, expression) : result;
   }

   @Override
   public Tristate resolveAnd(And and) {
      // Both sides are evaluated against the current checker and their results unioned.
      Tristate left = and.left.evaluate(this);
      Tristate right = and.right.evaluate(this);
      return ((Ops)this.secondary).union(left, right);
   }

   @Override
   public Tristate resolveWrapper(Wrapper wrapper) {
      return wrapper.left.evaluate(this);
   }

   @Override
   public Object getResult() {
      return (SpanBuilder)this.primary;
   }

   @Override
   public Tristate resolveRange(ConfigFlag flag) {
      return ((Checker)this.primary).checkConfigFlag(flag)
         ? Tristate.MATCHED
         : Tristate.FAILED;
   }

   @Override
   public Tristate resolveNested(Nested nested) {
      // The evaluated left is followed by the unevaluated right; when the left can match nothing,
      // the right alone may also match now, so its evaluated form is unioned in.
      Tristate left = nested.left.evaluate(this);
      Ops ops = (Ops)this.secondary;
      Tristate right = nested.right;
      Tristate result = ops.concat(left, right);
      if (nested.left.isNullable()) {
         return ops.union(result, right.evaluate(this));
      }

      return result;
   }

   @Override
   public Tristate resolveReference(Reference reference) {
      return reference.left.evaluate(this);
   }

   @Override
   public Tristate resolveGroup(Group group) {
      // One evaluated occurrence of the child followed by a repetition of the original child, so
      // further occurrences can still follow.
      Tristate left = group.left.evaluate(this);
      Ops ops = (Ops)this.secondary;
      return ops.concat(left, ops.repeat(group.left));
   }

   @Override
   public Tristate resolveTrue() {
      // A true pattern yields TEXT only when the current checker accepts text.
      return ((Checker)this.primary).allowsText() ? Tristate.TEXT : Tristate.FAILED;
   }

   @Override
   public Tristate resolveFalse() {
      return Tristate.FAILED;
   }

   @Override
   public Tristate resolveMatch(Match match) {
      return ((Checker)this.primary).checkMatch(match)
         ? Tristate.MATCHED
         : Tristate.FAILED;
   }

   @Override
   public Value resolveDefault() {
      return Tristate.FAILED;
   }

   @Override
   public String toString() {
      // Case 8 computes the URL form once and caches it in secondary, so later calls return the
      // cached string.
      switch (this.kind) {
         case 8:
            if ((String)this.secondary == null) {
               this.secondary = ((URL)this.primary).toExternalForm();
            }

            return (String)this.secondary;
         case 19: {
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            Node head = (Node)this.primary;
            Node current = head.next;
            boolean hasEntries = false;
            // Walks forward from the head's next node back to the head; two nodes a with two
            // values and b with none print "GroupedLinkedMap( {a:2}, {b:0} )".
            while (!current.equals(head)) {
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               current = current.next;
               hasEntries = true;
            }

            if (hasEntries) {
               // Removes the trailing ", " written after the last entry; with no entries nothing
               // is removed.
               builder.delete(builder.length() - 2, builder.length());
            }

            return builder.append(" )").toString();
         }
         case 24: {
            String[] parts = (String[])this.secondary;
            // Presizes the builder at eight chars per part plus sixteen; an empty array yields an
            // empty string.
            StringBuilder builder = new StringBuilder((parts.length << 3) + 16);
            int length = parts.length;
            for (int index = 0; index < length; index++) {
               if (index > 0) {
                  builder.append(", ");
               }

               builder.append(parts[index]);
            }

            return builder.toString();
         }
         default:
            return super.toString();
      }
   }

   // Walks a trie encoded in a char array; node values from 57344 on index into the names array.
   public String lookup(String name) {
      // Each trie node is a branch count at table[node] followed by that many (char, target)
      // pairs, and a target below the leaf range is the index of the next node.
      String[] names = (String[])this.secondary;
      String none = null;
      char[] table = (char[])this.primary;
      if (table == null) {
         // With no table there is a single name, and only an exact match returns it.
         String only = names[0];
         return only.equals(name) ? only : none;
      }

      int length = name.length();
      int node = 0;
      int next;
      for (int index = 0; index != length; index = next) {
         int branchStart = node + 1;
         int count = table[node];
         next = index + 1;
         char current = name.charAt(index);
         found: {
            // Nodes with seven or more branches are searched by binary search; smaller ones check
            // the first pair, then the second, then scan the rest linearly.
            if (count >= 7) {
               // binary search over the sorted (char, target) pairs
               count--;
               int low = 0;
               while (low <= count) {
                  // Parses as (low + count) >> 1, since addition binds tighter than the shift.
                  int middle = low + count >> 1;
                  int pair = (middle << 1) + branchStart;
                  int difference = table[pair] - current;
                  if (difference > 0) {
                     middle--;
                     count = middle;
                     continue;
                  }

                  if (difference >= 0) {
                     pair++;
                     node = table[pair];
                     break found;
                  }

                  low = middle + 1;
               }

               return null;
            }

            if (table[branchStart] == current) {
               node += 2;
               node = table[node];
            } else {
               // table[node + 3] is the second pair's char; the linear scan starts at the third
               // pair's char at node + 5 and stops at branchStart plus twice the count.
               if (table[node + 3] != current) {
                  int end = branchStart + (count << 1);
                  node += 5;
                  for (; node < end; node += 2) {
                     if (table[node] == current) {
                        node++;
                        node = table[node];
                        break found;
                     }
                  }

                  return null;
               }

               node += 4;
               node = table[node];
            }
         }

         // A leaf target names one candidate directly, so only the remaining characters are
         // compared, after a length check; e.g. for "ab" reaching a leaf after 'a', the candidate
         // must be two chars long with 'b' at index 1.
         if (node >= 57344) {
            String candidate = names[node - 57344];
            if (candidate.length() != name.length()) {
               return null;
            }

            for (; next < length; next++) {
               if (candidate.charAt(next) != name.charAt(next)) {
                  return null;
               }
            }

            return candidate;
         }
      }

      // When the input ends on an inner node, a name ends there only if that node's first branch
      // char is '\0', whose target is the name's index.
      if (table[node + 1] == '\0') {
         node += 2;
         return names[table[node] - 57344];
      }

      return null;
   }

   // Moves the key's node to the head and takes its most recently added value.
   public Object get(PoolKey key) {
      // An existing node makes the passed key redundant, so it is released and the mapped key
      // kept.
      HashMap nodes = (HashMap)this.secondary;
      Node node = (Node)nodes.get(key);
      if (node == null) {
         node = new Node(key);
         nodes.put(key, node);
      } else {
         key.release();
      }

      // Moving the node next to the head puts recently requested keys farthest from the tail, so
      // evictEldest reaches them last.
      Node previous = node.prev;
      previous.next = node.next;
      node.next.prev = previous;
      Node head = (Node)this.primary;
      node.prev = head;
      node.next = head.next;
      node.next.prev = node;
      node.prev.next = node;
      ArrayList values = node.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      Object value;
      // With no values the node still stays linked, empty, until evictEldest drops it.
      if (size > 0) {
         value = node.values.remove(size - 1);
      } else {
         value = null;
      }

      return value;
   }

   public Long queryLongValue(String key) {
      // One bind parameter, the key; the result is null both when no row exists and when
      // long_value is SQL NULL.
      RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT long_value FROM Preference where `key`=?");
      query.bindString(1, key);
      RoomDatabase database = (RoomDatabase)this.primary;
      database.assertNotSuspendingTransaction();
      Long none = null;
      Cursor cursor = database.query(query, null);

      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : none;
      } finally {
         // The cursor is closed and query.release() called even when reading throws.
         cursor.close();
         query.release();
      }
   }

   @Override
   public Tristate resolveCondition(Condition condition) {
      return ((Checker)this.primary).checkCondition(condition)
         ? Tristate.MATCHED
         : Tristate.FAILED;
   }

   @Override
   public Tristate resolveFlag(Flagged flagged) {
      return ((Checker)this.primary).checkFlag(flagged)
         ? Tristate.MATCHED
         : Tristate.FAILED;
   }

   @Override
   public Tristate resolveCheck(Leaf leaf) {
      return ((Checker)this.primary).checkLeaf(leaf)
         ? Tristate.MATCHED
         : Tristate.FAILED;
   }

   /**
    * Argument order here is primary then secondary, unlike the three-argument int constructor.
    */
   public MultiTypeHolder(Object primary, Object secondary, int kind, boolean unused) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 4 keeps the payload in primary and the name in secondary; the tracker is not stored.
    */
   public MultiTypeHolder(String name, Payload payload, Tracker tracker) {
      this.kind = 4;
      this.secondary = name;
      this.primary = payload;
   }

   /**
    * Picks the initial slot contents from kind: 13 holds the two priority maps for
    * dispatchToListeners, 19 the sentinel head and node map for the pool methods, and the default
    * an ordered name list and map for getOrAddList.
    */
   public MultiTypeHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 3:
            this.primary = new ConcurrentHashMap<>();
            this.secondary = new ReferenceQueue<>();
            return;
         case 9:
            this.primary = new MutableLiveData();
            this.secondary = new Consumer();
            // Posts PENDING at once, so observers of the LiveData see a value before any real
            // state arrives.
            postState(Visitor.PENDING);
            return;
         case 10: {
            // Evaluates to 64, the capacity passed with 4000 to the cache used by findFactory.
            int min = Math.min(64, 1000);
            this.primary = new LruCache(min, 4000);
            this.secondary = new AtomicReference<>();
            return;
         }
         case 13:
            this.primary = new TreeMap<>();
            this.secondary = new TreeMap<>();
            return;
         case 18:
            this.primary = new HashMap<>();
            this.secondary = new HashMap<>();
            return;
         case 19:
            this.primary = new Node(null);
            this.secondary = new HashMap<>();
            return;
         default:
            this.primary = new ArrayList<>();
            this.secondary = new HashMap<>();
            return;
      }
   }

   public MultiTypeHolder(URL url, String systemId) {
      this.kind = 8;
      // At least one of the two values must be present, because toString for kind 8 returns the
      // system id or derives it from the URL.
      if (systemId == null && url == null) {
         throw new IllegalArgumentException("Can not pass null for both systemId and url");
      }

      this.secondary = systemId;
      this.primary = url;
   }

   public MultiTypeHolder(Context context) {
      this.kind = 20;
      this.primary = context;
      this.secondary = "image_manager_disk_cache";
   }

   /**
    * The DAO is built on the same database, so insertItem's transaction covers the DAO's write.
    */
   public MultiTypeHolder(WorkDatabase database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new PreferenceDao(database, 1);
   }

   /**
    * Primary stays null until resolveWithState installs a checker; resolve methods that read it
    * before then throw NullPointerException.
    */
   public MultiTypeHolder(Ops ops) {
      this.kind = 21;
      this.secondary = ops;
   }

   /**
    * Pairs the settings, whose locator addEntry copies, with an empty map from key to collected
    * positions.
    */
   public MultiTypeHolder(Settings settings) {
      this.kind = 17;
      this.secondary = settings;
      this.primary = new HashMap<>();
   }
}
